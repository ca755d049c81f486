/*
 * Holds a category's numeric id and title, readable only through getters.
 */
package com.telvomex.garwalivideo.model;

public class Category {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
