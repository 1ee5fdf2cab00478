/*
 * Holds a name, a code, a busKey, a channel and floor and room ids as plain public fields with
 * getters and setters, and applies no checks to any of them.
 */
package com.priralia.onlink.bean.json;

public class AddMusicJson {

    public String busKey;
    /**
     * channel is the only int field and reads 0 until set; the string fields read null.
     */
    public int channel;
    public String code;
    public String houseFloorId;
    public String houseRoomId;
    public String name;

    public String getBusKey() {
        return busKey;
    }

    public int getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getHouseFloorId() {
        return houseFloorId;
    }

    public String getHouseRoomId() {
        return houseRoomId;
    }

    public String getName() {
        return name;
    }

    public void setBusKey(String busKey) {
        this.busKey = busKey;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setHouseRoomId(String houseRoomId) {
        this.houseRoomId = houseRoomId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
