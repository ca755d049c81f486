/*
 * Holds a favourite flag and a list of videos, exposed only through getters, with no setters.
 */
package com.telvomex.garwalivideo.model;

import java.util.ArrayList;

public class Favourite {
    private boolean isFavourite;
    private ArrayList<Video> videos;

    public boolean isFavourite() {
        return isFavourite;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
