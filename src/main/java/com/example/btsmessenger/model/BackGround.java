/*
 * Mutable holder pairing a drawable resource id with a check flag; toString prints both fields.
 */
package com.example.btsmessenger.model;

public class BackGround {
    public boolean check;
    public int anhNen;

    public BackGround(int anhNen, boolean check) {
        this.anhNen = anhNen;
        this.check = check;
    }

    @Override
    public String toString() {
        return "BackGround{" +
                "anhNen=" + anhNen +
                ", check=" + check +
                '}';
    }
}
