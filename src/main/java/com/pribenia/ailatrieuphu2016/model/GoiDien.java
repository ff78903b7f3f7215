package com.pribenia.ailatrieuphu2016.model;

/**
 * A friend to phone: the drawable of the face and the name shown under it.
 */
public class GoiDien {
    private int img;
    private String name;

    public GoiDien(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
