/*
 * Mutable holder for a music entry: an image resource, a display name, the int nhac and a check
 * flag.
 */
package com.example.btsmessenger.model;

public class Music {
    public boolean check;
    public int nhac;
    public String nameMusic;
    public int Image;

    /**
     * The parameter order differs from the field order: image, name, nhac, check.
     */
    public Music(int image, String nameMusic, int nhac, boolean check) {
        this.Image = image;
        this.nameMusic = nameMusic;
        this.nhac = nhac;
        this.check = check;
    }

    @Override
    public String toString() {
        return "Music{" +
                "Image=" + Image +
                ", nameMusic='" + nameMusic + '\'' +
                ", nhac=" + nhac +
                ", check=" + check +
                '}';
    }
}
