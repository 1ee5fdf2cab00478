/*
 * Holds one floor record, with its identifiers, display fields, timestamps and a nested set of
 * device and climate statistics, and lets Android pass it between components inside a Parcel.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. The nested DeviceStatisticsBean is written and read by its own matching pair
 * of methods. The two CREATOR fields are what the platform uses to rebuild each type from a
 * Parcel.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddFloorBean implements Parcelable
{
    /**
     * The platform finds this static field by its exact name when unparceling. createFromParcel
     * hands the Parcel to the constructor below, and newArray returns a typed array whose slots
     * are all null, so newArray(3) gives three nulls.
     */
    public static final Creator<AddFloorBean> CREATOR = new Creator<AddFloorBean>()
    {
        @Override
        public AddFloorBean createFromParcel(Parcel parcel) {
            return new AddFloorBean(parcel);
        }

        @Override
        public AddFloorBean[] newArray(int i) {
            return new AddFloorBean[i];
        }
    };
    /**
     * Every field is public and also has a getter and setter, so callers can skip the accessors.
     * All ten fields are carried by writeToParcel, so none is lost in a round trip.
     */
    public String createdAt;
    public DeviceStatisticsBean deviceStatistics;
    /**
     * floor is the only primitive here: if it is never set it stays 0, and it travels as an int
     * rather than a string.
     */
    public int floor;
    public String houseId;
    public String id;
    public String lastModifiedAt;
    public String name;
    public String pic;
    public String remark;
    public String sortNo;

    public String getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Returns 0 because the written contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public DeviceStatisticsBean getDeviceStatistics() {
        return this.deviceStatistics;
    }

    public int getFloor() {
        return this.floor;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public String getId() {
        return this.id;
    }

    public String getLastModifiedAt() {
        return this.lastModifiedAt;
    }

    public String getName() {
        return this.name;
    }

    public String getPic() {
        return this.pic;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSortNo() {
        return this.sortNo;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceStatistics(DeviceStatisticsBean deviceStatistics) {
        this.deviceStatistics = deviceStatistics;
    }

    public void setFloor(int floor) {
        this.floor = floor;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * The write order is id, houseId, name, floor, pic, sortNo, remark, createdAt, lastModifiedAt,
     * then the statistics, and the Parcel constructor must read in exactly this order. If two
     * string writes were swapped, name and houseId would silently exchange values. Moving the
     * writeInt would shift every later read out of place.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.houseId);
        parcel.writeString(this.name);
        parcel.writeInt(this.floor);
        parcel.writeString(this.pic);
        parcel.writeString(this.sortNo);
        parcel.writeString(this.remark);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.lastModifiedAt);
        // The caller's flags are passed on to the nested object. writeParcelable also accepts a
        // null statistics object, which readParcelable then returns as null.
        parcel.writeParcelable(this.deviceStatistics, i);
    }

    /**
     * This is the only declared constructor, so Java supplies no no-argument one, and every
     * instance built in code must start from a Parcel.
     */
    public AddFloorBean(Parcel parcel)
    {
        this.id = parcel.readString();
        this.houseId = parcel.readString();
        this.name = parcel.readString();
        this.floor = parcel.readInt();
        this.pic = parcel.readString();
        this.sortNo = parcel.readString();
        this.remark = parcel.readString();
        this.createdAt = parcel.readString();
        this.lastModifiedAt = parcel.readString();
        // The class loader lets readParcelable resolve DeviceStatisticsBean and its CREATOR. The
        // cast matches the type that writeToParcel stored.
        this.deviceStatistics = (DeviceStatisticsBean) parcel.readParcelable(DeviceStatisticsBean.class.getClassLoader());
    }

    /**
     * Per-floor counts and climate readings, parceled as a child of AddFloorBean.
     */
    public static class DeviceStatisticsBean implements Parcelable
    {
        public static final Creator<DeviceStatisticsBean> CREATOR = new Creator<DeviceStatisticsBean>()
        {
            @Override
            public DeviceStatisticsBean createFromParcel(Parcel parcel) {
                return new DeviceStatisticsBean(parcel);
            }

            @Override
            public DeviceStatisticsBean[] newArray(int i) {
                return new DeviceStatisticsBean[i];
            }
        };
        /**
         * The counts and readings are kept as strings, exactly as they were set, and nothing in
         * this class parses them or checks them as numbers.
         */
        public String deviceOfflineTotal;
        public String deviceOnTotal;
        public String deviceTotal;
        public String humidity;
        public String humidityUnit;
        public String temperature;
        public String temperatureUnit;

        public int describeContents() {
            return 0;
        }

        public String getDeviceOfflineTotal() {
            return this.deviceOfflineTotal;
        }

        public String getDeviceOnTotal() {
            return this.deviceOnTotal;
        }

        public String getDeviceTotal() {
            return this.deviceTotal;
        }

        public String getHumidity() {
            return this.humidity;
        }

        public String getHumidityUnit() {
            return this.humidityUnit;
        }

        public String getTemperature() {
            return this.temperature;
        }

        public String getTemperatureUnit() {
            return this.temperatureUnit;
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

        /**
         * This order of deviceTotal, deviceOnTotal, deviceOfflineTotal, temperature,
         * temperatureUnit, humidity, humidityUnit differs from the order the fields are declared
         * in. The constructor below follows this order, and any new field must go at the same
         * position in both methods.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.deviceTotal);
            parcel.writeString(this.deviceOnTotal);
            parcel.writeString(this.deviceOfflineTotal);
            parcel.writeString(this.temperature);
            parcel.writeString(this.temperatureUnit);
            parcel.writeString(this.humidity);
            parcel.writeString(this.humidityUnit);
        }

        public DeviceStatisticsBean(Parcel parcel) {
            this.deviceTotal = parcel.readString();
            this.deviceOnTotal = parcel.readString();
            this.deviceOfflineTotal = parcel.readString();
            this.temperature = parcel.readString();
            this.temperatureUnit = parcel.readString();
            this.humidity = parcel.readString();
            this.humidityUnit = parcel.readString();
        }
    }
}
