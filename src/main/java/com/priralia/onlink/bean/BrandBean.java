/*
 * A plain mutable holder for one brand: an index letter, two name fields and root, each with a
 * getter and setter.
 */
package com.priralia.onlink.bean;

/**
 * An infrared brand; letters is the index letter the list is grouped by.
 */
public class BrandBean {

    private String letters;
    private String namech;
    private String nameen;
    private String root;
    /**
     * Typed Object, so a caller must check its runtime type before casting; this class neither
     * converts nor reads it.
     */
    private Object models;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getNamech() {
        return namech;
    }

    public void setNamech(String namech) {
        this.namech = namech;
    }

    public String getNameen() {
        return nameen;
    }

    public void setNameen(String nameen) {
        this.nameen = nameen;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public Object getModels() {
        return models;
    }

    public void setModels(Object models) {
        this.models = models;
    }
}
