/*
 * Describes an occupant application as read-only values: the house id, requested role, relation
 * and expiry as strings, plus a list of requested rooms, each with floor and room ids and names.
 * All fields have getters only.
 */
package com.priralia.onlink.bean;

import java.util.List;

/**
 * An occupant application: requested role, relation, expiry and rooms.
 */
public class OccupantApplyBean {

    private String houseId;
    private String accountRole;
    private String relation;
    private String expiredAt;
    private List<PermissionsBean> permissions;

    public String getHouseId() {
        return houseId;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public String getRelation() {
        return relation;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public List<PermissionsBean> getPermissions() {
        return permissions;
    }

    /**
     * One requested room.
     */
    public static class PermissionsBean {

        /**
         * Holds the same four room fields as HomeDetailBean.PermissionsBean but has no select or
         * confirm flags, no setters and no Parcelable support, so it cannot be passed through a
         * Parcel directly.
         */
        private String houseFloorId;
        private String houseFloorName;
        private String houseRoomId;
        private String houseRoomName;

        public String getHouseFloorId() {
            return houseFloorId;
        }

        public String getHouseFloorName() {
            return houseFloorName;
        }

        public String getHouseRoomId() {
            return houseRoomId;
        }

        public String getHouseRoomName() {
            return houseRoomName;
        }
    }
}
