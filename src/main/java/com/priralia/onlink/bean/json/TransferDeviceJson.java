/*
 * Lists deviceIds together with a target houseFloorId and houseRoomId. With no constructor, all
 * three start null and are filled through setters.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class TransferDeviceJson {

    /**
     * deviceIds : ["string"]
     * houseFloorId : string
     * houseRoomId : string
     */

    public String houseFloorId;
    public String houseRoomId;
    /**
     * The list is kept by reference, not copied, so changes made after setDeviceIds show through
     * getDeviceIds; empty or repeated ids are kept as given.
     */
    public List<String> deviceIds;

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public String getHouseFloorId() {
        return houseFloorId;
    }

    public String getHouseRoomId() {
        return houseRoomId;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setHouseRoomId(String houseRoomId) {
        this.houseRoomId = houseRoomId;
    }
}
