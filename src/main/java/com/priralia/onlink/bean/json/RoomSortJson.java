/*
 * Gives a room id its floorId and a Long sortNo. It has the same id and sortNo pair as
 * FloorSortJson and SortJson, with floorId added as the first constructor argument; floorId and id
 * are both Strings, so they must not be swapped.
 */
package com.priralia.onlink.bean.json;

public class RoomSortJson {

    public String floorId;
    public String id;
    public Long sortNo;

    public RoomSortJson(String floorId, String id, Long sortNo) {
        this.floorId = floorId;
        this.id = id;
        this.sortNo = sortNo;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getId() {
        return id;
    }

    public Long getSortNo() {
        return sortNo;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }
}
