/*
 * Holds one row of the prize list: a label string, an int amount and an int color code that
 * AdapterPlaySTT maps to a background for 3, 2 or 1. Every field can be replaced through its
 * setter after construction.
 */
package com.pribenia.ailatrieuphu2016.model;

public class ItemPlaySTT {
    private String sttCau;
    private int tien, color;

    public String getSttCau() {
        return sttCau;
    }

    public void setSttCau(String sttCau) {
        this.sttCau = sttCau;
    }

    public int getTien() {
        return tien;
    }

    public void setTien(int tien) {
        this.tien = tien;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public ItemPlaySTT(String sttCau, int tien, int color) {
        this.sttCau = sttCau;
        this.tien = tien;
        this.color = color;
    }
}
