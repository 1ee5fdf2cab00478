/*
 * Holds an account phone, role, relation, remark and expiry, plus a list of floor and room pairs
 * in PermissionsBean. Values pass through unchanged: no getter substitutes defaults, so an unset
 * permissions list reads back as null.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class AddOccupantJson {

    public String accountPhone;
    public String accountRole;
    /**
     * expiredAt is kept as a string; no format is checked here.
     */
    public String expiredAt;
    public String relation;
    public String remark;
    public List<PermissionsBean> permissions;

    public String getAccountPhone() {
        return accountPhone;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean too.
     */
    public List<PermissionsBean> getPermissions() {
        return permissions;
    }

    public String getRelation() {
        return relation;
    }

    public String getRemark() {
        return remark;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setAccountRole(String accountRole) {
        this.accountRole = accountRole;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setPermissions(List<PermissionsBean> permissions) {
        this.permissions = permissions;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One floor and room pair. Its only constructor takes both ids, so Java gives it no
     * no-argument constructor.
     */
    public static class PermissionsBean {

        public String houseFloorId;
        public String houseRoomId;

        public PermissionsBean(String houseFloorId, String houseRoomId) {
            this.houseFloorId = houseFloorId;
            this.houseRoomId = houseRoomId;
        }

        public String getHouseFloorId() {
            return houseFloorId;
        }

        public String getHouseRoomId() {
            return houseRoomId;
        }

        public void setHouseFloorId(String houseFloorId) {
            this.houseFloorId = houseFloorId;
        }

        public void setHouseRoomId(String houseRoomId) {
            this.houseRoomId = houseRoomId;
        }
    }
}
