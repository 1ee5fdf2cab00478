/*
 * Holds one scene record as public fields with plain get/set pairs and no logic or checks, so
 * direct field access and the accessors read and write the same storage. Nothing is computed or
 * validated here. Every value is stored exactly as given, and fields never set keep Java defaults:
 * null for the String and Long fields, 0 for the int fields and false for the selection flag.
 */
package com.priralia.onlink.bean;

public class HomeSceneBean {
    public String id;
    public String houseId;
    public String name;
    public String floorId;
    public String roomId;
    public String lastModifiedAt;
    public String tenantId;
    public String createdAt;
    public String remark;
    /**
     * Primitive int, so an absent value reads as 0 rather than null, and callers cannot tell an
     * unset value from an explicit 0.
     */
    public int homeDisplay;
    public String accountId;
    public int areaType;
    public String icon;
    public String pic;
    public String version;
    public String iconSelected;
    public String floorName;
    public String roomName;
    public String sceneType;
    public String templateId;
    /**
     * Boxed Long rather than long, so it can be null; sorting or arithmetic that unboxes it throws
     * a NullPointerException when no value was set.
     */
    public Long sortNo;
    public String busKey;
    /**
     * Like homeDisplay, this and onOff default to 0 when never assigned.
     */
    public int disabled;
    public int onOff;
    /**
     * Selection flag kept alongside the record data. Its accessors are isSelect() and setSelect(),
     * so under JavaBeans naming the property is called select while the field is isSelect, which
     * matters to any tool that maps by accessor name.
     */
    public boolean isSelect;

    public String getAccountId() {
        return accountId;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getBusKey() {
        return busKey;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getHomeDisplay() {
        return homeDisplay;
    }

    public String getHouseId() {
        return houseId;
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

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public String getName() {
        return name;
    }

    public int getOnOff() {
        return onOff;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSceneType() {
        return sceneType;
    }

    /**
     * Returns the boxed value as stored, possibly null.
     */
    public Long getSortNo() {
        return sortNo;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setBusKey(String busKey) {
        this.busKey = busKey;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setHomeDisplay(int homeDisplay) {
        this.homeDisplay = homeDisplay;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Writes the isSelect field; the setter name drops the is prefix to pair with the boolean
     * getter isSelect().
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
