/*
 * Holds a floor id, a room id and an onOff value, all strings, set together by the constructor and
 * changeable through setters.
 */
package com.priralia.onlink.bean.json;

public class AllOnOffJson {
    /**
     * The constructor precedes the field declarations, which Java allows; as the only constructor,
     * it leaves the class with no no-argument form.
     */
    public AllOnOffJson(String houseFloorId, String houseRoomId, String onOff) {
        this.houseFloorId = houseFloorId;
        this.houseRoomId = houseRoomId;
        this.onOff = onOff;
    }

    public String houseFloorId;
    public String houseRoomId;
    public String onOff;

    public String getHouseFloorId() {
        return houseFloorId;
    }

    public String getHouseRoomId() {
        return houseRoomId;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setHouseRoomId(String houseRoomId) {
        this.houseRoomId = houseRoomId;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }
}
