/*
 * Data holder for an account linked to a house: account fields, house id, timestamps, int state
 * codes and a list of permission entries, each with a getter and setter. getPermissions never
 * yields null. The nested PermissionsBean carries the house, floor, room and occupant ids of one
 * permission entry.
 */
package com.priralia.onlink.bean;

import java.util.ArrayList;
import java.util.List;

public class AddFamilyBean {
    public String accountAvatar;
    public String accountId;
    public String accountName;
    public String accountPhone;
    public String accountRole;
    /**
     * applyValidtity, defaulted and state are ints with no range checks; unset, they read 0.
     */
    public int applyValidtity;
    public String createdAt;
    public int defaulted;
    /**
     * createdAt, expiredAt and lastModifiedAt are kept as plain strings; nothing here compares or
     * parses them, so expiry is not enforced by this class.
     */
    public String expiredAt;
    public String houseId;
    public String id;
    public String lastModifiedAt;
    public String operateType;
    /**
     * May be null when never set; callers that need a non-null list go through getPermissions.
     */
    public List<PermissionsBean> permissions;
    public String relation;
    public int state;

    public String getAccountAvatar() {
        return accountAvatar;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public int getApplyValidtity() {
        return applyValidtity;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDefaulted() {
        return defaulted;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public String getOperateType() {
        return operateType;
    }

    public List<PermissionsBean> getPermissions() {
        // A null field yields a new empty ArrayList that is not stored, so items added to that
        // returned list are lost; call setPermissions with a list first to keep additions. When
        // the field is set, the stored list itself is returned, and changes to it show in this
        // object.
        return permissions == null ? new ArrayList<>() : permissions;
    }

    public String getRelation() {
        return relation;
    }

    public int getState() {
        return state;
    }

    public void setAccountAvatar(String accountAvatar) {
        this.accountAvatar = accountAvatar;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setAccountRole(String accountRole) {
        this.accountRole = accountRole;
    }

    public void setApplyValidtity(int applyValidtity) {
        this.applyValidtity = applyValidtity;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefaulted(int defaulted) {
        this.defaulted = defaulted;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    /**
     * Stores the given list without copying; null is accepted, and only getPermissions turns it
     * into an empty list.
     */
    public void setPermissions(List<PermissionsBean> permissions) {
        this.permissions = permissions;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Static nested type, so it can be built without an AddFamilyBean instance. It is a different
     * type from the OccupantApplyBean.PermissionsBean used by AddFamilyPermissionsBean, so a list
     * of one cannot be assigned to a list of the other.
     */
    public static class PermissionsBean {
        public String houseFloorId;
        public String houseFloorName;
        public String houseId;
        public String houseOccupantId;
        /**
         * houseFloorId and houseRoomId are independent; nothing keeps the room inside the stated
         * floor.
         */
        public String houseRoomId;
        public String houseRoomName;
        public String id;

        public String getHouseFloorId() {
            return houseFloorId;
        }

        public String getHouseFloorName() {
            return houseFloorName;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseOccupantId() {
            return houseOccupantId;
        }

        public String getHouseRoomId() {
            return houseRoomId;
        }

        public String getHouseRoomName() {
            return houseRoomName;
        }

        public String getId() {
            return id;
        }

        public void setHouseFloorId(String houseFloorId) {
            this.houseFloorId = houseFloorId;
        }

        public void setHouseFloorName(String houseFloorName) {
            this.houseFloorName = houseFloorName;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setHouseOccupantId(String houseOccupantId) {
            this.houseOccupantId = houseOccupantId;
        }

        public void setHouseRoomId(String houseRoomId) {
            this.houseRoomId = houseRoomId;
        }

        public void setHouseRoomName(String houseRoomName) {
            this.houseRoomName = houseRoomName;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
