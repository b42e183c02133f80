/*
 * Holds shared action strings and preset User instances, built once from drawable resources, for
 * use by other code.
 */
package com.example.btsmessenger.constance;

import com.example.btsmessenger.R;
import com.example.btsmessenger.model.User;

public interface Constance {
    public static final String CLICK_ITEM = "CLICK_ITEM";
    public static final String DEL = "DEL";
    public static final String UPDATE = "UPDATE";
    public static final String INSERT = "INSERT";
    public static final String NHAC = "NHAC";
    public static final String ANHNEN = "ANHNEN";
    /**
     * Each User takes a name, an avatar drawable and a chat background drawable, in that order;
     * these shared static instances have public fields, so any change to them is seen everywhere.
     */
    public static final User V = new User("V", R.drawable.v, R.drawable.botronll);
    public static final User Jun_kook = new User("Jungkook", R.drawable.jungkook, R.drawable.botronll1);
    public static final User Jimin = new User("Jin", R.drawable.jin, R.drawable.botronll2);
    public static final User Rm = new User("Rm", R.drawable.rm, R.drawable.botronll3);
    public static final User Suga = new User("Suga", R.drawable.suga, R.drawable.botronll4);
    public static final User Me = new User("Me", R.drawable.picture, R.drawable.botronll5);
}
