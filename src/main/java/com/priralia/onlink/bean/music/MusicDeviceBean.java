/*
 * Holds one music device found on the LAN, together with the place and bind progress that the add
 * flow gives it. The constructor fills the identity fields, which have no setters. Floor, room,
 * bindState and requestTime start unset, as null or 0, so bindState starts as pending. They are
 * filled through setters as the user places and binds the device.
 */
package com.priralia.onlink.bean.music;

/**
 * A music device found by the LAN scan; bindState is 0 pending, 1 bound, 2 failed.
 */
public class MusicDeviceBean {

    private String name;
    private String ip;
    private int port;
    private String id;
    private String busKey;
    /**
     * Boxed, so a device may carry no channel at all (null).
     */
    private Integer channel;
    /**
     * Selection flag, set by the constructor and changed through setSelect.
     */
    private boolean select;
    private String floorId;
    private String floorName;
    private String roomId;
    private String roomName;
    private int bindState;
    /**
     * Boxed, so it stays null until setRequestTime is called.
     */
    private Long requestTime;

    public MusicDeviceBean(String name, String ip, int port, String id, String busKey, Integer channel, boolean select) {
        this.name = name;
        this.ip = ip;
        this.port = port;
        this.id = id;
        this.busKey = busKey;
        this.channel = channel;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getBusKey() {
        return busKey;
    }

    public Integer getChannel() {
        return channel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public Long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Long requestTime) {
        this.requestTime = requestTime;
    }
}
