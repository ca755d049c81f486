/*
 * Read-only counts from getStats. It has no setters or constructor, so only Gson's reflection
 * fills the fields, and any missing key leaves 0.
 */
package com.telvomex.garwalivideo.model;

public class Stats {
    private int videoCount;
    private int categoryCount;
    private int userCount;

    public int getVideoCount() {
        return videoCount;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public int getUserCount() {
        return userCount;
    }
}
