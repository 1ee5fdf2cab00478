/*
 * Holds one device's display details as public fields with plain getters and setters and no
 * validation: floor and room ids, an icon, a selected icon, an id, a name and sortNo.
 */
package com.priralia.onlink.bean.json;

public class BatchDeviceInfoJson {

    public String houseFloorId;
    public String houseRoomId;
    public String icon;
    public String iconSelected;
    /**
     * Nothing here requires id to be set; it reads null like any other unset string.
     */
    public String id;
    public String name;
    /**
     * sortNo is the only int and reads 0 when unset, while the string fields read null; nothing
     * here sorts by it.
     */
    public int sortNo;

    public String getHouseFloorId() {
        return houseFloorId;
    }

    public String getHouseRoomId() {
        return houseRoomId;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setHouseRoomId(String houseRoomId) {
        this.houseRoomId = houseRoomId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
