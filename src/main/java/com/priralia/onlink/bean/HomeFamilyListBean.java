/*
 * Holds one entry of the account's house list: an id, the house id, the account's role, and a
 * nested house with its own id, name and occupant count. Unlike HomeDetailBean.HouseBean, this
 * nested house is not Parcelable and keeps only three fields.
 */
package com.priralia.onlink.bean;

/**
 * One house in the account's house list, with the account's role in it.
 */
public class HomeFamilyListBean {

    private String id;
    private String houseId;
    private String accountRole;
    private HouseBean house;

    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public HouseBean getHouse() {
        return house;
    }

    /**
     * The house itself.
     */
    public static class HouseBean {

        private String id;
        private String name;
        private int occupantTotal;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOccupantTotal() {
            return occupantTotal;
        }
    }
}
