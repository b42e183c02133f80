/*
 * Holds a name, an avatar resource id and a chat background resource id, all public and mutable.
 */
package com.example.btsmessenger.model;

public class User {
    public String ten;
    public int avata;
    public int backGroundChat;

    public User(String ten, int avata, int backGroundChat) {
        this.ten = ten;
        this.avata = avata;
        this.backGroundChat = backGroundChat;
    }

    @Override
    public String toString() {
        return "User{" +
                "ten='" + ten + '\'' +
                ", avata=" + avata +
                ", backGroundChat=" + backGroundChat +
                '}';
    }
}
