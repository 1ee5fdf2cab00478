/*
 * Builds a room request body through setters only, with floor id, name, icon and picture; any
 * field never set stays null.
 */
package com.priralia.onlink.bean.json;

/**
 * Request body for adding or changing a room.
 */
public class AddRoomJson {

    private String floorId;
    private String name;
    private String icon;
    private String pic;

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
