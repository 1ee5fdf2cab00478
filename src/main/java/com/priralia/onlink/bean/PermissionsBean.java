/*
 * Groups one floor's id and name with a list of HomeDetailBean.PermissionsBean entries. It is a
 * plain holder with no parceling and no checks on its values.
 */
package com.priralia.onlink.bean;

import java.util.List;

/**
 * Shares its simple name with OccupantBean.RecordsBean.PermissionsBean and
 * HomeDetailBean.PermissionsBean, so imports must pick the intended class.
 */
public class PermissionsBean {

    /**
     * houseFloorId : b5abc9d393af45c99143d5b5388b2735
     * permissions : [{"houseFloorId":"b5abc9d393af45c99143d5b5388b2735","houseFloorName":"1楼","houseId":"a24d0298e0d54c95ba929e0ecc0034cb","houseOccupantId":"a42b0dda612173b3d30209888d80f3ed","houseRoomId":"b34daa74afd6487c9c83178701c55595","houseRoomName":"客厅","id":"923f2b67538e8a16f6ab6d572348f496"}]
     */
    public String houseFloorId;
    public String floorName;
    public List<HomeDetailBean.PermissionsBean> permissions;

    /**
     * Stores the list by reference, so later changes to the caller's list show through
     * getPermissions.
     */
    public PermissionsBean(String houseFloorId, String floorName, List<HomeDetailBean.PermissionsBean> permissions) {
        this.houseFloorId = houseFloorId;
        this.permissions = permissions;
        this.floorName = floorName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getHouseFloorId() {
        return houseFloorId;
    }

    public List<HomeDetailBean.PermissionsBean> getPermissions() {
        return permissions;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setPermissions(List<HomeDetailBean.PermissionsBean> permissions) {
        this.permissions = permissions;
    }
}
