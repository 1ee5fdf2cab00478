/*
 * Pairs one floor id with a list of OccupantApplyBean.PermissionsBean entries, set by the
 * constructor or the setters.
 */
package com.priralia.onlink.bean;

import java.util.List;

public class AddFamilyPermissionsBean {
    public String houseFloorId;
    public List<OccupantApplyBean.PermissionsBean> permissions;

    public AddFamilyPermissionsBean(String houseFloorId, List<OccupantApplyBean.PermissionsBean> permissions) {
        this.houseFloorId = houseFloorId;
        // Keeps the caller's list itself, not a copy, so later changes to it appear here.
        this.permissions = permissions;
    }

    public String getHouseFloorId() {
        return houseFloorId;
    }

    /**
     * Returns the list as stored, which may be null, unlike AddFamilyBean.getPermissions.
     */
    public List<OccupantApplyBean.PermissionsBean> getPermissions() {
        return permissions;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setPermissions(List<OccupantApplyBean.PermissionsBean> permissions) {
        this.permissions = permissions;
    }
}
