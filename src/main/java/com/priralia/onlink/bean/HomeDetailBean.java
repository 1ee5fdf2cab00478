/*
 * Carries one occupant record through Android Parcels: the outer bean nests a HouseBean and a list
 * of PermissionsBean, and each of the three classes writes its fields in writeToParcel and reads
 * them back, in the same order, in its Parcel constructor, reached through its CREATOR. The outer
 * class hands the nested house and room list to their own Parcelable code, so a change to any
 * class's field order must be made in both its constructor and its writeToParcel. Only
 * PermissionsBean has setters; outer and house fields stay as first filled.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One occupant of a house: the account, its role, relation, expiry and room permissions.
 */
public class HomeDetailBean implements Parcelable {

    private String id;
    private String houseId;
    private HouseBean house;
    private String accountName;
    private String accountAvatar;
    private String accountPhone;
    private String accountRole;
    private String relation;
    private int level;
    private String operateType;
    private String expiredAt;
    private String createdAt;
    private String confirmAt;
    private List<PermissionsBean> permissions;

    /**
     * Empty constructor, leaving every field null or 0; the Parcel constructor below is the only
     * other way to build the bean.
     */
    public HomeDetailBean() {
    }

    /**
     * Reads fields by position, so the order here must mirror writeToParcel exactly: a Parcel
     * holds no field names, and swapping two reads, say relation and level, would shift every
     * later value into the wrong field.
     */
    protected HomeDetailBean(Parcel in) {
        id = in.readString();
        houseId = in.readString();
        // The HouseBean class loader is passed so the nested object can be rebuilt; a house
        // written as null by writeParcelable comes back as null.
        house = in.readParcelable(HouseBean.class.getClassLoader());
        accountName = in.readString();
        accountAvatar = in.readString();
        accountPhone = in.readString();
        accountRole = in.readString();
        relation = in.readString();
        level = in.readInt();
        operateType = in.readString();
        expiredAt = in.readString();
        createdAt = in.readString();
        confirmAt = in.readString();
        // Rebuilds the room list through PermissionsBean.CREATOR; a list written as null by
        // writeTypedList reads back as null, not as an empty list.
        permissions = in.createTypedArrayList(PermissionsBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the bean from a
     * Parcel and to make typed arrays of it.
     */
    public static final Creator<HomeDetailBean> CREATOR = new Creator<HomeDetailBean>() {
        @Override
        public HomeDetailBean createFromParcel(Parcel in) {
            return new HomeDetailBean(in);
        }

        @Override
        public HomeDetailBean[] newArray(int size) {
            return new HomeDetailBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public HouseBean getHouse() {
        return house;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountAvatar() {
        return accountAvatar;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public String getRelation() {
        return relation;
    }

    public int getLevel() {
        return level;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getConfirmAt() {
        return confirmAt;
    }

    public List<PermissionsBean> getPermissions() {
        return permissions;
    }

    /**
     * 0 means the contents carry no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the layout the Parcel constructor reads: fourteen values, with house and
     * permissions handed to their own classes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(houseId);
        // flags are passed on so the nested HouseBean is written with the same parcelable flags as
        // its parent.
        dest.writeParcelable(house, flags);
        dest.writeString(accountName);
        dest.writeString(accountAvatar);
        dest.writeString(accountPhone);
        dest.writeString(accountRole);
        dest.writeString(relation);
        dest.writeInt(level);
        dest.writeString(operateType);
        dest.writeString(expiredAt);
        dest.writeString(createdAt);
        dest.writeString(confirmAt);
        // Each element is written through its own writeToParcel; the matching read is
        // createTypedArrayList with PermissionsBean.CREATOR.
        dest.writeTypedList(permissions);
    }

    /**
     * The house the occupant belongs to.
     */
    public static class HouseBean implements Parcelable {

        private String id;
        private String name;
        private String pic;
        private String templateId;
        private int occupantTotal;
        private String province;
        private String city;
        private String district;
        private String address;

        public HouseBean() {
        }

        /**
         * Nine values read in the same order as HouseBean.writeToParcel; occupantTotal is the only
         * int and sits fifth, so the four strings before it and the four after must stay in place.
         */
        protected HouseBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            pic = in.readString();
            templateId = in.readString();
            occupantTotal = in.readInt();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            address = in.readString();
        }

        public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
            @Override
            public HouseBean createFromParcel(Parcel in) {
                return new HouseBean(in);
            }

            @Override
            public HouseBean[] newArray(int size) {
                return new HouseBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTemplateId() {
            return templateId;
        }

        public int getOccupantTotal() {
            return occupantTotal;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Layout must match the HouseBean Parcel constructor read for read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(pic);
            dest.writeString(templateId);
            dest.writeInt(occupantTotal);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(address);
        }
    }

    /**
     * One room the occupant may use, with the selection state of the permission editor.
     */
    public static class PermissionsBean implements Parcelable {

        private String houseFloorId;
        private String houseFloorName;
        private String houseRoomId;
        private String houseRoomName;
        private boolean confirm;
        private boolean select;

        public PermissionsBean() {
        }

        /**
         * Four strings then two bytes, mirroring writeToParcel; the two flags travel as bytes.
         */
        protected PermissionsBean(Parcel in) {
            houseFloorId = in.readString();
            houseFloorName = in.readString();
            houseRoomId = in.readString();
            houseRoomName = in.readString();
            // Any non-zero byte counts as true, so the 1 or 0 written by writeToParcel comes back
            // exactly.
            confirm = in.readByte() != 0;
            select = in.readByte() != 0;
        }

        public static final Creator<PermissionsBean> CREATOR = new Creator<PermissionsBean>() {
            @Override
            public PermissionsBean createFromParcel(Parcel in) {
                return new PermissionsBean(in);
            }

            @Override
            public PermissionsBean[] newArray(int size) {
                return new PermissionsBean[size];
            }
        };

        public String getHouseFloorId() {
            return houseFloorId;
        }

        /**
         * Setters let the room fields be filled or edited after construction, unlike the outer
         * bean, whose fields have getters only.
         */
        public void setHouseFloorId(String houseFloorId) {
            this.houseFloorId = houseFloorId;
        }

        public String getHouseFloorName() {
            return houseFloorName;
        }

        public void setHouseFloorName(String houseFloorName) {
            this.houseFloorName = houseFloorName;
        }

        public String getHouseRoomId() {
            return houseRoomId;
        }

        public void setHouseRoomId(String houseRoomId) {
            this.houseRoomId = houseRoomId;
        }

        public String getHouseRoomName() {
            return houseRoomName;
        }

        public void setHouseRoomName(String houseRoomName) {
            this.houseRoomName = houseRoomName;
        }

        public boolean isConfirm() {
            return confirm;
        }

        public void setConfirm(boolean confirm) {
            this.confirm = confirm;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * select and confirm are plain mutable flags on the room; changing them affects this
         * object only, and the new values go along when it is next written to a Parcel.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(houseFloorId);
            dest.writeString(houseFloorName);
            dest.writeString(houseRoomId);
            dest.writeString(houseRoomName);
            // true becomes 1 and false 0; the constructor reads them back in this order, confirm
            // first.
            dest.writeByte((byte) (confirm ? 1 : 0));
            dest.writeByte((byte) (select ? 1 : 0));
        }
    }
}
