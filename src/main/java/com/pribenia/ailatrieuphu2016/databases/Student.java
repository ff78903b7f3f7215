package com.pribenia.ailatrieuphu2016.databases;

/**
 * A saved high score: the player's name and the prize money.
 */
public class Student {
    private String name;
    private int money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
