/*
 * Adapts one area node to LinkageItem, so a picker can walk code, name and children level by
 * level.
 */
package com.priralia.onlink.bean;

import app.dialog.picker.LinkageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the province/city/district tree read from the areaJson.json asset.
 */
public class City implements LinkageItem {

    private String code;
    private String name;
    private List<City> children;

    @Override
    public String getLinkageId() {
        return code;
    }

    @Override
    public String getLinkageName() {
        return name;
    }

    @Override
    public List<LinkageItem> getChild() {
        // A leaf gives null rather than an empty list. Otherwise the children are copied into a
        // new list typed as LinkageItem, since a List of City is not a List of LinkageItem.
        return children == null ? null : new ArrayList<LinkageItem>(children);
    }
}
