/*
 * Chat message holding the sender User, the text, a boolean type and a time string.
 */
package com.example.btsmessenger.model;

import com.example.btsmessenger.utils.DateUtils;

public class BtsMesseger {


    public String NoiDung;
    public String ThoiGian;
    public User user;
    public boolean type;

    public BtsMesseger(User user, String NoiDung, boolean type) {
        this.user = user;
        this.NoiDung = NoiDung;
        // The time is taken when the message is created, not when it is shown.
        this.ThoiGian = DateUtils.getTime();
        this.type = type;
    }

    @Override
    public String toString() {
        return "BtsMesseger{" +
                "NoiDung='" + NoiDung + '\'' +
                ", ThoiGian='" + ThoiGian + '\'' +
                ", user=" + user +
                ", type=" + type +
                '}';
    }
}
