/*
 * Gson model for the getAds response, pairing a key with a Video.
 */
package com.telvomex.garwalivideo.model;

import com.google.gson.annotations.SerializedName;

public class Ad {
    /**
     * Read from the JSON key youtubekey; video uses its own field name as its key.
     */
    @SerializedName("youtubekey")
    private String youtubeKey;
    private Video video;

    public String getYoutubeKey() {
        return youtubeKey;
    }

    public void setYoutubeKey(String youtubeKey) {
        this.youtubeKey = youtubeKey;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
