/*
 * Carries one device's detail (name, icon, type, version, gateway, parent node, floor and room,
 * and its properties) and can be passed between Android components as a Parcelable. Each of the
 * three levels (device, property, option) writes its fields in writeToParcel and reads them back
 * in its Parcel constructor in the same order, and each level's CREATOR rebuilds it. The device
 * level reads its properties through PropertiesBean.CREATOR, and each property reads its options
 * through ItemsBean.CREATOR. The list getters return a new empty list in place of null.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one device with its place, gateway, parent and properties.
 */
public class DeviceDetailBean implements Parcelable {

    private String id;
    private String name;
    private String icon;
    private String deviceType;
    private String version;
    private String gatewayCode;
    private String gatewayName;
    private String parentCode;
    private String parentName;
    private int parentNodeType;
    private String houseFloorId;
    private String houseFloorName;
    private String houseRoomId;
    private String houseRoomName;
    private List<PropertiesBean> properties;

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-argument one.
     */
    public DeviceDetailBean() {
    }

    /**
     * Reads must follow writeToParcel field for field: fourteen values, then the property list. If
     * a write is added or moved without the matching read, every later field comes from the wrong
     * slot; parentNodeType, for example, would be read from string data.
     */
    protected DeviceDetailBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        deviceType = in.readString();
        version = in.readString();
        gatewayCode = in.readString();
        gatewayName = in.readString();
        parentCode = in.readString();
        parentName = in.readString();
        // The only int at this level, read with readInt to match writeInt.
        parentNodeType = in.readInt();
        houseFloorId = in.readString();
        houseFloorName = in.readString();
        houseRoomId = in.readString();
        houseRoomName = in.readString();
        // A list written as null comes back as null, so properties can still be null after
        // unparcelling; getProperties covers that case.
        properties = in.createTypedArrayList(PropertiesBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * it breaks reading the object back.
     */
    public static final Creator<DeviceDetailBean> CREATOR = new Creator<DeviceDetailBean>() {
        @Override
        public DeviceDetailBean createFromParcel(Parcel in) {
            return new DeviceDetailBean(in);
        }

        @Override
        public DeviceDetailBean[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new DeviceDetailBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getVersion() {
        return version;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentName() {
        return parentName;
    }

    public int getParentNodeType() {
        return parentNodeType;
    }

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

    /**
     * The empty list is created fresh and never stored, so anything added to it is lost when
     * properties was null.
     */
    public List<PropertiesBean> getProperties() {
        return properties == null ? new ArrayList<PropertiesBean>() : properties;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(deviceType);
        dest.writeString(version);
        dest.writeString(gatewayCode);
        dest.writeString(gatewayName);
        dest.writeString(parentCode);
        dest.writeString(parentName);
        dest.writeInt(parentNodeType);
        dest.writeString(houseFloorId);
        dest.writeString(houseFloorName);
        dest.writeString(houseRoomId);
        dest.writeString(houseRoomName);
        // Written last, matching the read order; each PropertiesBean writes itself through its own
        // writeToParcel.
        dest.writeTypedList(properties);
    }

    /**
     * One property of the device with its current value.
     */
    public static class PropertiesBean implements Parcelable {

        private String code;
        private String name;
        private String dataType;
        private String permissions;
        private String val;
        private String valName;
        private String unit;
        /**
         * min and max are kept as text like val, so a caller must parse them before any numeric
         * comparison.
         */
        private String min;
        private String max;
        private int disabled;
        private List<ItemsBean> items;

        public PropertiesBean() {
        }

        /**
         * Same rule as the device level: ten values in writeToParcel order, then the option list.
         */
        protected PropertiesBean(Parcel in) {
            code = in.readString();
            name = in.readString();
            dataType = in.readString();
            permissions = in.readString();
            val = in.readString();
            valName = in.readString();
            unit = in.readString();
            min = in.readString();
            max = in.readString();
            disabled = in.readInt();
            items = in.createTypedArrayList(ItemsBean.CREATOR);
        }

        /**
         * Used by the device constructor's createTypedArrayList call to rebuild each property.
         */
        public static final Creator<PropertiesBean> CREATOR = new Creator<PropertiesBean>() {
            @Override
            public PropertiesBean createFromParcel(Parcel in) {
                return new PropertiesBean(in);
            }

            @Override
            public PropertiesBean[] newArray(int size) {
                return new PropertiesBean[size];
            }
        };

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDataType() {
            return dataType;
        }

        public String getPermissions() {
            return permissions;
        }

        public String getVal() {
            return val;
        }

        /**
         * The one setter in the class, so a screen can hold a new value locally; valName is not
         * updated with it.
         */
        public void setVal(String val) {
            this.val = val;
        }

        public String getValName() {
            return valName;
        }

        public String getUnit() {
            return unit;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public int getDisabled() {
            return disabled;
        }

        /**
         * Like getProperties, a null list yields a fresh empty list that is not stored.
         */
        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<ItemsBean>() : items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(dataType);
            dest.writeString(permissions);
            dest.writeString(val);
            dest.writeString(valName);
            dest.writeString(unit);
            dest.writeString(min);
            dest.writeString(max);
            dest.writeInt(disabled);
            // Items go last, after disabled, mirroring the constructor.
            dest.writeTypedList(items);
        }

        /**
         * One option of an enum or boolean property.
         */
        public static class ItemsBean implements Parcelable {

            private String key;
            private String val;
            private String valName;
            private int disabled;

            public ItemsBean() {
            }

            /**
             * Four values in the order writeToParcel writes them: key, val, valName, disabled.
             * There is no list here, so this level ends the nesting.
             */
            protected ItemsBean(Parcel in) {
                key = in.readString();
                val = in.readString();
                valName = in.readString();
                disabled = in.readInt();
            }

            /**
             * Used by PropertiesBean's createTypedArrayList call to rebuild each option.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };

            public String getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }

            public String getValName() {
                return valName;
            }

            public int getDisabled() {
                return disabled;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(key);
                dest.writeString(val);
                dest.writeString(valName);
                dest.writeInt(disabled);
            }
        }
    }
}
