package com.priralia.onlink.bean.json;

/**
 * Request body for adding or renaming a floor.
 */
public class AddFloorJson {
    public String name;
    /**
     * Floor number; null (left out) when only the name changes.
     */
    public Integer floor;

    /**
     * Pass null for floor to rename only; a number sends both values.
     */
    public AddFloorJson(String name, Integer floor) {
        this.name = name;
        this.floor = floor;
    }

    public String getName() {
        return name;
    }

    public Integer getFloor() {
        return floor;
    }
}
