/*
 * Carries a page of device log entries: six counters and flags beside a records list, with each
 * RecordsBean holding one entry whose logType picks which nested payload (state, property, config,
 * service or event) getDetail reads. getDetail turns an entry into one display line by joining the
 * device name with localized strings fetched through MainApp's application instance, so that
 * instance has to be available whenever it is called. The nested payload classes are plain holders
 * with public fields and accessors, and none of them checks or converts what it stores. Apart from
 * getRecords, the field getters hand back fields as stored, including null.
 */
package com.priralia.onlink.bean;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceLogBean {

    /**
     * These six values are stored exactly as set; nothing here ties them to records.size() or to
     * each other, so first, last and pages stay whatever the source supplied.
     */
    public int current;
    public int size;
    public int total;
    public boolean first;
    public boolean last;
    public int pages;
    /**
     * May be null when never set; read it through getRecords to get a list instead of null.
     */
    public List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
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

    /**
     * A null field yields a new empty list that is not kept in the bean, so adding to it changes
     * nothing here until setRecords is called; a non-null list is returned itself, so edits to it
     * do show in the bean.
     */
    public List<RecordsBean> getRecords() {
        if (records == null) {
            return new ArrayList<>();
        }
        return records;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One log entry; only the payload matching logType is read by getDetail, so the other payload
     * fields may stay null without affecting it.
     */
    public static class RecordsBean {

        public ConfigBean config;
        public String createdAt;
        public String deviceId;
        public String deviceName;
        public EventBean event;
        public String houseFloorId;
        public String houseFloorName;
        public String houseId;
        public String houseRoomId;
        public String houseRoomName;
        public String id;
        /**
         * getDetail compares this with exact, case-sensitive equals against State, Property,
         * Config, Service and Event; any other text, including different casing, falls through to
         * the no-data string.
         */
        public String logType;
        public PropertyBean property;
        public ServiceBean service;
        public StateBean state;

        public ConfigBean getConfig() {
            return config;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public EventBean getEvent() {
            return event;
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

        public String getHouseRoomId() {
            return houseRoomId;
        }

        public String getHouseRoomName() {
            return houseRoomName;
        }

        public String getId() {
            return id;
        }

        public String getLogType() {
            return logType;
        }

        public PropertyBean getProperty() {
            return property;
        }

        public ServiceBean getService() {
            return service;
        }

        public StateBean getState() {
            return state;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setEvent(EventBean event) {
            this.event = event;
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

        public void setHouseRoomId(String houseRoomId) {
            this.houseRoomId = houseRoomId;
        }

        public void setHouseRoomName(String houseRoomName) {
            this.houseRoomName = houseRoomName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogType(String logType) {
            this.logType = logType;
        }

        public void setProperty(PropertyBean property) {
            this.property = property;
        }

        public void setService(ServiceBean service) {
            this.service = service;
        }

        public void setState(StateBean state) {
            this.state = state;
        }

        /**
         * Builds a human readable description of this log entry depending on its log type.
         */
        public String getDetail() {
            // logType must be non-null for this first comparison, and each branch dereferences its
            // own payload getter without a check, so that payload must be set for its type. For
            // State, offline equal to 1 picks the offline string and every other value, such as 0
            // or 2, the online string.
            if (getLogType().equals("State")) {
                return getDeviceName() + (getState().getOffline() == 1 ? MainApp.getAppInstance().getString(R.string.app_offline) : MainApp.getAppInstance().getString(R.string.app_online));
            } else if (getLogType().equals("Property")) {
                // The shared format string receives the property name and then the value: valName
                // when StringUtils.isNotEmpty accepts it, otherwise the raw val. The unit is
                // appended after formatting, e.g. name Brightness, empty valName, val 80 and unit
                // % give the device name, then the formatted text, then %.
                return getDeviceName() + String.format(MainApp.getAppInstance().getString(R.string.scene_debug_execute_action_is), getProperty().getName(), StringUtils.isNotEmpty(getProperty().getValName()) ? getProperty().getValName() : getProperty().getVal()) + getProperty().getUnit();
            } else if (getLogType().equals("Config")) {
                // Same layout as the Property branch but reading the config payload, so the two
                // stay in step only if both are edited together.
                return getDeviceName() + String.format(MainApp.getAppInstance().getString(R.string.scene_debug_execute_action_is), getConfig().getName(), StringUtils.isNotEmpty(getConfig().getValName()) ? getConfig().getValName() : getConfig().getVal()) + getConfig().getUnit();
            } else if (getLogType().equals("Service")) {
                // Service and Event entries show no value, just a localized label between the
                // device name and the payload name.
                return getDeviceName() + MainApp.getAppInstance().getString(R.string.scene_debug_execute_mode) + getService().getName();
            } else if (getLogType().equals("Event")) {
                return getDeviceName() + MainApp.getAppInstance().getString(R.string.device_event) + getEvent().getName();
            }
            // Reached for any logType not matched above; unlike the other branches, no device name
            // is included.
            return MainApp.getAppInstance().getString(R.string.no_data_yet);
        }

        /**
         * Same shape as PropertyBean; getDetail reads name, val, valName and unit, while code is
         * only stored.
         */
        public static class ConfigBean {

            public String code;
            public String name;
            public String unit;
            public String val;
            public String valName;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            public String getVal() {
                return val;
            }

            public String getValName() {
                return valName;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }
        }

        /**
         * getDetail uses only name from this payload; code, eventType and args are not read within
         * this class.
         */
        public static class EventBean {

            public String code;
            public String eventType;
            public String name;
            /**
             * getArgs returns this as stored, possibly null, unlike getRecords which substitutes
             * an empty list.
             */
            public List<ArgsBean> args;

            public List<ArgsBean> getArgs() {
                return args;
            }

            public String getCode() {
                return code;
            }

            public String getEventType() {
                return eventType;
            }

            public String getName() {
                return name;
            }

            public void setArgs(List<ArgsBean> args) {
                this.args = args;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEventType(String eventType) {
                this.eventType = eventType;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * A code/value pair distinct from ServiceBean.ArgsBean despite having the same two
             * fields, so a list of one type can't be assigned to a field of the other.
             */
            public static class ArgsBean {

                public String code;
                public String val;

                public String getCode() {
                    return code;
                }

                public String getVal() {
                    return val;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setVal(String val) {
                    this.val = val;
                }
            }
        }

        public static class PropertyBean {

            public String code;
            public String name;
            public String unit;
            public String val;
            public String valName;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            public String getVal() {
                return val;
            }

            public String getValName() {
                return valName;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }
        }

        /**
         * getDetail reads only name from this payload.
         */
        public static class ServiceBean {

            public String callType;
            public String code;
            public String name;
            public List<ArgsBean> args;

            public List<ArgsBean> getArgs() {
                return args;
            }

            public String getCallType() {
                return callType;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public void setArgs(List<ArgsBean> args) {
                this.args = args;
            }

            public void setCallType(String callType) {
                this.callType = callType;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class ArgsBean {

                public String code;
                public String val;

                public String getCode() {
                    return code;
                }

                public String getVal() {
                    return val;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setVal(String val) {
                    this.val = val;
                }
            }
        }

        /**
         * offline is an int rather than a boolean; getDetail treats exactly 1 as offline.
         */
        public static class StateBean {

            public int offline;

            public int getOffline() {
                return offline;
            }

            public void setOffline(int offline) {
                this.offline = offline;
            }
        }
    }
}
