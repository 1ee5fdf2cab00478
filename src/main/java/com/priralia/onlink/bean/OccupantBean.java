/*
 * Holds one page of occupant records and carries it between Android components as a Parcel.
 * OccupantBean keeps the paging counters and a list of RecordsBean, and each RecordsBean declares
 * a HouseBean and a list of PermissionsBean. In every class here, the Parcel constructor reads
 * exactly the values its writeToParcel writes, in the same order. Each class also exposes a
 * CREATOR that Android uses to call that constructor. OccupantBean's constructor hands the records
 * list to RecordsBean.CREATOR, so a page round-trips only while RecordsBean's writer and reader
 * agree as well.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Page wrapper for a list of occupant records, parcelable so it can pass between Android
 * components. The six paging fields and the records list travel through the parcel.
 */
public class OccupantBean implements Parcelable {

    /**
     * Paging values are stored exactly as the setters or the parcel supply them. Nothing here
     * checks them against each other or against the size of records, so a page can report size 10
     * while holding fewer records.
     */
    public int current;
    /**
     * first and last are plain flags set by their setters or by the parcel. They are not derived
     * here from current or pages.
     */
    public boolean first;
    public boolean last;
    public int pages;
    public int size;
    /**
     * This is the last of the four int paging values, and the records list follows it directly in
     * the parcel.
     */
    public int total;
    /**
     * Can be null. writeTypedList records a null list as length -1, and createTypedArrayList turns
     * that back into null, so code reading an unparceled page must not assume an empty list.
     */
    public List<RecordsBean> records;

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, byte, byte, int, int, int,
     * records.
     * Reordering either side shifts every later value, because Parcel has no field names.
     */
    public OccupantBean(Parcel in) {
        current = in.readInt();
        // readByte returns the 1 or 0 that writeToParcel stored, and the comparison with 0 turns
        // it back into a boolean, so any non-zero byte reads as true.
        first = in.readByte() != 0;
        last = in.readByte() != 0;
        pages = in.readInt();
        size = in.readInt();
        total = in.readInt();
        // createTypedArrayList reads the length written by writeTypedList and calls
        // RecordsBean.CREATOR once per entry, returning a new ArrayList, or null for length -1.
        // Records written any other way, such as with writeList, would not line up with this read.
        records = in.createTypedArrayList(RecordsBean.CREATOR);
    }

    public int getCurrent() {
        return current;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public int getPages() {
        return pages;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean and
     * what a later writeToParcel sends.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Keeps the caller's list by reference. A null list is accepted and is parcelled as null.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Writes the six paging values and then the records, matching the constructor read for read.
     * Example: current 2, first false, last true, pages 5, size 10 and total 43 go out as 2, 0, 1,
     * 5, 10, 43, followed by the records list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current);
        // Encodes the boolean as 1 or 0 so that the constructor's != 0 test restores it.
        dest.writeByte((byte) (first ? 1 : 0));
        dest.writeByte((byte) (last ? 1 : 0));
        dest.writeInt(pages);
        dest.writeInt(size);
        dest.writeInt(total);
        // Each element is written by RecordsBean.writeToParcel, so a record's parcel form is
        // decided entirely by that method.
        dest.writeTypedList(records);
    }

    /**
     * 0 means none of the written values is a file descriptor. The nested classes also return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by reflection under the name CREATOR when it unparcels an
     * OccupantBean, so it must stay public, static and named exactly this way.
     */
    public static final Creator<OccupantBean> CREATOR = new Creator<OccupantBean>() {
        @Override
        public OccupantBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which expects the read position to sit at the
            // start of an OccupantBean's written values.
            return new OccupantBean(in);
        }

        @Override
        public OccupantBean[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, which Parcel uses when
            // reading an array of this type.
            return new OccupantBean[size];
        }
    };

    /**
     * One occupant record. Its parcel form is 21 values, 17 strings and 4 ints, written and read
     * in one fixed order.
     */
    public static class RecordsBean implements Parcelable {

        public String accountAvatar;
        public String accountId;
        public String accountName;
        public String accountPhone;
        public String accountRole;
        /**
         * This is one of four int fields, along with defaulted, state and version. An unset int is
         * parcelled as 0, while an unset string goes through as null.
         */
        public int applyValidtity;
        public String confirmAt;
        public String createdAt;
        public int defaulted;
        public String expiredAt;
        public HouseBean house;
        public String houseId;
        public String id;
        public String lastModifiedAt;
        public String operateAccountId;
        public String operateAccountName;
        public String operateCode;
        public String operateType;
        public String relation;
        public String remark;
        public int state;
        public int version;
        public List<PermissionsBean> permissions;

        /**
         * Reads the 21 values in writeToParcel's order. The ints are the 6th, 9th, 20th and 21st
         * values (applyValidtity, defaulted, state, version), and replacing any of those readInt
         * calls with readString would shift every read after it.
         */
        public RecordsBean(Parcel in) {
            // readString gives back null wherever writeString was given null, so unset text fields
            // stay null after a round trip rather than becoming empty strings.
            accountAvatar = in.readString();
            accountId = in.readString();
            accountName = in.readString();
            accountPhone = in.readString();
            accountRole = in.readString();
            applyValidtity = in.readInt();
            confirmAt = in.readString();
            createdAt = in.readString();
            defaulted = in.readInt();
            expiredAt = in.readString();
            houseId = in.readString();
            id = in.readString();
            lastModifiedAt = in.readString();
            operateAccountId = in.readString();
            operateAccountName = in.readString();
            operateCode = in.readString();
            operateType = in.readString();
            relation = in.readString();
            remark = in.readString();
            // state and version close the read sequence as ints, matching the last two writeInt
            // calls in writeToParcel.
            state = in.readInt();
            version = in.readInt();
        }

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

        public String getConfirmAt() {
            return confirmAt;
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

        public HouseBean getHouse() {
            return house;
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

        public String getOperateAccountId() {
            return operateAccountId;
        }

        public String getOperateAccountName() {
            return operateAccountName;
        }

        public String getOperateCode() {
            return operateCode;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getRelation() {
            return relation;
        }

        public String getRemark() {
            return remark;
        }

        public int getState() {
            return state;
        }

        public int getVersion() {
            return version;
        }

        public List<PermissionsBean> getPermissions() {
            return permissions;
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

        public void setConfirmAt(String confirmAt) {
            this.confirmAt = confirmAt;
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

        public void setHouse(HouseBean house) {
            this.house = house;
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

        public void setOperateAccountId(String operateAccountId) {
            this.operateAccountId = operateAccountId;
        }

        public void setOperateAccountName(String operateAccountName) {
            this.operateAccountName = operateAccountName;
        }

        public void setOperateCode(String operateCode) {
            this.operateCode = operateCode;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setPermissions(List<PermissionsBean> permissions) {
            this.permissions = permissions;
        }

        /**
         * Writes the same 21 values in the constructor's order. A new field needs a write here and
         * a read at the same position in the constructor. For example, adding only a writeString
         * before state would make the constructor read part of that string's data as state.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountAvatar);
            dest.writeString(accountId);
            dest.writeString(accountName);
            dest.writeString(accountPhone);
            dest.writeString(accountRole);
            // This is writeInt, not writeString, so the constructor must use readInt at this same
            // position.
            dest.writeInt(applyValidtity);
            dest.writeString(confirmAt);
            dest.writeString(createdAt);
            dest.writeInt(defaulted);
            dest.writeString(expiredAt);
            dest.writeString(houseId);
            dest.writeString(id);
            dest.writeString(lastModifiedAt);
            dest.writeString(operateAccountId);
            dest.writeString(operateAccountName);
            dest.writeString(operateCode);
            dest.writeString(operateType);
            dest.writeString(relation);
            dest.writeString(remark);
            dest.writeInt(state);
            dest.writeInt(version);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * OccupantBean's constructor uses this through createTypedArrayList to rebuild each
         * record, and Android looks it up under this exact name.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        /**
         * Address, location and bookkeeping values of one house. Its parcel form is 17 values: 14
         * strings plus the ints lat, lng and occupantTotal.
         */
        public static class HouseBean implements Parcelable {
            /**
             * address : 房屋名称等于全称
             * city : test
             * country : test
             * createdAt : 2021-07-20T08:23:35.534Z
             * district : test
             * id : a24d0298e0d54c95ba929e0ecc0034cb
             * lastModifiedAt : 2021-08-05T01:33:26.508Z
             * lat : 0
             * lng : 0
             * name : 房屋名称等于全称
             * occupantTotal : 0
             * pic : fileStore/4b7a1ccb897d4c648ab43d06f1dcc9e6.jpeg
             * province : test
             * remark : haha
             * street : 房屋名称等于全称
             * templateId : 6951b7ab9d4048ca87b4cffac4b2403d
             * tenantId : 96d632e5a6b4415196c4ab62d0b0207f
             */

            public String address;
            public String city;
            public String country;
            public String createdAt;
            public String district;
            public String id;
            public String lastModifiedAt;
            /**
             * A whole-number value parcelled with writeInt right after lastModifiedAt, with lng
             * following it.
             */
            public int lat;
            public int lng;
            public String name;
            /**
             * The third int in this class, sitting between name and pic in the parcel.
             */
            public int occupantTotal;
            public String pic;
            public String province;
            public String remark;
            public String street;
            public String templateId;
            public String tenantId;

            /**
             * Reads seven strings, then lat and lng, then name, then occupantTotal, then six
             * strings. This is the same sequence writeToParcel writes.
             */
            public HouseBean(Parcel in) {
                address = in.readString();
                city = in.readString();
                country = in.readString();
                createdAt = in.readString();
                district = in.readString();
                id = in.readString();
                lastModifiedAt = in.readString();
                lat = in.readInt();
                lng = in.readInt();
                name = in.readString();
                occupantTotal = in.readInt();
                pic = in.readString();
                province = in.readString();
                remark = in.readString();
                street = in.readString();
                templateId = in.readString();
                tenantId = in.readString();
            }

            /**
             * Android rebuilds a HouseBean through this CREATOR. Declaring it before the getters
             * changes nothing, because only the field's name, modifiers and type matter.
             */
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

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDistrict() {
                return district;
            }

            public String getId() {
                return id;
            }

            public String getLastModifiedAt() {
                return lastModifiedAt;
            }

            public int getLat() {
                return lat;
            }

            public int getLng() {
                return lng;
            }

            public String getName() {
                return name;
            }

            public int getOccupantTotal() {
                return occupantTotal;
            }

            public String getPic() {
                return pic;
            }

            public String getProvince() {
                return province;
            }

            public String getRemark() {
                return remark;
            }

            public String getStreet() {
                return street;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastModifiedAt(String lastModifiedAt) {
                this.lastModifiedAt = lastModifiedAt;
            }

            public void setLat(int lat) {
                this.lat = lat;
            }

            public void setLng(int lng) {
                this.lng = lng;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOccupantTotal(int occupantTotal) {
                this.occupantTotal = occupantTotal;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            /**
             * Must stay in step with the constructor above. For a house with lat 0, lng 0 and
             * occupantTotal 3, those ints go out as the 8th, 9th and 11th values.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(address);
                dest.writeString(city);
                dest.writeString(country);
                dest.writeString(createdAt);
                dest.writeString(district);
                dest.writeString(id);
                dest.writeString(lastModifiedAt);
                dest.writeInt(lat);
                dest.writeInt(lng);
                dest.writeString(name);
                dest.writeInt(occupantTotal);
                dest.writeString(pic);
                dest.writeString(province);
                dest.writeString(remark);
                dest.writeString(street);
                dest.writeString(templateId);
                dest.writeString(tenantId);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Access to one room on one floor, held as floor and room ids and names. Its parcel form
         * is its seven strings in declaration order, and any of them can be null and will come
         * back null.
         */
        public static class PermissionsBean implements Parcelable {
            /**
             * houseFloorId : b5abc9d393af45c99143d5b5388b2735
             * houseFloorName : 1楼
             * houseId : null
             * houseOccupantId : null
             * houseRoomId : 7fa42c279e6a4155978ac0d22265a84e
             * houseRoomName : 客厅
             * id : null
             */

            public String houseFloorId;
            public String houseFloorName;
            public String houseId;
            public String houseOccupantId;
            public String houseRoomId;
            public String houseRoomName;
            public String id;

            /**
             * Reads the seven strings in the order writeToParcel writes them. Because all seven
             * are strings, swapping two reads would not fail; it would silently put each value
             * into the wrong field.
             */
            public PermissionsBean(Parcel in) {
                houseFloorId = in.readString();
                houseFloorName = in.readString();
                houseId = in.readString();
                houseOccupantId = in.readString();
                houseRoomId = in.readString();
                houseRoomName = in.readString();
                id = in.readString();
            }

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

            /**
             * Android looks this up under the name CREATOR to rebuild a PermissionsBean from its
             * seven written strings.
             */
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(houseFloorId);
                dest.writeString(houseFloorName);
                dest.writeString(houseId);
                dest.writeString(houseOccupantId);
                dest.writeString(houseRoomId);
                dest.writeString(houseRoomName);
                dest.writeString(id);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
