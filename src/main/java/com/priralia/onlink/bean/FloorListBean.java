/*
 * Holds one floor of a house, with an optional nested DeviceStatisticsBean of device counts and
 * humidity and temperature values. All values are plain fields with direct getters and setters and
 * no fallbacks, so every field, including deviceStatistics, is null or zero until set. Apart from
 * floor, numeric values are kept as strings and are not parsed here.
 */
package com.priralia.onlink.bean;

/**
 * 楼层列表实体类
 */
public class FloorListBean {

    public String id;
    public String houseId;
    public String name;
    /**
     * Kept as text, unlike the int floor field, so comparing two sortNo values as strings puts 10
     * before 9.
     */
    public String sortNo;
    public int floor;
    public String remark;
    /**
     * createdAt and lastModifiedAt are strings with no parsing or format check here.
     */
    public String createdAt;
    public String lastModifiedAt;
    public String pic;
    /**
     * Can be null. Unlike the getters in ExecuteTimerBean, getDeviceStatistics returns it without
     * substituting an empty object, so callers must check it.
     */
    public DeviceStatisticsBean deviceStatistics;

    public String getCreatedAt() {
        return createdAt;
    }

    public DeviceStatisticsBean getDeviceStatistics() {
        return deviceStatistics;
    }

    public int getFloor() {
        return floor;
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

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public String getSortNo() {
        return sortNo;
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
     * Totals and readings are strings, not numbers, so callers must parse them before doing
     * arithmetic. Each reading's unit is a separate field and is not joined to the value here.
     */
    public static class DeviceStatisticsBean {

        /**
         * Nothing here ties deviceTotal to deviceOnTotal plus deviceOfflineTotal; the three are
         * set independently.
         */
        public String deviceTotal;
        public String deviceOnTotal;
        public String deviceOfflineTotal;
        public String humidity;
        public String temperature;
        public String humidityUnit;
        public String temperatureUnit;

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
    }
}
