/*
 * Holds a house record with its floors and rooms, and moves the whole tree through Android Parcels
 * by writing each level's fields in a fixed order and reading them back in the same order. A
 * HomeHouseListBean owns a list of HouseFloorsBean, each floor owns a list of HouseRoomsBean, and
 * each level has its own deviceStatistics object. writeToParcel descends the tree through
 * writeParcelable and writeTypedList, and each Parcel constructor rebuilds its level by calling
 * the nested CREATOR fields. Three nested classes are named DeviceStatisticsBean; they have the
 * same seven String fields, but each is a separate type because each nested declaration shadows
 * the outer one inside its enclosing class.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top level of the tree. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must list fields in the same order; one mismatch shifts every later read onto the
 * wrong field.
 */
public class HomeHouseListBean implements Parcelable {

    /**
     * Every String field here may be null, and nothing in this class checks or trims its values.
     */
    public String id;
    public String tenantId;
    public String name;
    public String pic;
    /**
     * lng and lat are primitive doubles, so an unset value reads as 0.0 and cannot mean "missing";
     * both are parcelled lng first, then lat.
     */
    public double lng;
    public double lat;
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;
    public String address;
    public String sceneId;
    public String remark;
    public String createdAt;
    public String lastModifiedAt;
    /**
     * Inside this class the type name resolves to the house-level nested DeviceStatisticsBean, not
     * to the floor-level or room-level classes of the same name.
     */
    public DeviceStatisticsBean deviceStatistics;
    /**
     * May be null after a setter call or after unparcelling a null list; getHouseFloors hides that
     * null from callers.
     */
    public List<HouseFloorsBean> houseFloors;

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

    public DeviceStatisticsBean getDeviceStatistics() {
        return deviceStatistics;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * When the field is null this returns a new empty ArrayList but does not store it, so items
     * added to that list are lost; when the field is set, it returns the live list, and changes to
     * it change the bean.
     */
    public List<HouseFloorsBean> getHouseFloors() {
        if (houseFloors==null){
            return new ArrayList<>();
        }else {
            return houseFloors;
        }
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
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

    public String getSceneId() {
        return sceneId;
    }

    public String getStreet() {
        return street;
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

    public void setDeviceStatistics(DeviceStatisticsBean deviceStatistics) {
        this.deviceStatistics = deviceStatistics;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Stores the caller's list by reference without copying it; passing null makes getHouseFloors
     * fall back to the empty list again.
     */
    public void setHouseFloors(List<HouseFloorsBean> houseFloors) {
        this.houseFloors = houseFloors;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so there are no special contents to
     * report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in one fixed sequence that the Parcel constructor reads back. Adding, removing
     * or reordering a field needs the same change in both places; for example, swapping the lng
     * and lat writes here alone would put the latitude into lng on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null apart from the empty string, so a null id reads back as null, not
        // as "".
        dest.writeString(this.id);
        dest.writeString(this.tenantId);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        // Written in this order, so the constructor must call readDouble for lng before it reads
        // lat.
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeString(this.sceneId);
        dest.writeString(this.remark);
        dest.writeString(this.createdAt);
        dest.writeString(this.lastModifiedAt);
        // writeParcelable writes the concrete class name before the statistics fields, or a null
        // marker when deviceStatistics is null; readParcelable turns that marker back into null.
        dest.writeParcelable(this.deviceStatistics, flags);
        // writeTypedList writes the element count and then each floor's own fields without class
        // names. A null list is written as count -1, which createTypedArrayList reads back as
        // null, not as an empty list.
        dest.writeTypedList(this.houseFloors);
    }

    /**
     * Leaves every reference field null and lng and lat at 0.0.
     */
    public HomeHouseListBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The parcel must be positioned at
     * the start of this bean's data, as it is when CREATOR.createFromParcel is called.
     */
    public HomeHouseListBean(Parcel in) {
        this.id = in.readString();
        this.tenantId = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        // Must come before lat, matching the write order.
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        this.sceneId = in.readString();
        this.remark = in.readString();
        this.createdAt = in.readString();
        this.lastModifiedAt = in.readString();
        // The class loader lets readParcelable find the class whose name writeParcelable stored.
        // For data written by writeToParcel above, that is the house-level statistics class.
        this.deviceStatistics = in.readParcelable(DeviceStatisticsBean.class.getClassLoader());
        // Builds each floor through HouseFloorsBean.CREATOR, because writeTypedList stored no
        // class names.
        this.houseFloors = in.createTypedArrayList(HouseFloorsBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name when it recreates a HomeHouseListBean from
     * a Parcel, for example through readParcelable or an Intent extra. createFromParcel hands off
     * to the Parcel constructor, and newArray only allocates a null-filled array of the requested
     * size.
     */
    public static final Creator<HomeHouseListBean> CREATOR = new Creator<HomeHouseListBean>() {
        @Override
        public HomeHouseListBean createFromParcel(Parcel source) {
            return new HomeHouseListBean(source);
        }

        @Override
        public HomeHouseListBean[] newArray(int size) {
            return new HomeHouseListBean[size];
        }
    };

    /**
     * House-level device counts and climate readings, stored as Strings. Nothing here parses them,
     * so a count such as "12" stays text and null is allowed; its only constructor takes a Parcel.
     */
    public static class DeviceStatisticsBean implements Parcelable {

        public String deviceTotal;
        public String deviceOnTotal;
        public String deviceOfflineTotal;
        public String temperature;
        public String humidity;
        public String temperatureUnit;
        public String humidityUnit;

        public String getDeviceOfflineTotal() {
            return deviceOfflineTotal;
        }

        public String getDeviceOnTotal() {
            return deviceOnTotal;
        }

        public String getDeviceTotal() {
            return deviceTotal;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getHumidityUnit() {
            return humidityUnit;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTemperatureUnit() {
            return temperatureUnit;
        }

        public void setDeviceOfflineTotal(String deviceOfflineTotal) {
            this.deviceOfflineTotal = deviceOfflineTotal;
        }

        public void setDeviceOnTotal(String deviceOnTotal) {
            this.deviceOnTotal = deviceOnTotal;
        }

        public void setDeviceTotal(String deviceTotal) {
            this.deviceTotal = deviceTotal;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setHumidityUnit(String humidityUnit) {
            this.humidityUnit = humidityUnit;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTemperatureUnit(String temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven strings in a fixed order that the constructor below must read in the
         * same way.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceTotal);
            dest.writeString(this.deviceOnTotal);
            dest.writeString(this.deviceOfflineTotal);
            dest.writeString(this.temperature);
            dest.writeString(this.humidity);
            dest.writeString(this.temperatureUnit);
            dest.writeString(this.humidityUnit);
        }

        /**
         * Reads the seven strings in writeToParcel's order; a new field has to be added at the
         * same position in both methods.
         */
        public DeviceStatisticsBean(Parcel in) {
            this.deviceTotal = in.readString();
            this.deviceOnTotal = in.readString();
            this.deviceOfflineTotal = in.readString();
            this.temperature = in.readString();
            this.humidity = in.readString();
            this.temperatureUnit = in.readString();
            this.humidityUnit = in.readString();
        }

        /**
         * readParcelable finds this creator through the class name stored by writeParcelable, so
         * this one is used for house-level statistics.
         */
        public static final Parcelable.Creator<DeviceStatisticsBean> CREATOR = new Parcelable.Creator<DeviceStatisticsBean>() {
            @Override
            public DeviceStatisticsBean createFromParcel(Parcel source) {
                return new DeviceStatisticsBean(source);
            }

            @Override
            public DeviceStatisticsBean[] newArray(int size) {
                return new DeviceStatisticsBean[size];
            }
        };
    }

    /**
     * One floor. Inside this class, DeviceStatisticsBean resolves to the floor-level class
     * declared at its end, and HouseRoomsBean resolves to the room class nested here. The only
     * constructor takes a Parcel.
     */
    public static class HouseFloorsBean implements Parcelable {

        public String id;
        public String houseId;
        public String name;
        public String floor;
        public String pic;
        /**
         * A boxed Long, so it can be null; writeToParcel puts a presence byte in front of it.
         */
        public Long sortNo;
        public String sceneId;
        public String createdAt;
        public String lastModifiedAt;
        public DeviceStatisticsBean deviceStatistics;
        public List<HouseRoomsBean> houseRooms;

        public String getCreatedAt() {
            return createdAt;
        }

        public DeviceStatisticsBean getDeviceStatistics() {
            return deviceStatistics;
        }

        public String getFloor() {
            return floor;
        }

        public String getHouseId() {
            return houseId;
        }

        /**
         * Uses the same null fallback as the house's floor list. The empty list is new on each
         * call and is never stored.
         */
        public List<HouseRoomsBean> getHouseRooms() {
            if (houseRooms==null){
                return new ArrayList<>();
            }else {
                return houseRooms;
            }
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedAt() {
            return lastModifiedAt;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getSceneId() {
            return sceneId;
        }

        public Long getSortNo() {
            return sortNo;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeviceStatistics(DeviceStatisticsBean deviceStatistics) {
            this.deviceStatistics = deviceStatistics;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        /**
         * Stores the list by reference; null brings back the empty-list fallback in getHouseRooms.
         */
        public void setHouseRooms(List<HouseRoomsBean> houseRooms) {
            this.houseRooms = houseRooms;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public void setSortNo(Long sortNo) {
            this.sortNo = sortNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, houseId, name, floor and pic, then sortNo behind a one-byte flag, then the
         * remaining strings, deviceStatistics and houseRooms. The constructor reads in this same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.houseId);
            dest.writeString(this.name);
            dest.writeString(this.floor);
            dest.writeString(this.pic);
            // Parcel has no nullable long, so a flag byte marks whether a value is present. A null
            // sortNo writes only byte 0; a sortNo of 7 writes byte 1 and then the long 7.
            if (this.sortNo == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(this.sortNo);
            }
            dest.writeString(this.sceneId);
            dest.writeString(this.createdAt);
            dest.writeString(this.lastModifiedAt);
            // Resolves to the floor-level statistics class, so its class name is the one stored in
            // the parcel.
            dest.writeParcelable(this.deviceStatistics, flags);
            // Each room is written through HouseRoomsBean.writeToParcel without a class name, so
            // the reader has to use HouseRoomsBean.CREATOR.
            dest.writeTypedList(this.houseRooms);
        }

        /**
         * Rebuilds a floor by reading values in writeToParcel's order.
         */
        public HouseFloorsBean(Parcel in) {
            this.id = in.readString();
            this.houseId = in.readString();
            this.name = in.readString();
            this.floor = in.readString();
            this.pic = in.readString();
            // Flag 0 means no long was written. Reading one anyway would take bytes that belong to
            // sceneId and misalign every later field.
            if (in.readByte() == 0) {
                this.sortNo = null;
            } else {
                this.sortNo = in.readLong();
            }
            this.sceneId = in.readString();
            this.createdAt = in.readString();
            this.lastModifiedAt = in.readString();
            this.deviceStatistics = in.readParcelable(DeviceStatisticsBean.class.getClassLoader());
            // Yields null when a null room list was written; getHouseRooms then masks that null.
            this.houseRooms = in.createTypedArrayList(HouseRoomsBean.CREATOR);
        }

        /**
         * Used by the house's createTypedArrayList to build each floor element.
         */
        public static final Parcelable.Creator<HouseFloorsBean> CREATOR = new Parcelable.Creator<HouseFloorsBean>() {
            @Override
            public HouseFloorsBean createFromParcel(Parcel source) {
                return new HouseFloorsBean(source);
            }

            @Override
            public HouseFloorsBean[] newArray(int size) {
                return new HouseFloorsBean[size];
            }
        };

        /**
         * One room. It adds isSelect and position to the fields it shares with the floor and
         * parcels both of them. Unlike the floor it has a public no-argument constructor, and
         * inside it DeviceStatisticsBean resolves to the room-level class nested here.
         */
        public static class HouseRoomsBean implements Parcelable {

            public String id;
            public String houseId;
            public String floorId;
            public String name;
            public String floorName;
            public String icon;
            public String pic;
            /**
             * Nullable like the floor's sortNo and parcelled with the same flag-byte scheme.
             */
            public Long sortNo;
            public String sceneId;
            public String createdAt;
            public String lastModifiedAt;
            public DeviceStatisticsBean deviceStatistics;
            /**
             * A plain boolean that defaults to false; isSelect() reads it and setSelect writes it.
             */
            public boolean isSelect;
            /**
             * An int that defaults to 0 and is parcelled with writeInt.
             */
            public int position;

            public String getCreatedAt() {
                return createdAt;
            }

            public DeviceStatisticsBean getDeviceStatistics() {
                return deviceStatistics;
            }

            public String getFloorId() {
                return floorId;
            }

            public String getFloorName() {
                return floorName;
            }

            public String getHouseId() {
                return houseId;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getLastModifiedAt() {
                return lastModifiedAt;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public int getPosition() {
                return position;
            }

            public String getSceneId() {
                return sceneId;
            }

            public Long getSortNo() {
                return sortNo;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDeviceStatistics(DeviceStatisticsBean deviceStatistics) {
                this.deviceStatistics = deviceStatistics;
            }

            public void setFloorId(String floorId) {
                this.floorId = floorId;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastModifiedAt(String lastModifiedAt) {
                this.lastModifiedAt = lastModifiedAt;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setSceneId(String sceneId) {
                this.sceneId = sceneId;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setSortNo(Long sortNo) {
                this.sortNo = sortNo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order differs from the floor's: isSelect and position come after lastModifiedAt,
             * deviceStatistics comes last, and there is no child list. The constructor depends on
             * this exact sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.houseId);
                dest.writeString(this.floorId);
                dest.writeString(this.name);
                dest.writeString(this.floorName);
                dest.writeString(this.icon);
                dest.writeString(this.pic);
                // Uses the same presence flag as the floor: byte 0 alone for null, or byte 1
                // followed by the long.
                if (this.sortNo == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeLong(this.sortNo);
                }
                dest.writeString(this.sceneId);
                dest.writeString(this.createdAt);
                dest.writeString(this.lastModifiedAt);
                // Parcel here stores the boolean as one byte, 1 for true and 0 for false.
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
                dest.writeInt(this.position);
                // Resolves to the room-level statistics class, whose name goes into the parcel
                // ahead of its fields.
                dest.writeParcelable(this.deviceStatistics, flags);
            }

            /**
             * Leaves the strings and sortNo null, isSelect false and position 0.
             */
            public HouseRoomsBean() {
            }

            /**
             * Reads values in the same order writeToParcel wrote them, with the statistics object
             * read last.
             */
            public HouseRoomsBean(Parcel in) {
                this.id = in.readString();
                this.houseId = in.readString();
                this.floorId = in.readString();
                this.name = in.readString();
                this.floorName = in.readString();
                this.icon = in.readString();
                this.pic = in.readString();
                // The long is read only after a nonzero flag, so a null sortNo takes up a single
                // byte.
                if (in.readByte() == 0) {
                    this.sortNo = null;
                } else {
                    this.sortNo = in.readLong();
                }
                this.sceneId = in.readString();
                this.createdAt = in.readString();
                this.lastModifiedAt = in.readString();
                // Any nonzero byte becomes true, so the 1 written for true comes back as true.
                this.isSelect = in.readByte() != 0;
                this.position = in.readInt();
                // Read last because writeToParcel wrote it last; the class loader lets
                // readParcelable find the room-level class named in the parcel.
                this.deviceStatistics = in.readParcelable(DeviceStatisticsBean.class.getClassLoader());
            }

            /**
             * The floor's createTypedArrayList uses this creator to build each room.
             */
            public static final Parcelable.Creator<HouseRoomsBean> CREATOR = new Parcelable.Creator<HouseRoomsBean>() {
                @Override
                public HouseRoomsBean createFromParcel(Parcel source) {
                    return new HouseRoomsBean(source);
                }

                @Override
                public HouseRoomsBean[] newArray(int size) {
                    return new HouseRoomsBean[size];
                }
            };

            /**
             * Room-level statistics with the same seven String fields and parcel layout as the
             * house-level and floor-level classes. It is still a separate type, so an instance of
             * it cannot be assigned to the house or floor deviceStatistics field.
             */
            public static class DeviceStatisticsBean implements Parcelable {

                public String deviceTotal;
                public String deviceOnTotal;
                public String deviceOfflineTotal;
                public String temperature;
                public String humidity;
                public String temperatureUnit;
                public String humidityUnit;

                public String getDeviceOfflineTotal() {
                    return deviceOfflineTotal;
                }

                public String getDeviceOnTotal() {
                    return deviceOnTotal;
                }

                public String getDeviceTotal() {
                    return deviceTotal;
                }

                public String getHumidity() {
                    return humidity;
                }

                public String getHumidityUnit() {
                    return humidityUnit;
                }

                public String getTemperature() {
                    return temperature;
                }

                public String getTemperatureUnit() {
                    return temperatureUnit;
                }

                public void setDeviceOfflineTotal(String deviceOfflineTotal) {
                    this.deviceOfflineTotal = deviceOfflineTotal;
                }

                public void setDeviceOnTotal(String deviceOnTotal) {
                    this.deviceOnTotal = deviceOnTotal;
                }

                public void setDeviceTotal(String deviceTotal) {
                    this.deviceTotal = deviceTotal;
                }

                public void setHumidity(String humidity) {
                    this.humidity = humidity;
                }

                public void setHumidityUnit(String humidityUnit) {
                    this.humidityUnit = humidityUnit;
                }

                public void setTemperature(String temperature) {
                    this.temperature = temperature;
                }

                public void setTemperatureUnit(String temperatureUnit) {
                    this.temperatureUnit = temperatureUnit;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The field layout matches the other statistics classes, but readParcelable
                 * creates whichever class name was written, so this type is the one that comes
                 * back for a room.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.deviceTotal);
                    dest.writeString(this.deviceOnTotal);
                    dest.writeString(this.deviceOfflineTotal);
                    dest.writeString(this.temperature);
                    dest.writeString(this.humidity);
                    dest.writeString(this.temperatureUnit);
                    dest.writeString(this.humidityUnit);
                }

                /**
                 * Reads the seven strings in writeToParcel's order; this is the only way to
                 * construct the class.
                 */
                public DeviceStatisticsBean(Parcel in) {
                    this.deviceTotal = in.readString();
                    this.deviceOnTotal = in.readString();
                    this.deviceOfflineTotal = in.readString();
                    this.temperature = in.readString();
                    this.humidity = in.readString();
                    this.temperatureUnit = in.readString();
                    this.humidityUnit = in.readString();
                }

                /**
                 * The unqualified Creator resolves to Parcelable.Creator because this class
                 * implements Parcelable and inherits that member interface.
                 */
                public static final Creator<DeviceStatisticsBean> CREATOR = new Creator<DeviceStatisticsBean>() {
                    @Override
                    public DeviceStatisticsBean createFromParcel(Parcel source) {
                        return new DeviceStatisticsBean(source);
                    }

                    @Override
                    public DeviceStatisticsBean[] newArray(int size) {
                        return new DeviceStatisticsBean[size];
                    }
                };
            }
        }

        /**
         * Floor-level statistics. A floor's deviceStatistics field and its readParcelable call use
         * this class, not the house-level class with the same name.
         */
        public static class DeviceStatisticsBean implements Parcelable {

            public String deviceTotal;
            public String deviceOnTotal;
            public String deviceOfflineTotal;
            public String temperature;
            public String humidity;
            public String temperatureUnit;
            public String humidityUnit;

            public String getDeviceOfflineTotal() {
                return deviceOfflineTotal;
            }

            public String getDeviceOnTotal() {
                return deviceOnTotal;
            }

            public String getDeviceTotal() {
                return deviceTotal;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getHumidityUnit() {
                return humidityUnit;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getTemperatureUnit() {
                return temperatureUnit;
            }

            public void setDeviceOfflineTotal(String deviceOfflineTotal) {
                this.deviceOfflineTotal = deviceOfflineTotal;
            }

            public void setDeviceOnTotal(String deviceOnTotal) {
                this.deviceOnTotal = deviceOnTotal;
            }

            public void setDeviceTotal(String deviceTotal) {
                this.deviceTotal = deviceTotal;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

            public void setHumidityUnit(String humidityUnit) {
                this.humidityUnit = humidityUnit;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public void setTemperatureUnit(String temperatureUnit) {
                this.temperatureUnit = temperatureUnit;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Uses the same seven-string order as the other statistics classes; the constructor
             * below reads it back in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.deviceTotal);
                dest.writeString(this.deviceOnTotal);
                dest.writeString(this.deviceOfflineTotal);
                dest.writeString(this.temperature);
                dest.writeString(this.humidity);
                dest.writeString(this.temperatureUnit);
                dest.writeString(this.humidityUnit);
            }

            /**
             * Only constructor. Its reads mirror writeToParcel, so both methods must change
             * together.
             */
            public DeviceStatisticsBean(Parcel in) {
                this.deviceTotal = in.readString();
                this.deviceOnTotal = in.readString();
                this.deviceOfflineTotal = in.readString();
                this.temperature = in.readString();
                this.humidity = in.readString();
                this.temperatureUnit = in.readString();
                this.humidityUnit = in.readString();
            }

            /**
             * Used when a parcel names this floor-level class, which happens when
             * HouseFloorsBean.writeToParcel writes its statistics.
             */
            public static final Parcelable.Creator<DeviceStatisticsBean> CREATOR = new Parcelable.Creator<DeviceStatisticsBean>() {
                @Override
                public DeviceStatisticsBean createFromParcel(Parcel source) {
                    return new DeviceStatisticsBean(source);
                }

                @Override
                public DeviceStatisticsBean[] newArray(int size) {
                    return new DeviceStatisticsBean[size];
                }
            };
        }
    }
}
