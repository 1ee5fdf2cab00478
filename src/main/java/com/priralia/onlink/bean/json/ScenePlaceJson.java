package com.priralia.onlink.bean.json;

/**
 * Request body with the floor and room a scene belongs to.
 */
public class ScenePlaceJson {

    /**
     * No getters: these fields are only written here and leave the app as the request body.
     */
    private String floorId;
    private String roomId;

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
