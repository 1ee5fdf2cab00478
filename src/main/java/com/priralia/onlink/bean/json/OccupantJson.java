/*
 * Holds expiredAt, relation, role and a list of floor and room pairs, each pair a PermissionsBean
 * built with both ids at once. The outer class has no constructor, so its fields start null and
 * are filled through setters; expiredAt is a plain string that nothing here parses.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class OccupantJson {


    /**
     * expiredAt : string
     * permissions : [{"houseFloorId":"string","houseRoomId":"string"}]
     * relation : string
     * role : string
     */

    public String expiredAt;
    public String relation;
    public String role;
    /**
     * The list given to setPermissions is stored and returned as is, not copied, so entries added
     * to it later also appear here, and duplicate pairs are kept.
     */
    public List<PermissionsBean> permissions;

    public String getExpiredAt() {
        return expiredAt;
    }

    public List<PermissionsBean> getPermissions() {
        return permissions;
    }

    public String getRelation() {
        return relation;
    }

    public String getRole() {
        return role;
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

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Either id may be null, and nothing here checks that the room id belongs to the floor id.
     */
    public static class PermissionsBean {
        /**
         * houseFloorId : string
         * houseRoomId : string
         */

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
