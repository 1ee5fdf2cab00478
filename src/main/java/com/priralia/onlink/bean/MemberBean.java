/*
 * Stores an image URL and two creation strings, filled by its only constructor and changeable
 * through setters. Declaring that constructor means Java supplies no no-argument constructor.
 */
package com.priralia.onlink.bean;

public class MemberBean {

    /**
     * Assigns all three arguments as given, with no null or format checks.
     */
    public MemberBean(String imgUrl, String creation, String creationDate) {
        this.imgUrl = imgUrl;
        this.creation = creation;
        this.creationDate = creationDate;
    }

    public String imgUrl;
    public String creation;
    public String creationDate;

    public String getCreation() {
        return creation;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setCreation(String creation) {
        this.creation = creation;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
