/*
 * Holds one time-line entry as read-only values: id, name, type and icon, the device id, the
 * execute time and on/off state as strings, an int disabled value, and the floor and room. The
 * floor and room appear by name only, with no ids, and nothing here changes any field.
 */
package com.priralia.onlink.bean;

/**
 * One entry of the time line: a timer or a device delay with its time and state.
 */
public class TimeLinesDetailBean {

    private String id;
    private String name;
    private String type;
    private String icon;
    private String deviceId;
    private String executeAt;
    private String onOff;
    private int disabled;
    private String houseFloorName;
    private String houseRoomName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExecuteAt() {
        return executeAt;
    }

    public String getOnOff() {
        return onOff;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getHouseFloorName() {
        return houseFloorName;
    }

    public String getHouseRoomName() {
        return houseRoomName;
    }
}
