/*
 * Describes one video by id, title, code, category and subcategory ids, description and link. It
 * is Serializable, so it can travel as an intent extra.
 */
package com.telvomex.garwalivideo.model;

import java.io.Serializable;

public class Video implements Serializable {
    private String id;
    private String title;
    /**
     * Both setVideoCode and setYtcode write this one field.
     */
    private String videoCode;
    private int categoryId;
    private int subCategoryId;
    private String description;
    private String videoLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    /**
     * Writes the same field as setVideoCode, so a value set under either name reads back from
     * getVideoCode.
     */
    public void setYtcode(String ytcode) {
        this.videoCode = ytcode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * description and videoLink have getters only, and this class offers no way to set them.
     */
    public String getVideoLink() {
        return videoLink;
    }
}
