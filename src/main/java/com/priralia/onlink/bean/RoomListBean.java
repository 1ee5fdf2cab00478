/*
 * Holds one room's ids, name, image and icon values, timestamps, sort number and a nested summary
 * of device counts with temperature and humidity readings, as plain fields with getters and
 * setters. Neither class declares a constructor or parcels itself. Instances therefore start with
 * every field null and are filled through the setters or by direct field access.
 */
package com.priralia.onlink.bean;

public class RoomListBean {

    /**
     * id : 7fa42c279e6a4155978ac0d22265a84e
     * name : 客厅
     * pic : null
     * houseId : a24d0298e0d54c95ba929e0ecc0034cb
     * createdAt : 2021-07-21T07:09:29.819Z
     * lastModifiedAt : 2021-07-21T07:09:29.819Z
     * deviceStatistics : {"deviceOnTotal":0,"deviceTotal":1,"deviceOfflineTotal":1}
     * floorId : b5abc9d393af45c99143d5b5388b2735
     * icon : null
     * sortNo : 1
     */

    public String id;
    public String name;
    public String pic;
    /**
     * houseId and floorId are plain id strings; the room refers to its house and floor only
     * through these values.
     */
    public String houseId;
    public String createdAt;
    public String lastModifiedAt;
    /**
     * Null until set, so callers reading counts through it need a null check first.
     */
    public DeviceStatisticsBean deviceStatistics;
    public String floorId;
    public String icon;
    /**
     * Held as text, so comparing two sortNo values with compareTo orders "10" before "2". Parse it
     * to a number when numeric order is needed.
     */
    public String sortNo;

    public String getCreatedAt() {
        return createdAt;
    }

    public DeviceStatisticsBean getDeviceStatistics() {
        return deviceStatistics;
    }

    public String getFloorId() {
        return floorId;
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

    public String getSortNo() {
        return sortNo;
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

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Device counts plus temperature and humidity readings for one room, with each unit in a
     * separate field. Every value is a String.
     */
    public static class DeviceStatisticsBean {
        /**
         * deviceOnTotal : 0
         * deviceTotal : 1
         * deviceOfflineTotal : 1
         */

        public String deviceOnTotal;
        /**
         * The counts are Strings, so sums or comparisons, such as deviceOnTotal plus
         * deviceOfflineTotal, need Integer.parseInt first. That call throws NumberFormatException
         * on null or non-numeric text.
         */
        public String deviceTotal;
        public String deviceOfflineTotal;
        /**
         * Value and unit are kept apart, so showing a reading means joining temperature with
         * temperatureUnit, and either can be null.
         */
        public String temperature;
        public String temperatureUnit;
        public String humidity;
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
    }
}
