/*
 * Groups a list of DeviceDetailBean entries under one floor and one room, each given by an id and
 * a name. The values are filled once through the constructor and can be changed through the
 * setters.
 */
package com.priralia.onlink.bean;

import java.util.List;

public class FilterDeviceBean {
    public String floorId;
    public String floorName;
    public String roomId;
    public String roomName;
    /**
     * Holds null if null was passed; no getter substitutes an empty list.
     */
    public List<DeviceDetailBean> detailBeanList;

    /**
     * Stores the list reference itself, not a copy, so later changes to the caller's list show up
     * here and changes made here show up in the caller's list.
     */
    public FilterDeviceBean(String floorId, String floorName, String roomId, String roomName, List<DeviceDetailBean> detailBeanList) {
        this.floorId = floorId;
        this.floorName = floorName;
        this.roomId = roomId;
        this.roomName = roomName;
        this.detailBeanList = detailBeanList;
    }

    public List<DeviceDetailBean> getDetailBeanList() {
        return detailBeanList;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setDetailBeanList(List<DeviceDetailBean> detailBeanList) {
        this.detailBeanList = detailBeanList;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
