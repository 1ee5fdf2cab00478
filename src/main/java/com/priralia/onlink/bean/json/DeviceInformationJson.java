/*
 * Carries one device's floor id, room id, two icons, name and sort number. The constructor sets
 * all six at once, and the setters can change them one at a time.
 */
package com.priralia.onlink.bean.json;

public class DeviceInformationJson {

    /**
     * houseFloorId : string
     * houseRoomId : string
     * icon : string
     * iconSelected : string
     * name : string
     * sortNo : 0
     */

    public String houseFloorId;
    public String houseRoomId;
    public String icon;
    public String iconSelected;
    public String name;
    /**
     * An Integer rather than an int, so it holds null when null is passed in; reading it into an
     * int would then throw NullPointerException on unboxing.
     */
    public Integer sortNo;

    /**
     * Arguments follow the field order. houseFloorId and houseRoomId are both Strings, so swapping
     * them compiles without error and stores each id in the other's field.
     */
    public DeviceInformationJson(String houseFloorId, String houseRoomId, String icon, String iconSelected, String name, Integer sortNo) {
        this.houseFloorId = houseFloorId;
        this.houseRoomId = houseRoomId;
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.name = name;
        this.sortNo = sortNo;
    }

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

    public String getName() {
        return name;
    }

    public Integer getSortNo() {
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }
}
