/*
 * Holds the data of one gateway device, giving its identity, the house, floor and room that place
 * it, its display icons, its status flags and a list of property records, each a PropertiesBean.
 * Neither class implements Parcelable, and both rely on Java's default no-argument constructor, so
 * instances are built empty and filled through setters or the public fields. getProperties is the
 * only accessor with logic: when no list has been set it returns a new empty list instead of null.
 */
package com.priralia.onlink.bean;

import java.util.ArrayList;
import java.util.List;

public class AddGatewayBean
{
    public String brand;
    public String busKey;
    public String code;
    public String deviceType;
    /**
     * disabled, nodeType, offline and showType are ints and default to 0 when never set. No method
     * here reads them or limits their range.
     */
    public int disabled;
    public String gatewayCode;
    public String houseFloorId;
    public String houseId;
    public String houseRoomId;
    public String icon;
    public String iconSelected;
    public String id;
    public String name;
    public int nodeType;
    public int offline;
    public String originalDeviceType;
    public String password;
    /**
     * This field may be null, while getProperties never returns null.
     */
    public List<PropertiesBean> properties;
    public String protocol;
    public int showType;
    public String sortNo;
    public String supplier;
    public String tenantId;

    /**
     * One named property of a device. The class has a value, a unit, bounds and a step, plus
     * timestamps, with plain getters and setters for each.
     */
    public static class PropertiesBean {
        public String code;
        public String createdAt;
        public String dataType;
        public String deviceId;
        public int disabled;
        public String id;
        public String lastModifiedAt;
        /**
         * max and min are stored as strings, and nothing here compares them with val or with each
         * other.
         */
        public String max;
        public String min;
        public String name;
        public String permissions;
        public String sortNo;
        /**
         * step is the only numeric field in this record besides disabled, and it defaults to 0.
         */
        public int step;
        public String unit;
        /**
         * val is kept as a string whatever dataType says, so any conversion is left to the caller.
         */
        public String val;

        public String getCode() {
            return this.code;
        }

        public String getCreatedAt() {
            return this.createdAt;
        }

        public String getDataType() {
            return this.dataType;
        }

        public String getDeviceId() {
            return this.deviceId;
        }

        public int getDisabled() {
            return this.disabled;
        }

        public String getId() {
            return this.id;
        }

        public String getLastModifiedAt() {
            return this.lastModifiedAt;
        }

        public String getMax() {
            return this.max;
        }

        public String getMin() {
            return this.min;
        }

        public String getName() {
            return this.name;
        }

        public String getPermissions() {
            return this.permissions;
        }

        public String getSortNo() {
            return this.sortNo;
        }

        public int getStep() {
            return this.step;
        }

        public String getUnit() {
            return this.unit;
        }

        public String getVal() {
            return this.val;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPermissions(String permissions) {
            this.permissions = permissions;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public String getBrand() {
        return this.brand;
    }

    public String getBusKey() {
        return this.busKey;
    }

    public String getCode() {
        return this.code;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public int getDisabled() {
        return this.disabled;
    }

    public String getGatewayCode() {
        return this.gatewayCode;
    }

    public String getHouseFloorId() {
        return this.houseFloorId;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public String getHouseRoomId() {
        return this.houseRoomId;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconSelected() {
        return this.iconSelected;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getNodeType() {
        return this.nodeType;
    }

    public int getOffline() {
        return this.offline;
    }

    public String getOriginalDeviceType() {
        return this.originalDeviceType;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * When properties is null, a new ArrayList is returned on each call and is not stored in the
     * field. If a caller adds an item to it, the item is lost: getProperties().add(x) followed by
     * getProperties().size() gives 0. Once a list has been set, the same list object is returned,
     * so changes made to it do stick.
     */
    public List<PropertiesBean> getProperties() {
        List<PropertiesBean> list = this.properties;
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public int getShowType() {
        return this.showType;
    }

    public String getSortNo() {
        return this.sortNo;
    }

    public String getSupplier() {
        return this.supplier;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBusKey(String busKey) {
        this.busKey = busKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseRoomId(String houseRoomId) {
        this.houseRoomId = houseRoomId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setOriginalDeviceType(String originalDeviceType) {
        this.originalDeviceType = originalDeviceType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The list is stored as given, and null is allowed, since getProperties covers the null case.
     */
    public void setProperties(List<PropertiesBean> properties) {
        this.properties = properties;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
