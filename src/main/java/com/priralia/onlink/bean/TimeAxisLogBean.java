/*
 * Holds a page of operation records with its paging counters, and below each record a tree of
 * plain holder classes for a device and that device's configs, properties, services, events, keys
 * and scenes, with their argument and item lists. Apart from RecordsBean.getDoDate and
 * RecordsBean.getDetail, every member only stores or returns one field. Values come in through the
 * public fields or the setters and come back unchanged through the getters. getDoDate cuts
 * createdAt at its first space. getDetail picks resource strings by operateType, targetActionType
 * and operateTargetArg and joins them with the target name into one line of text. Both methods
 * read the record's fields when called, so the fields they branch on must be filled in first.
 */
package com.priralia.onlink.bean;

import app.base.util.StringUtils;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import java.util.List;

/**
 * Top-level holder: four int counters and two boolean flags sit beside the records list, and
 * nothing here links them. A caller that needs current to lie within pages, or records to hold
 * size entries, must check that itself. Unset fields keep Java defaults: 0 for the ints, false for
 * the flags and null for records.
 */
public class TimeAxisLogBean {
    public int current;
    public int pages;
    public int size;
    public int total;
    /**
     * first and last are stored flags set independently; they are not derived from current and
     * pages, so they can disagree with the counters.
     */
    public boolean first;
    public boolean last;
    /**
     * Null until set. The list keeps whatever order it was filled in, and getRecords returns this
     * same list object, so edits made through the returned list change this bean.
     */
    public List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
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

    /**
     * Stores the caller's list by reference without copying, so later changes the caller makes to
     * that list are seen through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One operation record: account fields, house, floor and room ids and names, the operate and
     * targetAction strings, a createdAt text and an optional nested deviceVO. getDoDate and
     * getDetail derive display text from these fields; every other member stores or returns one
     * field.
     */
    public static class RecordsBean {
        public String id;
        /**
         * getDetail branches on this value first and compares it exactly and case-sensitively.
         * Device takes one path; Smart, Timer, Scene and DeviceScene each pick a label; any other
         * value gets an empty label.
         */
        public String operateType;
        public String operateTarget;
        /**
         * getDetail uses this in two ways. For Device records with State, Config or Property it is
         * the second format argument. For every other operate type it selects the wording and must
         * be "0" or "1" to replace the fallback.
         */
        public String operateTargetArg;
        public String accountType;
        public String accountId;
        /**
         * The house, floor and room ids are ints, so an absent id reads as 0 rather than null.
         * DeviceVOBean carries its own copies of the same fields, and nothing keeps the two in
         * step.
         */
        public int houseId;
        public int houseRoomId;
        public String houseRoomName;
        public int houseFloorId;
        public String houseFloorName;
        /**
         * getDetail prints this name in every case except the fallback. In the non-Device branch
         * it is wrapped in literal parentheses.
         */
        public String operateTargetName;
        /**
         * getDetail reads this only when operateType is exactly Device; for other operate types it
         * can be left null.
         */
        public String targetActionType;
        /**
         * Appended as plain text for Service and Event records, and passed as the first format
         * argument for State, Config and Property records.
         */
        public String targetActionCode;
        /**
         * getDoDate splits this text on spaces, so its layout alone decides what getDoDate
         * returns. No parsing into a date type happens here.
         */
        public String createdAt;
        /**
         * May stay null. getDetail does not read it and builds its text only from the record's own
         * strings.
         */
        public DeviceVOBean deviceVO;
        public String doDate;

        public String getId() {
            return id;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getOperateTarget() {
            return operateTarget;
        }

        public String getOperateTargetArg() {
            return operateTargetArg;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAccountId() {
            return accountId;
        }

        public int getHouseId() {
            return houseId;
        }

        public int getHouseRoomId() {
            return houseRoomId;
        }

        public String getHouseRoomName() {
            return houseRoomName;
        }

        public int getHouseFloorId() {
            return houseFloorId;
        }

        public String getHouseFloorName() {
            return houseFloorName;
        }

        public String getOperateTargetName() {
            return operateTargetName;
        }

        public String getTargetActionType() {
            return targetActionType;
        }

        public String getTargetActionCode() {
            return targetActionCode;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public DeviceVOBean getDeviceVO() {
            return deviceVO;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public void setOperateTarget(String operateTarget) {
            this.operateTarget = operateTarget;
        }

        public void setOperateTargetArg(String operateTargetArg) {
            this.operateTargetArg = operateTargetArg;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public void setHouseRoomId(int houseRoomId) {
            this.houseRoomId = houseRoomId;
        }

        public void setHouseRoomName(String houseRoomName) {
            this.houseRoomName = houseRoomName;
        }

        public void setHouseFloorId(int houseFloorId) {
            this.houseFloorId = houseFloorId;
        }

        public void setHouseFloorName(String houseFloorName) {
            this.houseFloorName = houseFloorName;
        }

        public void setOperateTargetName(String operateTargetName) {
            this.operateTargetName = operateTargetName;
        }

        public void setTargetActionType(String targetActionType) {
            this.targetActionType = targetActionType;
        }

        public void setTargetActionCode(String targetActionCode) {
            this.targetActionCode = targetActionCode;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeviceVO(DeviceVOBean deviceVO) {
            this.deviceVO = deviceVO;
        }

        public void setDoDate(String doDate) {
            this.doDate = doDate;
        }

        /**
         * Computes the value on each call from createdAt. When StringUtils.isNotEmpty accepts it,
         * the text is split on single spaces and the first piece is returned: "day time" gives
         * "day", and text with no space comes back whole. Text that starts with a space gives an
         * empty first piece, because split keeps leading empty strings. When isNotEmpty rejects
         * createdAt, the result is the empty string.
         */
        public String getDoDate() {
            if (StringUtils.isNotEmpty(getCreatedAt())) {
                String[] splitTime = getCreatedAt().split(" ");
                return splitTime[0];
            } else {
                return "";
            }
        }

        // Builds a readable description of the logged operation
        public String getDetail() {
            // The unknown-text resource is the fallback, and any case below that matches nothing
            // leaves it as the result. Examples are a Device record whose targetActionType is some
            // other string, or a non-Device record whose operateTargetArg is neither "0" nor "1".
            String detail = MainApp.getAppInstance().getString(R.string.unknow);
            // equals is called on operateType, so it must be non-null before getDetail runs. The
            // match is exact, so "device" in lower case goes to the non-Device branch.
            if (getOperateType().equals("Device")) {
                // Inside the Device branch equals is called on targetActionType, so it must be
                // non-null too. It is tested as State, then Config or Property, then Service, then
                // Event.
                if (getTargetActionType().equals("State")) {
                    // The curtain_value template gets targetActionCode as its first format
                    // argument and operateTargetArg as its second, and the formatted text is
                    // appended to operateTargetName. For example, name "Blind", code "position"
                    // and arg "40" give "Blind" followed by the template filled with those two
                    // values. String.format ignores arguments the template has no specifier for.
                    detail = getOperateTargetName() + String.format(MainApp.getAppInstance().getString(R.string.curtain_value), getTargetActionCode(), getOperateTargetArg());
                } else if (getTargetActionType().equals("Config") || getTargetActionType().equals("Property")) {
                    // Config and Property produce the same text as State, built from the same
                    // template with the same two arguments in the same order.
                    detail = getOperateTargetName() + String.format(MainApp.getAppInstance().getString(R.string.curtain_value), getTargetActionCode(), getOperateTargetArg());
                } else if (getTargetActionType().equals("Service")) {
                    // No separator is added between the parts, so the spacing depends on the
                    // resource text. For example, name "Lamp" and code "toggle" give "Lamp", then
                    // the the_action text, then "toggle".
                    detail = getOperateTargetName() + MainApp.getAppInstance().getString(R.string.the_action) + getTargetActionCode();
                } else if (getTargetActionType().equals("Event")) {
                    // Event records use the same layout as Service, with the the_event resource
                    // between operateTargetName and targetActionCode.
                    detail = getOperateTargetName() + MainApp.getAppInstance().getString(R.string.the_event) + getTargetActionCode();
                }
            } else {
                // For every operateType other than Device the text is a leading resource, a target
                // label and the bracketed target name. operateTargetArg picks the leading
                // resource.
                String target = "";
                // Only four exact strings map to label resources. Any other value, including one
                // that differs only in case, leaves target empty, so the text becomes the leading
                // resource followed directly by the bracketed name.
                if (getOperateType().equals("Smart")) {
                    target = MainApp.getAppInstance().getString(R.string.smart);
                } else if (getOperateType().equals("Timer")) {
                    target = MainApp.getAppInstance().getString(R.string.timer);
                } else if (getOperateType().equals("Scene")) {
                    target = MainApp.getAppInstance().getString(R.string.scene);
                } else if (getOperateType().equals("DeviceScene")) {
                    target = MainApp.getAppInstance().getString(R.string.device_scene);
                } else {
                    target = "";
                }
                // equals is called on operateTargetArg, so it must be non-null in this branch. "0"
                // selects the close_the_ resource and "1" the the_action resource. For example, a
                // Scene record with arg "1" and name "Evening" yields the the_action text, then
                // the scene text, then "(Evening)". Any other arg, such as "2", keeps the
                // fallback.
                if (getOperateTargetArg().equals("0")) {
                    // The parentheses are literal characters around operateTargetName. A null name
                    // appears as the text "null", because string concatenation converts null that
                    // way.
                    detail = MainApp.getAppInstance().getString(R.string.close_the_)+target+"("+getOperateTargetName()+")";
                } else if (getOperateTargetArg().equals("1")) {
                    // This reuses the the_action resource that the Device Service case also uses,
                    // so editing that resource changes both kinds of text.
                    detail = MainApp.getAppInstance().getString(R.string.the_action)+target+"("+getOperateTargetName()+")";
                }
            }

            // A new string is built on each call and nothing is cached, so field changes show up
            // on the next call.
            return detail;
        }

        /**
         * Device data attached to a record. Compared with DeviceBean it adds parentNodeType,
         * gatewayName and parentName, and it has no createdAt, lastModifiedAt or remark and no
         * services, events, keys or scenes lists. Its properties and configs use PropertiesBeanXX
         * and ConfigsBeanX, and each entry of those can carry a further nested device.
         */
        public static class DeviceVOBean {
            public String id;
            public int tenantId;
            public int houseId;
            public int houseRoomId;
            /**
             * Room and floor names are stored beside their ids as separate strings, so setting an
             * id does not refresh the matching name.
             */
            public String houseRoomName;
            public int houseFloorId;
            public String houseFloorName;
            public String name;
            public String code;
            public String protocol;
            public String deviceType;
            public String originalDeviceType;
            public String brand;
            public String supplier;
            public String busKey;
            /**
             * nodeType and parentNodeType are plain ints with no range check, and both read 0 when
             * unset.
             */
            public int nodeType;
            public int parentNodeType;
            /**
             * gatewayCode and gatewayName are independent fields, as are parentCode and parentName
             * further down. Neither pair is checked for consistency.
             */
            public String gatewayCode;
            public String gatewayName;
            public String icon;
            public String iconSelected;
            public String password;
            /**
             * version is a String on the three device classes but an int on the config, property,
             * service and event classes, so a value cannot move between them without conversion.
             */
            public String version;
            public int showType;
            public String parentCode;
            public String parentName;
            /**
             * offline, disabled and sortNo are stored as ints. Nothing in this class treats them
             * as flags or orders anything by sortNo.
             */
            public int offline;
            public int disabled;
            public int sortNo;
            /**
             * Both lists are null until set, and their getters return the stored list objects
             * themselves rather than copies.
             */
            public List<PropertiesBeanXX> properties;
            public List<ConfigsBeanX> configs;

            public String getId() {
                return id;
            }

            public int getTenantId() {
                return tenantId;
            }

            public int getHouseId() {
                return houseId;
            }

            public int getHouseRoomId() {
                return houseRoomId;
            }

            public String getHouseRoomName() {
                return houseRoomName;
            }

            public int getHouseFloorId() {
                return houseFloorId;
            }

            public String getHouseFloorName() {
                return houseFloorName;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getProtocol() {
                return protocol;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getOriginalDeviceType() {
                return originalDeviceType;
            }

            public String getBrand() {
                return brand;
            }

            public String getSupplier() {
                return supplier;
            }

            public String getBusKey() {
                return busKey;
            }

            public int getNodeType() {
                return nodeType;
            }

            public int getParentNodeType() {
                return parentNodeType;
            }

            public String getGatewayCode() {
                return gatewayCode;
            }

            public String getGatewayName() {
                return gatewayName;
            }

            public String getIcon() {
                return icon;
            }

            public String getIconSelected() {
                return iconSelected;
            }

            public String getPassword() {
                return password;
            }

            public String getVersion() {
                return version;
            }

            public int getShowType() {
                return showType;
            }

            public String getParentCode() {
                return parentCode;
            }

            public String getParentName() {
                return parentName;
            }

            public int getOffline() {
                return offline;
            }

            public int getDisabled() {
                return disabled;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTenantId(int tenantId) {
                this.tenantId = tenantId;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public void setHouseRoomId(int houseRoomId) {
                this.houseRoomId = houseRoomId;
            }

            public void setHouseRoomName(String houseRoomName) {
                this.houseRoomName = houseRoomName;
            }

            public void setHouseFloorId(int houseFloorId) {
                this.houseFloorId = houseFloorId;
            }

            public void setHouseFloorName(String houseFloorName) {
                this.houseFloorName = houseFloorName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setProtocol(String protocol) {
                this.protocol = protocol;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setOriginalDeviceType(String originalDeviceType) {
                this.originalDeviceType = originalDeviceType;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public void setBusKey(String busKey) {
                this.busKey = busKey;
            }

            public void setNodeType(int nodeType) {
                this.nodeType = nodeType;
            }

            public void setParentNodeType(int parentNodeType) {
                this.parentNodeType = parentNodeType;
            }

            public void setGatewayCode(String gatewayCode) {
                this.gatewayCode = gatewayCode;
            }

            public void setGatewayName(String gatewayName) {
                this.gatewayName = gatewayName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIconSelected(String iconSelected) {
                this.iconSelected = iconSelected;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setOffline(int offline) {
                this.offline = offline;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public List<PropertiesBeanXX> getProperties() {
                return properties;
            }

            public void setProperties(List<PropertiesBeanXX> properties) {
                this.properties = properties;
            }

            public List<ConfigsBeanX> getConfigs() {
                return configs;
            }

            public void setConfigs(List<ConfigsBeanX> configs) {
                this.configs = configs;
            }

            /**
             * One config entry of a DeviceVOBean, holding identifiers, int min, max and step,
             * dataType and unit strings, val and valName, an ItemsBeanXXXX list and a nested
             * DeviceBean. Nothing checks that min is at most max, that step is positive or that
             * val falls in the range. With nothing set, all three ints read 0.
             */
            public static class ConfigsBeanX {
                public String id;
                public String deviceId;
                public String name;
                public String code;
                public int min;
                public int max;
                public int step;
                public String dataType;
                public String unit;
                public String valName;
                public String remark;
                /**
                 * val and valName are separate strings; setting one does not update the other.
                 */
                public String val;
                /**
                 * Null until set and returned as stored. Each element's key and val are not
                 * checked for duplicates.
                 */
                public List<ItemsBeanXXXX> items;
                public String permissions;
                public String createdAt;
                public String lastModifiedAt;
                public String pluginVersion;
                public int version;
                public int disabled;
                public int sortNo;
                /**
                 * Each config can carry a full DeviceBean, whose own ConfigsBean list has no
                 * device field, so nesting stops one level below. deviceId here and device.id are
                 * not compared.
                 */
                public DeviceBean device;

                public String getId() {
                    return id;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                public int getMin() {
                    return min;
                }

                public int getMax() {
                    return max;
                }

                public int getStep() {
                    return step;
                }

                public String getDataType() {
                    return dataType;
                }

                public String getUnit() {
                    return unit;
                }

                public String getValName() {
                    return valName;
                }

                public String getRemark() {
                    return remark;
                }

                public String getVal() {
                    return val;
                }

                public List<ItemsBeanXXXX> getItems() {
                    return items;
                }

                public String getPermissions() {
                    return permissions;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getLastModifiedAt() {
                    return lastModifiedAt;
                }

                public String getPluginVersion() {
                    return pluginVersion;
                }

                public int getVersion() {
                    return version;
                }

                public int getDisabled() {
                    return disabled;
                }

                public int getSortNo() {
                    return sortNo;
                }

                public DeviceBean getDevice() {
                    return device;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setMin(int min) {
                    this.min = min;
                }

                public void setMax(int max) {
                    this.max = max;
                }

                public void setStep(int step) {
                    this.step = step;
                }

                public void setDataType(String dataType) {
                    this.dataType = dataType;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setItems(List<ItemsBeanXXXX> items) {
                    this.items = items;
                }

                public void setPermissions(String permissions) {
                    this.permissions = permissions;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setLastModifiedAt(String lastModifiedAt) {
                    this.lastModifiedAt = lastModifiedAt;
                }

                public void setPluginVersion(String pluginVersion) {
                    this.pluginVersion = pluginVersion;
                }

                public void setVersion(int version) {
                    this.version = version;
                }

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }

                public void setSortNo(int sortNo) {
                    this.sortNo = sortNo;
                }

                public void setDevice(DeviceBean device) {
                    this.device = device;
                }

                /**
                 * Entry of ConfigsBeanX.items with a key, val, valName and an int disabled. Every
                 * Items class in this file has these same four fields, each tied to a different
                 * parent list type.
                 */
                public static class ItemsBeanXXXX {
                    public String key;
                    public String val;
                    public String valName;
                    public int disabled;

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

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }

                    public void setValName(String valName) {
                        this.valName = valName;
                    }

                    public void setDisabled(int disabled) {
                        this.disabled = disabled;
                    }
                }

                /**
                 * Device nested under ConfigsBeanX.device. It shares its scalar fields with
                 * DeviceVOBean apart from parentNodeType, gatewayName and parentName, adds
                 * createdAt, lastModifiedAt and remark, and carries six lists: configs,
                 * properties, services, events, keys and scenes. Its lists use the nested classes
                 * declared inside it, so a DeviceBeanX entry cannot be stored in them.
                 */
                public static class DeviceBean {
                    public String id;
                    public int tenantId;
                    public int houseId;
                    public int houseRoomId;
                    public String houseRoomName;
                    public int houseFloorId;
                    public String houseFloorName;
                    public String name;
                    public String code;
                    public String protocol;
                    public String deviceType;
                    public String originalDeviceType;
                    public String brand;
                    public String supplier;
                    public String busKey;
                    /**
                     * Unlike DeviceVOBean there is no parentNodeType here; only nodeType is
                     * stored.
                     */
                    public int nodeType;
                    public String gatewayCode;
                    public String icon;
                    public String iconSelected;
                    public String password;
                    public String version;
                    public int showType;
                    public String parentCode;
                    public int offline;
                    public int disabled;
                    public int sortNo;
                    public String createdAt;
                    public String lastModifiedAt;
                    /**
                     * Each of the six lists is independent, may be null and is returned as stored.
                     * Nothing ties an entry's deviceId to this device's id.
                     */
                    public List<ConfigsBean> configs;
                    public List<PropertiesBean> properties;
                    public List<ServicesBean> services;
                    public List<EventsBean> events;
                    public List<KeysBean> keys;
                    public List<ScenesBean> scenes;
                    public String remark;

                    public String getId() {
                        return id;
                    }

                    public int getTenantId() {
                        return tenantId;
                    }

                    public int getHouseId() {
                        return houseId;
                    }

                    public int getHouseRoomId() {
                        return houseRoomId;
                    }

                    public String getHouseRoomName() {
                        return houseRoomName;
                    }

                    public int getHouseFloorId() {
                        return houseFloorId;
                    }

                    public String getHouseFloorName() {
                        return houseFloorName;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getCode() {
                        return code;
                    }

                    public String getProtocol() {
                        return protocol;
                    }

                    public String getDeviceType() {
                        return deviceType;
                    }

                    public String getOriginalDeviceType() {
                        return originalDeviceType;
                    }

                    public String getBrand() {
                        return brand;
                    }

                    public String getSupplier() {
                        return supplier;
                    }

                    public String getBusKey() {
                        return busKey;
                    }

                    public int getNodeType() {
                        return nodeType;
                    }

                    public String getGatewayCode() {
                        return gatewayCode;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public String getIconSelected() {
                        return iconSelected;
                    }

                    public String getPassword() {
                        return password;
                    }

                    public String getVersion() {
                        return version;
                    }

                    public int getShowType() {
                        return showType;
                    }

                    public String getParentCode() {
                        return parentCode;
                    }

                    public int getOffline() {
                        return offline;
                    }

                    public int getDisabled() {
                        return disabled;
                    }

                    public int getSortNo() {
                        return sortNo;
                    }

                    public List<ConfigsBean> getConfigs() {
                        return configs;
                    }

                    public List<PropertiesBean> getProperties() {
                        return properties;
                    }

                    public List<ServicesBean> getServices() {
                        return services;
                    }

                    public List<EventsBean> getEvents() {
                        return events;
                    }

                    public List<KeysBean> getKeys() {
                        return keys;
                    }

                    public List<ScenesBean> getScenes() {
                        return scenes;
                    }

                    public String getCreatedAt() {
                        return createdAt;
                    }

                    public String getLastModifiedAt() {
                        return lastModifiedAt;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setTenantId(int tenantId) {
                        this.tenantId = tenantId;
                    }

                    public void setHouseId(int houseId) {
                        this.houseId = houseId;
                    }

                    public void setHouseRoomId(int houseRoomId) {
                        this.houseRoomId = houseRoomId;
                    }

                    public void setHouseRoomName(String houseRoomName) {
                        this.houseRoomName = houseRoomName;
                    }

                    public void setHouseFloorId(int houseFloorId) {
                        this.houseFloorId = houseFloorId;
                    }

                    public void setHouseFloorName(String houseFloorName) {
                        this.houseFloorName = houseFloorName;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setProtocol(String protocol) {
                        this.protocol = protocol;
                    }

                    public void setDeviceType(String deviceType) {
                        this.deviceType = deviceType;
                    }

                    public void setOriginalDeviceType(String originalDeviceType) {
                        this.originalDeviceType = originalDeviceType;
                    }

                    public void setBrand(String brand) {
                        this.brand = brand;
                    }

                    public void setSupplier(String supplier) {
                        this.supplier = supplier;
                    }

                    public void setBusKey(String busKey) {
                        this.busKey = busKey;
                    }

                    public void setNodeType(int nodeType) {
                        this.nodeType = nodeType;
                    }

                    public void setGatewayCode(String gatewayCode) {
                        this.gatewayCode = gatewayCode;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setIconSelected(String iconSelected) {
                        this.iconSelected = iconSelected;
                    }

                    public void setPassword(String password) {
                        this.password = password;
                    }

                    public void setVersion(String version) {
                        this.version = version;
                    }

                    public void setShowType(int showType) {
                        this.showType = showType;
                    }

                    public void setParentCode(String parentCode) {
                        this.parentCode = parentCode;
                    }

                    public void setOffline(int offline) {
                        this.offline = offline;
                    }

                    public void setDisabled(int disabled) {
                        this.disabled = disabled;
                    }

                    public void setSortNo(int sortNo) {
                        this.sortNo = sortNo;
                    }

                    public void setConfigs(List<ConfigsBean> configs) {
                        this.configs = configs;
                    }

                    public void setProperties(List<PropertiesBean> properties) {
                        this.properties = properties;
                    }

                    public void setServices(List<ServicesBean> services) {
                        this.services = services;
                    }

                    public void setEvents(List<EventsBean> events) {
                        this.events = events;
                    }

                    public void setKeys(List<KeysBean> keys) {
                        this.keys = keys;
                    }

                    public void setScenes(List<ScenesBean> scenes) {
                        this.scenes = scenes;
                    }

                    public void setCreatedAt(String createdAt) {
                        this.createdAt = createdAt;
                    }

                    public void setLastModifiedAt(String lastModifiedAt) {
                        this.lastModifiedAt = lastModifiedAt;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    /**
                     * Config entry inside DeviceBean. It has the same fields as ConfigsBeanX minus
                     * the nested device and plus busKey, with items of type ItemsBean.
                     */
                    public static class ConfigsBean {
                        public String id;
                        public String deviceId;
                        public String name;
                        public String code;
                        /**
                         * min, max and step are stored as given, with no ordering or sign check,
                         * and all read 0 when unset.
                         */
                        public int min;
                        public int max;
                        public int step;
                        public String dataType;
                        public String unit;
                        public String valName;
                        public String remark;
                        public String val;
                        /**
                         * Null until set; the getter returns this list object itself.
                         */
                        public List<ItemsBean> items;
                        public String permissions;
                        public String createdAt;
                        public String lastModifiedAt;
                        public String pluginVersion;
                        public int version;
                        public int disabled;
                        public int sortNo;
                        /**
                         * busKey is a plain string; nothing here matches it against the owning
                         * DeviceBean's busKey.
                         */
                        public String busKey;

                        public String getId() {
                            return id;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getCode() {
                            return code;
                        }

                        public int getMin() {
                            return min;
                        }

                        public int getMax() {
                            return max;
                        }

                        public int getStep() {
                            return step;
                        }

                        public String getDataType() {
                            return dataType;
                        }

                        public String getUnit() {
                            return unit;
                        }

                        public String getValName() {
                            return valName;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getVal() {
                            return val;
                        }

                        public List<ItemsBean> getItems() {
                            return items;
                        }

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public int getVersion() {
                            return version;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public String getBusKey() {
                            return busKey;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setMin(int min) {
                            this.min = min;
                        }

                        public void setMax(int max) {
                            this.max = max;
                        }

                        public void setStep(int step) {
                            this.step = step;
                        }

                        public void setDataType(String dataType) {
                            this.dataType = dataType;
                        }

                        public void setUnit(String unit) {
                            this.unit = unit;
                        }

                        public void setValName(String valName) {
                            this.valName = valName;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setVal(String val) {
                            this.val = val;
                        }

                        public void setItems(List<ItemsBean> items) {
                            this.items = items;
                        }

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setBusKey(String busKey) {
                            this.busKey = busKey;
                        }

                        /**
                         * Entry of ConfigsBean.items, with the same four fields as the other Items
                         * classes.
                         */
                        public static class ItemsBean {
                            public int disabled;
                            public String key;
                            public String val;
                            public String valName;

                            public int getDisabled() {
                                return disabled;
                            }

                            public String getKey() {
                                return key;
                            }

                            public String getVal() {
                                return val;
                            }

                            public String getValName() {
                                return valName;
                            }

                            public void setDisabled(int disabled) {
                                this.disabled = disabled;
                            }

                            public void setKey(String key) {
                                this.key = key;
                            }

                            public void setVal(String val) {
                                this.val = val;
                            }

                            public void setValName(String valName) {
                                this.valName = valName;
                            }
                        }
                    }

                    /**
                     * Service entry of DeviceBean: code, name and callType strings, bookkeeping
                     * fields, and an args list of ArgsBeanX. It has the same field set as
                     * ServicesBeanX under DeviceBeanX.
                     */
                    public static class ServicesBean {
                        /**
                         * The list keeps the order it was given. Each argument's sortNo is a
                         * separate int that nothing here uses to reorder it.
                         */
                        public List<ArgsBeanX> args;
                        public String callType;
                        public String code;
                        public String createdAt;
                        public String deviceId;
                        public int disabled;
                        public String id;
                        public String lastModifiedAt;
                        public String name;
                        public String permissions;
                        public String pluginVersion;
                        public String remark;
                        public int sortNo;
                        /**
                         * An int, unlike the String version on the owning DeviceBean.
                         */
                        public int version;

                        public List<ArgsBeanX> getArgs() {
                            return args;
                        }

                        public String getCallType() {
                            return callType;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public int getDisabled() {
                            return disabled;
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

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public int getVersion() {
                            return version;
                        }

                        public void setArgs(List<ArgsBeanX> args) {
                            this.args = args;
                        }

                        public void setCallType(String callType) {
                            this.callType = callType;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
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

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        /**
                         * Argument of a DeviceBean service. It has the value-description fields of
                         * a config (min, max, step, dataType, unit, val, valName) plus sortNo and
                         * an ItemsBeanXXX list, but no deviceId, permissions, version or
                         * timestamps.
                         */
                        public static class ArgsBeanX {
                            public String code;
                            public String dataType;
                            public String id;
                            /**
                             * Null until set and returned as stored. Item keys are not checked
                             * against val.
                             */
                            public List<ItemsBeanXXX> items;
                            public int max;
                            public int min;
                            public String name;
                            public String remark;
                            public int sortNo;
                            public int step;
                            public String unit;
                            public String val;
                            public String valName;

                            public String getCode() {
                                return code;
                            }

                            public String getDataType() {
                                return dataType;
                            }

                            public String getId() {
                                return id;
                            }

                            public List<ItemsBeanXXX> getItems() {
                                return items;
                            }

                            public int getMax() {
                                return max;
                            }

                            public int getMin() {
                                return min;
                            }

                            public String getName() {
                                return name;
                            }

                            public String getRemark() {
                                return remark;
                            }

                            public int getSortNo() {
                                return sortNo;
                            }

                            public int getStep() {
                                return step;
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

                            public void setDataType(String dataType) {
                                this.dataType = dataType;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setItems(List<ItemsBeanXXX> items) {
                                this.items = items;
                            }

                            public void setMax(int max) {
                                this.max = max;
                            }

                            public void setMin(int min) {
                                this.min = min;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setRemark(String remark) {
                                this.remark = remark;
                            }

                            public void setSortNo(int sortNo) {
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

                            public void setValName(String valName) {
                                this.valName = valName;
                            }

                            /**
                             * Item of ArgsBeanX.items, with the same key, val, valName and
                             * disabled fields as the other Items classes.
                             */
                            public static class ItemsBeanXXX {
                                public int disabled;
                                public String key;
                                public String val;
                                public String valName;

                                public int getDisabled() {
                                    return disabled;
                                }

                                public String getKey() {
                                    return key;
                                }

                                public String getVal() {
                                    return val;
                                }

                                public String getValName() {
                                    return valName;
                                }

                                public void setDisabled(int disabled) {
                                    this.disabled = disabled;
                                }

                                public void setKey(String key) {
                                    this.key = key;
                                }

                                public void setVal(String val) {
                                    this.val = val;
                                }

                                public void setValName(String valName) {
                                    this.valName = valName;
                                }
                            }
                        }
                    }

                    /**
                     * Scene entry of DeviceBean with an int onOff, a pic string and an
                     * executeActions list of ExecuteActionsBean. The scene only stores its
                     * actions; it neither sorts them by sortNo nor acts on targetDelayMs.
                     */
                    public static class ScenesBean {
                        public String createdAt;
                        public String deviceId;
                        public int disabled;
                        public List<ExecuteActionsBean> executeActions;
                        public String id;
                        public String lastModifiedAt;
                        public String name;
                        /**
                         * onOff is an int, not a boolean, so any value can be stored, and an unset
                         * field reads 0.
                         */
                        public int onOff;
                        public String pic;
                        public String remark;

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public List<ExecuteActionsBean> getExecuteActions() {
                            return executeActions;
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

                        public int getOnOff() {
                            return onOff;
                        }

                        public String getPic() {
                            return pic;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setExecuteActions(List<ExecuteActionsBean> executeActions) {
                            this.executeActions = executeActions;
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

                        public void setOnOff(int onOff) {
                            this.onOff = onOff;
                        }

                        public void setPic(String pic) {
                            this.pic = pic;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        /**
                         * One step of a scene: sceneId, sortNo, targetDelayMs and three
                         * targetAction strings. targetActionType and targetActionCode have the
                         * same names as the record fields that getDetail branches on, but nothing
                         * here calls getDetail for a scene step.
                         */
                        public static class ExecuteActionsBean {
                            public String createdAt;
                            public String id;
                            public String lastModifiedAt;
                            /**
                             * sceneId is stored on its own, and nothing checks that it equals the
                             * id of the scene whose list holds this step.
                             */
                            public String sceneId;
                            public int sortNo;
                            public String targetActionArg;
                            public String targetActionCode;
                            public String targetActionType;
                            /**
                             * An int with no bound; a negative value is kept as given.
                             */
                            public int targetDelayMs;

                            public String getCreatedAt() {
                                return createdAt;
                            }

                            public String getId() {
                                return id;
                            }

                            public String getLastModifiedAt() {
                                return lastModifiedAt;
                            }

                            public String getSceneId() {
                                return sceneId;
                            }

                            public int getSortNo() {
                                return sortNo;
                            }

                            public String getTargetActionArg() {
                                return targetActionArg;
                            }

                            public String getTargetActionCode() {
                                return targetActionCode;
                            }

                            public String getTargetActionType() {
                                return targetActionType;
                            }

                            public int getTargetDelayMs() {
                                return targetDelayMs;
                            }

                            public void setCreatedAt(String createdAt) {
                                this.createdAt = createdAt;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setLastModifiedAt(String lastModifiedAt) {
                                this.lastModifiedAt = lastModifiedAt;
                            }

                            public void setSceneId(String sceneId) {
                                this.sceneId = sceneId;
                            }

                            public void setSortNo(int sortNo) {
                                this.sortNo = sortNo;
                            }

                            public void setTargetActionArg(String targetActionArg) {
                                this.targetActionArg = targetActionArg;
                            }

                            public void setTargetActionCode(String targetActionCode) {
                                this.targetActionCode = targetActionCode;
                            }

                            public void setTargetActionType(String targetActionType) {
                                this.targetActionType = targetActionType;
                            }

                            public void setTargetDelayMs(int targetDelayMs) {
                                this.targetDelayMs = targetDelayMs;
                            }
                        }
                    }

                    /**
                     * Property entry of DeviceBean. Like ConfigsBean it has min, max, step,
                     * dataType, unit, val, valName and busKey, and it adds currentVal beside val,
                     * with items of type ItemsBeanXX.
                     */
                    public static class PropertiesBean {
                        public String busKey;
                        public String code;
                        public String createdAt;
                        /**
                         * currentVal and val are separate fields. Nothing here copies one into the
                         * other, so a reader sees only what was set on each.
                         */
                        public String currentVal;
                        public String dataType;
                        public String deviceId;
                        public int disabled;
                        public String id;
                        /**
                         * Null until set; returned as the same list object.
                         */
                        public List<ItemsBeanXX> items;
                        public String lastModifiedAt;
                        public int max;
                        public int min;
                        public String name;
                        public String permissions;
                        public String pluginVersion;
                        public String remark;
                        public int sortNo;
                        public int step;
                        public String unit;
                        public String val;
                        public String valName;
                        public int version;

                        public String getBusKey() {
                            return busKey;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getCurrentVal() {
                            return currentVal;
                        }

                        public String getDataType() {
                            return dataType;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public String getId() {
                            return id;
                        }

                        public List<ItemsBeanXX> getItems() {
                            return items;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public int getMax() {
                            return max;
                        }

                        public int getMin() {
                            return min;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public int getStep() {
                            return step;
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

                        public int getVersion() {
                            return version;
                        }

                        public void setBusKey(String busKey) {
                            this.busKey = busKey;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setCurrentVal(String currentVal) {
                            this.currentVal = currentVal;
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

                        public void setItems(List<ItemsBeanXX> items) {
                            this.items = items;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setMax(int max) {
                            this.max = max;
                        }

                        public void setMin(int min) {
                            this.min = min;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setSortNo(int sortNo) {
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

                        public void setValName(String valName) {
                            this.valName = valName;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        /**
                         * Entry of PropertiesBean.items, with the same four fields as the other
                         * Items classes.
                         */
                        public static class ItemsBeanXX {
                            public int disabled;
                            public String key;
                            public String val;
                            public String valName;

                            public int getDisabled() {
                                return disabled;
                            }

                            public String getKey() {
                                return key;
                            }

                            public String getVal() {
                                return val;
                            }

                            public String getValName() {
                                return valName;
                            }

                            public void setDisabled(int disabled) {
                                this.disabled = disabled;
                            }

                            public void setKey(String key) {
                                this.key = key;
                            }

                            public void setVal(String val) {
                                this.val = val;
                            }

                            public void setValName(String valName) {
                                this.valName = valName;
                            }
                        }
                    }

                    /**
                     * Key entry of DeviceBean with type, val, code and busKey strings. Unlike
                     * configs and properties it has no min, max or step, no items list, no
                     * permissions and no version.
                     */
                    public static class KeysBean {
                        public String busKey;
                        public String code;
                        public String createdAt;
                        public String deviceId;
                        public int disabled;
                        public String id;
                        public String lastModifiedAt;
                        public String name;
                        public String remark;
                        public int sortNo;
                        public String type;
                        public String val;

                        public String getBusKey() {
                            return busKey;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public int getDisabled() {
                            return disabled;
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

                        public String getRemark() {
                            return remark;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public String getType() {
                            return type;
                        }

                        public String getVal() {
                            return val;
                        }

                        public void setBusKey(String busKey) {
                            this.busKey = busKey;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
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

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public void setVal(String val) {
                            this.val = val;
                        }
                    }

                    /**
                     * Event entry of DeviceBean: eventType, code and name strings and an args list
                     * of ArgsBean, with the same bookkeeping fields as ServicesBean (permissions,
                     * pluginVersion, int version, disabled, sortNo).
                     */
                    public static class EventsBean {
                        public List<ArgsBean> args;
                        public String code;
                        public String createdAt;
                        public String deviceId;
                        public int disabled;
                        /**
                         * A free string. getDetail does not read it; its Event case depends only
                         * on the record's own targetActionType.
                         */
                        public String eventType;
                        public String id;
                        public String lastModifiedAt;
                        public String name;
                        public String permissions;
                        public String pluginVersion;
                        public String remark;
                        public int sortNo;
                        public int version;

                        public List<ArgsBean> getArgs() {
                            return args;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public String getEventType() {
                            return eventType;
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

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public int getVersion() {
                            return version;
                        }

                        public void setArgs(List<ArgsBean> args) {
                            this.args = args;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setEventType(String eventType) {
                            this.eventType = eventType;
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

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        /**
                         * Argument of a DeviceBean event. It has the same field set as ArgsBeanX
                         * under services, with items of type ItemsBeanX.
                         */
                        public static class ArgsBean {
                            public String code;
                            public String dataType;
                            public String id;
                            public List<ItemsBeanX> items;
                            public int max;
                            public int min;
                            public String name;
                            public String remark;
                            public int sortNo;
                            public int step;
                            public String unit;
                            public String val;
                            public String valName;

                            public String getCode() {
                                return code;
                            }

                            public String getDataType() {
                                return dataType;
                            }

                            public String getId() {
                                return id;
                            }

                            public List<ItemsBeanX> getItems() {
                                return items;
                            }

                            public int getMax() {
                                return max;
                            }

                            public int getMin() {
                                return min;
                            }

                            public String getName() {
                                return name;
                            }

                            public String getRemark() {
                                return remark;
                            }

                            public int getSortNo() {
                                return sortNo;
                            }

                            public int getStep() {
                                return step;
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

                            public void setDataType(String dataType) {
                                this.dataType = dataType;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setItems(List<ItemsBeanX> items) {
                                this.items = items;
                            }

                            public void setMax(int max) {
                                this.max = max;
                            }

                            public void setMin(int min) {
                                this.min = min;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setRemark(String remark) {
                                this.remark = remark;
                            }

                            public void setSortNo(int sortNo) {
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

                            public void setValName(String valName) {
                                this.valName = valName;
                            }

                            /**
                             * Entry of ArgsBean.items, with the same four fields as the other
                             * Items classes.
                             */
                            public static class ItemsBeanX {
                                public int disabled;
                                public String key;
                                public String val;
                                public String valName;

                                public int getDisabled() {
                                    return disabled;
                                }

                                public String getKey() {
                                    return key;
                                }

                                public String getVal() {
                                    return val;
                                }

                                public String getValName() {
                                    return valName;
                                }

                                public void setDisabled(int disabled) {
                                    this.disabled = disabled;
                                }

                                public void setKey(String key) {
                                    this.key = key;
                                }

                                public void setVal(String val) {
                                    this.val = val;
                                }

                                public void setValName(String valName) {
                                    this.valName = valName;
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Property entry of DeviceVOBean. It has the value-description fields of
             * PropertiesBean without busKey or currentVal, plus a nested DeviceBeanX, with items
             * of type ItemsBeanXXXXXXXXX.
             */
            public static class PropertiesBeanXX {
                public String code;
                public String createdAt;
                public String dataType;
                /**
                 * Mirrors ConfigsBeanX.device. Each property can carry a whole device whose own
                 * property class, PropertiesBeanX, has no device field, so nesting ends there.
                 * deviceId here and device.id are not checked against each other.
                 */
                public DeviceBeanX device;
                public String deviceId;
                public int disabled;
                public String id;
                /**
                 * Null until set and returned as stored, like every list in this file.
                 */
                public List<ItemsBeanXXXXXXXXX> items;
                public String lastModifiedAt;
                public int max;
                public int min;
                public String name;
                public String permissions;
                public String pluginVersion;
                public String remark;
                public int sortNo;
                public int step;
                public String unit;
                public String val;
                public String valName;
                public int version;

                public String getCode() {
                    return code;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getDataType() {
                    return dataType;
                }

                public DeviceBeanX getDevice() {
                    return device;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public int getDisabled() {
                    return disabled;
                }

                public String getId() {
                    return id;
                }

                public List<ItemsBeanXXXXXXXXX> getItems() {
                    return items;
                }

                public String getLastModifiedAt() {
                    return lastModifiedAt;
                }

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }

                public String getName() {
                    return name;
                }

                public String getPermissions() {
                    return permissions;
                }

                public String getPluginVersion() {
                    return pluginVersion;
                }

                public String getRemark() {
                    return remark;
                }

                public int getSortNo() {
                    return sortNo;
                }

                public int getStep() {
                    return step;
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

                public int getVersion() {
                    return version;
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

                public void setDevice(DeviceBeanX device) {
                    this.device = device;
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

                public void setItems(List<ItemsBeanXXXXXXXXX> items) {
                    this.items = items;
                }

                public void setLastModifiedAt(String lastModifiedAt) {
                    this.lastModifiedAt = lastModifiedAt;
                }

                public void setMax(int max) {
                    this.max = max;
                }

                public void setMin(int min) {
                    this.min = min;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPermissions(String permissions) {
                    this.permissions = permissions;
                }

                public void setPluginVersion(String pluginVersion) {
                    this.pluginVersion = pluginVersion;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSortNo(int sortNo) {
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

                public void setValName(String valName) {
                    this.valName = valName;
                }

                public void setVersion(int version) {
                    this.version = version;
                }

                /**
                 * Entry of PropertiesBeanXX.items, with the same four fields as the other Items
                 * classes.
                 */
                public static class ItemsBeanXXXXXXXXX {
                    public int disabled;
                    public String key;
                    public String val;
                    public String valName;

                    public int getDisabled() {
                        return disabled;
                    }

                    public String getKey() {
                        return key;
                    }

                    public String getVal() {
                        return val;
                    }

                    public String getValName() {
                        return valName;
                    }

                    public void setDisabled(int disabled) {
                        this.disabled = disabled;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }

                    public void setValName(String valName) {
                        this.valName = valName;
                    }
                }

                /**
                 * Device nested under PropertiesBeanXX.device. Its field names and types match
                 * DeviceBean, but its six lists use the X-suffixed classes declared inside it, so
                 * a DeviceBean cannot be assigned where a DeviceBeanX is expected.
                 */
                public static class DeviceBeanX {
                    public String id;
                    public int tenantId;
                    public int houseId;
                    public int houseRoomId;
                    public String houseRoomName;
                    public int houseFloorId;
                    public String houseFloorName;
                    public String name;
                    public String code;
                    public String protocol;
                    public String deviceType;
                    public String originalDeviceType;
                    public String brand;
                    public String supplier;
                    public String busKey;
                    public int nodeType;
                    public String gatewayCode;
                    public String icon;
                    public String iconSelected;
                    public String password;
                    public String version;
                    public int showType;
                    public String parentCode;
                    public int offline;
                    public int disabled;
                    public int sortNo;
                    /**
                     * The six lists are independent, may each be null, and are returned by their
                     * getters as stored.
                     */
                    public List<ConfigsBeanXX> configs;
                    public List<PropertiesBeanX> properties;
                    public List<ServicesBeanX> services;
                    public List<EventsBeanX> events;
                    public List<KeysBeanX> keys;
                    public List<ScenesBeanX> scenes;
                    public String createdAt;
                    public String lastModifiedAt;
                    public String remark;

                    public String getId() {
                        return id;
                    }

                    public int getTenantId() {
                        return tenantId;
                    }

                    public int getHouseId() {
                        return houseId;
                    }

                    public int getHouseRoomId() {
                        return houseRoomId;
                    }

                    public String getHouseRoomName() {
                        return houseRoomName;
                    }

                    public int getHouseFloorId() {
                        return houseFloorId;
                    }

                    public String getHouseFloorName() {
                        return houseFloorName;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getCode() {
                        return code;
                    }

                    public String getProtocol() {
                        return protocol;
                    }

                    public String getDeviceType() {
                        return deviceType;
                    }

                    public String getOriginalDeviceType() {
                        return originalDeviceType;
                    }

                    public String getBrand() {
                        return brand;
                    }

                    public String getSupplier() {
                        return supplier;
                    }

                    public String getBusKey() {
                        return busKey;
                    }

                    public int getNodeType() {
                        return nodeType;
                    }

                    public String getGatewayCode() {
                        return gatewayCode;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public String getIconSelected() {
                        return iconSelected;
                    }

                    public String getPassword() {
                        return password;
                    }

                    public String getVersion() {
                        return version;
                    }

                    public int getShowType() {
                        return showType;
                    }

                    public String getParentCode() {
                        return parentCode;
                    }

                    public int getOffline() {
                        return offline;
                    }

                    public int getDisabled() {
                        return disabled;
                    }

                    public int getSortNo() {
                        return sortNo;
                    }

                    public List<ConfigsBeanXX> getConfigs() {
                        return configs;
                    }

                    public List<PropertiesBeanX> getProperties() {
                        return properties;
                    }

                    public List<ServicesBeanX> getServices() {
                        return services;
                    }

                    public List<EventsBeanX> getEvents() {
                        return events;
                    }

                    public List<KeysBeanX> getKeys() {
                        return keys;
                    }

                    public List<ScenesBeanX> getScenes() {
                        return scenes;
                    }

                    public String getCreatedAt() {
                        return createdAt;
                    }

                    public String getLastModifiedAt() {
                        return lastModifiedAt;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setTenantId(int tenantId) {
                        this.tenantId = tenantId;
                    }

                    public void setHouseId(int houseId) {
                        this.houseId = houseId;
                    }

                    public void setHouseRoomId(int houseRoomId) {
                        this.houseRoomId = houseRoomId;
                    }

                    public void setHouseRoomName(String houseRoomName) {
                        this.houseRoomName = houseRoomName;
                    }

                    public void setHouseFloorId(int houseFloorId) {
                        this.houseFloorId = houseFloorId;
                    }

                    public void setHouseFloorName(String houseFloorName) {
                        this.houseFloorName = houseFloorName;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setProtocol(String protocol) {
                        this.protocol = protocol;
                    }

                    public void setDeviceType(String deviceType) {
                        this.deviceType = deviceType;
                    }

                    public void setOriginalDeviceType(String originalDeviceType) {
                        this.originalDeviceType = originalDeviceType;
                    }

                    public void setBrand(String brand) {
                        this.brand = brand;
                    }

                    public void setSupplier(String supplier) {
                        this.supplier = supplier;
                    }

                    public void setBusKey(String busKey) {
                        this.busKey = busKey;
                    }

                    public void setNodeType(int nodeType) {
                        this.nodeType = nodeType;
                    }

                    public void setGatewayCode(String gatewayCode) {
                        this.gatewayCode = gatewayCode;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setIconSelected(String iconSelected) {
                        this.iconSelected = iconSelected;
                    }

                    public void setPassword(String password) {
                        this.password = password;
                    }

                    public void setVersion(String version) {
                        this.version = version;
                    }

                    public void setShowType(int showType) {
                        this.showType = showType;
                    }

                    public void setParentCode(String parentCode) {
                        this.parentCode = parentCode;
                    }

                    public void setOffline(int offline) {
                        this.offline = offline;
                    }

                    public void setDisabled(int disabled) {
                        this.disabled = disabled;
                    }

                    public void setSortNo(int sortNo) {
                        this.sortNo = sortNo;
                    }

                    public void setConfigs(List<ConfigsBeanXX> configs) {
                        this.configs = configs;
                    }

                    public void setProperties(List<PropertiesBeanX> properties) {
                        this.properties = properties;
                    }

                    public void setServices(List<ServicesBeanX> services) {
                        this.services = services;
                    }

                    public void setEvents(List<EventsBeanX> events) {
                        this.events = events;
                    }

                    public void setKeys(List<KeysBeanX> keys) {
                        this.keys = keys;
                    }

                    public void setScenes(List<ScenesBeanX> scenes) {
                        this.scenes = scenes;
                    }

                    public void setCreatedAt(String createdAt) {
                        this.createdAt = createdAt;
                    }

                    public void setLastModifiedAt(String lastModifiedAt) {
                        this.lastModifiedAt = lastModifiedAt;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    /**
                     * Config entry of DeviceBeanX. Its field set matches ConfigsBean, including
                     * busKey and no nested device, with items of type ItemsBeanXXXXX.
                     */
                    public static class ConfigsBeanXX {
                        public String id;
                        public String deviceId;
                        public String name;
                        public String code;
                        /**
                         * min, max and step carry no ordering or sign check, and read 0 when
                         * unset.
                         */
                        public int min;
                        public int max;
                        public int step;
                        public String dataType;
                        public String unit;
                        public String valName;
                        public String remark;
                        public String val;
                        /**
                         * Null until set; the getter returns this list object itself.
                         */
                        public List<ItemsBeanXXXXX> items;
                        public String permissions;
                        public String createdAt;
                        public String lastModifiedAt;
                        public String pluginVersion;
                        public int version;
                        public int disabled;
                        public int sortNo;
                        public String busKey;

                        public String getId() {
                            return id;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getCode() {
                            return code;
                        }

                        public int getMin() {
                            return min;
                        }

                        public int getMax() {
                            return max;
                        }

                        public int getStep() {
                            return step;
                        }

                        public String getDataType() {
                            return dataType;
                        }

                        public String getUnit() {
                            return unit;
                        }

                        public String getValName() {
                            return valName;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getVal() {
                            return val;
                        }

                        public List<ItemsBeanXXXXX> getItems() {
                            return items;
                        }

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public int getVersion() {
                            return version;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public String getBusKey() {
                            return busKey;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setMin(int min) {
                            this.min = min;
                        }

                        public void setMax(int max) {
                            this.max = max;
                        }

                        public void setStep(int step) {
                            this.step = step;
                        }

                        public void setDataType(String dataType) {
                            this.dataType = dataType;
                        }

                        public void setUnit(String unit) {
                            this.unit = unit;
                        }

                        public void setValName(String valName) {
                            this.valName = valName;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setVal(String val) {
                            this.val = val;
                        }

                        public void setItems(List<ItemsBeanXXXXX> items) {
                            this.items = items;
                        }

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setBusKey(String busKey) {
                            this.busKey = busKey;
                        }

                        /**
                         * Entry of ConfigsBeanXX.items, with the same four fields as the other
                         * Items classes.
                         */
                        public static class ItemsBeanXXXXX {
                            public String key;
                            public String val;
                            public String valName;
                            public int disabled;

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

                            public void setKey(String key) {
                                this.key = key;
                            }

                            public void setVal(String val) {
                                this.val = val;
                            }

                            public void setValName(String valName) {
                                this.valName = valName;
                            }

                            public void setDisabled(int disabled) {
                                this.disabled = disabled;
                            }
                        }
                    }

                    /**
                     * Event entry of DeviceBeanX. It has the same field set as EventsBean, with
                     * args of type ArgsBeanXX.
                     */
                    public static class EventsBeanX {
                        public String id;
                        public String deviceId;
                        public String name;
                        public String code;
                        public String eventType;
                        public String remark;
                        public String permissions;
                        public String createdAt;
                        public String lastModifiedAt;
                        public String pluginVersion;
                        public int version;
                        public int disabled;
                        public int sortNo;
                        /**
                         * Kept in the given order; sortNo on each argument is not used to reorder
                         * it.
                         */
                        public List<ArgsBeanXX> args;

                        public String getId() {
                            return id;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getEventType() {
                            return eventType;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public int getVersion() {
                            return version;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public List<ArgsBeanXX> getArgs() {
                            return args;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setEventType(String eventType) {
                            this.eventType = eventType;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setArgs(List<ArgsBeanXX> args) {
                            this.args = args;
                        }

                        /**
                         * Argument of a DeviceBeanX event. It has the same field set as ArgsBean,
                         * with items of type ItemsBeanXXXXXX.
                         */
                        public static class ArgsBeanXX {
                            public String id;
                            public String name;
                            public String code;
                            public int min;
                            public int max;
                            public int step;
                            public String dataType;
                            public String unit;
                            public String valName;
                            public String remark;
                            public String val;
                            public int sortNo;
                            public List<ItemsBeanXXXXXX> items;

                            public String getId() {
                                return id;
                            }

                            public String getName() {
                                return name;
                            }

                            public String getCode() {
                                return code;
                            }

                            public int getMin() {
                                return min;
                            }

                            public int getMax() {
                                return max;
                            }

                            public int getStep() {
                                return step;
                            }

                            public String getDataType() {
                                return dataType;
                            }

                            public String getUnit() {
                                return unit;
                            }

                            public String getValName() {
                                return valName;
                            }

                            public String getRemark() {
                                return remark;
                            }

                            public String getVal() {
                                return val;
                            }

                            public List<ItemsBeanXXXXXX> getItems() {
                                return items;
                            }

                            public int getSortNo() {
                                return sortNo;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setCode(String code) {
                                this.code = code;
                            }

                            public void setMin(int min) {
                                this.min = min;
                            }

                            public void setMax(int max) {
                                this.max = max;
                            }

                            public void setStep(int step) {
                                this.step = step;
                            }

                            public void setDataType(String dataType) {
                                this.dataType = dataType;
                            }

                            public void setUnit(String unit) {
                                this.unit = unit;
                            }

                            public void setValName(String valName) {
                                this.valName = valName;
                            }

                            public void setRemark(String remark) {
                                this.remark = remark;
                            }

                            public void setVal(String val) {
                                this.val = val;
                            }

                            public void setItems(List<ItemsBeanXXXXXX> items) {
                                this.items = items;
                            }

                            public void setSortNo(int sortNo) {
                                this.sortNo = sortNo;
                            }

                            /**
                             * Entry of ArgsBeanXX.items, with the same four fields as the other
                             * Items classes.
                             */
                            public static class ItemsBeanXXXXXX {
                                public String key;
                                public String val;
                                public String valName;
                                public int disabled;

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

                                public void setKey(String key) {
                                    this.key = key;
                                }

                                public void setVal(String val) {
                                    this.val = val;
                                }

                                public void setValName(String valName) {
                                    this.valName = valName;
                                }

                                public void setDisabled(int disabled) {
                                    this.disabled = disabled;
                                }
                            }
                        }
                    }

                    /**
                     * Scene entry of DeviceBeanX. It has the same field set as ScenesBean,
                     * including the int onOff, with executeActions of type ExecuteActionsBeanX.
                     */
                    public static class ScenesBeanX {
                        public String id;
                        public String deviceId;
                        public String name;
                        public String pic;
                        public int onOff;
                        public int disabled;
                        public String remark;
                        public String createdAt;
                        public String lastModifiedAt;
                        /**
                         * Stored as given; actions are neither sorted by sortNo nor delayed here.
                         */
                        public List<ExecuteActionsBeanX> executeActions;

                        public String getId() {
                            return id;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getPic() {
                            return pic;
                        }

                        public int getOnOff() {
                            return onOff;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public List<ExecuteActionsBeanX> getExecuteActions() {
                            return executeActions;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setPic(String pic) {
                            this.pic = pic;
                        }

                        public void setOnOff(int onOff) {
                            this.onOff = onOff;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setExecuteActions(List<ExecuteActionsBeanX> executeActions) {
                            this.executeActions = executeActions;
                        }

                        /**
                         * Scene step under ScenesBeanX, with the same field set as
                         * ExecuteActionsBean.
                         */
                        public static class ExecuteActionsBeanX {
                            public String id;
                            /**
                             * Not checked against the id of the enclosing scene.
                             */
                            public String sceneId;
                            public int targetDelayMs;
                            public int sortNo;
                            public String targetActionType;
                            public String targetActionCode;
                            public String targetActionArg;
                            public String createdAt;
                            public String lastModifiedAt;

                            public String getId() {
                                return id;
                            }

                            public String getSceneId() {
                                return sceneId;
                            }

                            public int getTargetDelayMs() {
                                return targetDelayMs;
                            }

                            public int getSortNo() {
                                return sortNo;
                            }

                            public String getTargetActionType() {
                                return targetActionType;
                            }

                            public String getTargetActionCode() {
                                return targetActionCode;
                            }

                            public String getTargetActionArg() {
                                return targetActionArg;
                            }

                            public String getCreatedAt() {
                                return createdAt;
                            }

                            public String getLastModifiedAt() {
                                return lastModifiedAt;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setSceneId(String sceneId) {
                                this.sceneId = sceneId;
                            }

                            public void setTargetDelayMs(int targetDelayMs) {
                                this.targetDelayMs = targetDelayMs;
                            }

                            public void setSortNo(int sortNo) {
                                this.sortNo = sortNo;
                            }

                            public void setTargetActionType(String targetActionType) {
                                this.targetActionType = targetActionType;
                            }

                            public void setTargetActionCode(String targetActionCode) {
                                this.targetActionCode = targetActionCode;
                            }

                            public void setTargetActionArg(String targetActionArg) {
                                this.targetActionArg = targetActionArg;
                            }

                            public void setCreatedAt(String createdAt) {
                                this.createdAt = createdAt;
                            }

                            public void setLastModifiedAt(String lastModifiedAt) {
                                this.lastModifiedAt = lastModifiedAt;
                            }
                        }
                    }

                    /**
                     * Service entry of DeviceBeanX. It has the same field set as ServicesBean,
                     * with args of type ArgsBeanXXX.
                     */
                    public static class ServicesBeanX {
                        public String id;
                        public String deviceId;
                        public String name;
                        public String code;
                        public String callType;
                        public String remark;
                        public String permissions;
                        public String createdAt;
                        public String lastModifiedAt;
                        public String pluginVersion;
                        public int version;
                        public int disabled;
                        public int sortNo;
                        /**
                         * Null until set and returned as stored; order is kept as given.
                         */
                        public List<ArgsBeanXXX> args;

                        public String getId() {
                            return id;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getCallType() {
                            return callType;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public int getVersion() {
                            return version;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public List<ArgsBeanXXX> getArgs() {
                            return args;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setCallType(String callType) {
                            this.callType = callType;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setArgs(List<ArgsBeanXXX> args) {
                            this.args = args;
                        }

                        /**
                         * Argument of a DeviceBeanX service. It has the same field set as
                         * ArgsBeanX, with items of type ItemsBeanXXXXXXXX.
                         */
                        public static class ArgsBeanXXX {
                            public String id;
                            public String name;
                            public String code;
                            public int min;
                            public int max;
                            public int step;
                            public String dataType;
                            public String unit;
                            public String valName;
                            public String remark;
                            public String val;
                            public int sortNo;
                            public List<ItemsBeanXXXXXXXX> items;

                            public String getId() {
                                return id;
                            }

                            public String getName() {
                                return name;
                            }

                            public String getCode() {
                                return code;
                            }

                            public int getMin() {
                                return min;
                            }

                            public int getMax() {
                                return max;
                            }

                            public int getStep() {
                                return step;
                            }

                            public String getDataType() {
                                return dataType;
                            }

                            public String getUnit() {
                                return unit;
                            }

                            public String getValName() {
                                return valName;
                            }

                            public String getRemark() {
                                return remark;
                            }

                            public String getVal() {
                                return val;
                            }

                            public List<ItemsBeanXXXXXXXX> getItems() {
                                return items;
                            }

                            public int getSortNo() {
                                return sortNo;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setCode(String code) {
                                this.code = code;
                            }

                            public void setMin(int min) {
                                this.min = min;
                            }

                            public void setMax(int max) {
                                this.max = max;
                            }

                            public void setStep(int step) {
                                this.step = step;
                            }

                            public void setDataType(String dataType) {
                                this.dataType = dataType;
                            }

                            public void setUnit(String unit) {
                                this.unit = unit;
                            }

                            public void setValName(String valName) {
                                this.valName = valName;
                            }

                            public void setRemark(String remark) {
                                this.remark = remark;
                            }

                            public void setVal(String val) {
                                this.val = val;
                            }

                            public void setItems(List<ItemsBeanXXXXXXXX> items) {
                                this.items = items;
                            }

                            public void setSortNo(int sortNo) {
                                this.sortNo = sortNo;
                            }

                            /**
                             * Entry of ArgsBeanXXX.items, with the same four fields as the other
                             * Items classes.
                             */
                            public static class ItemsBeanXXXXXXXX {
                                public String key;
                                public String val;
                                public String valName;
                                public int disabled;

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

                                public void setKey(String key) {
                                    this.key = key;
                                }

                                public void setVal(String val) {
                                    this.val = val;
                                }

                                public void setValName(String valName) {
                                    this.valName = valName;
                                }

                                public void setDisabled(int disabled) {
                                    this.disabled = disabled;
                                }
                            }
                        }
                    }

                    /**
                     * Property entry of DeviceBeanX. Its field set matches PropertiesBean,
                     * including busKey and currentVal and no nested device, with items of type
                     * ItemsBeanXXXXXXX.
                     */
                    public static class PropertiesBeanX {
                        public String id;
                        public String deviceId;
                        public String name;
                        public String code;
                        public int min;
                        public int max;
                        public int step;
                        public String dataType;
                        public String unit;
                        public String valName;
                        public String remark;
                        public String val;
                        /**
                         * Stored separately from val; neither field is derived from the other.
                         */
                        public String currentVal;
                        public String permissions;
                        public String createdAt;
                        public String lastModifiedAt;
                        public String pluginVersion;
                        public int version;
                        public int disabled;
                        public int sortNo;
                        public String busKey;
                        /**
                         * Null until set; the getter returns this list object itself.
                         */
                        public List<ItemsBeanXXXXXXX> items;

                        public String getId() {
                            return id;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getCode() {
                            return code;
                        }

                        public int getMin() {
                            return min;
                        }

                        public int getMax() {
                            return max;
                        }

                        public int getStep() {
                            return step;
                        }

                        public String getDataType() {
                            return dataType;
                        }

                        public String getUnit() {
                            return unit;
                        }

                        public String getValName() {
                            return valName;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getVal() {
                            return val;
                        }

                        public String getCurrentVal() {
                            return currentVal;
                        }

                        public String getPermissions() {
                            return permissions;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public String getPluginVersion() {
                            return pluginVersion;
                        }

                        public int getVersion() {
                            return version;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public String getBusKey() {
                            return busKey;
                        }

                        public List<ItemsBeanXXXXXXX> getItems() {
                            return items;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setMin(int min) {
                            this.min = min;
                        }

                        public void setMax(int max) {
                            this.max = max;
                        }

                        public void setStep(int step) {
                            this.step = step;
                        }

                        public void setDataType(String dataType) {
                            this.dataType = dataType;
                        }

                        public void setUnit(String unit) {
                            this.unit = unit;
                        }

                        public void setValName(String valName) {
                            this.valName = valName;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setVal(String val) {
                            this.val = val;
                        }

                        public void setCurrentVal(String currentVal) {
                            this.currentVal = currentVal;
                        }

                        public void setPermissions(String permissions) {
                            this.permissions = permissions;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setPluginVersion(String pluginVersion) {
                            this.pluginVersion = pluginVersion;
                        }

                        public void setVersion(int version) {
                            this.version = version;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }

                        public void setBusKey(String busKey) {
                            this.busKey = busKey;
                        }

                        public void setItems(List<ItemsBeanXXXXXXX> items) {
                            this.items = items;
                        }

                        /**
                         * Entry of PropertiesBeanX.items, with the same four fields as the other
                         * Items classes.
                         */
                        public static class ItemsBeanXXXXXXX {
                            public String key;
                            public String val;
                            public String valName;
                            public int disabled;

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

                            public void setKey(String key) {
                                this.key = key;
                            }

                            public void setVal(String val) {
                                this.val = val;
                            }

                            public void setValName(String valName) {
                                this.valName = valName;
                            }

                            public void setDisabled(int disabled) {
                                this.disabled = disabled;
                            }
                        }
                    }

                    /**
                     * Key entry of DeviceBeanX with the same field set as KeysBean: no range
                     * fields, no items, no permissions and no version.
                     */
                    public static class KeysBeanX {
                        public String id;
                        public String deviceId;
                        public String name;
                        public String type;
                        public String val;
                        public String remark;
                        public String busKey;
                        /**
                         * code and busKey are plain strings with no uniqueness check across the
                         * keys list.
                         */
                        public String code;
                        public String createdAt;
                        public String lastModifiedAt;
                        public int disabled;
                        public int sortNo;

                        public String getId() {
                            return id;
                        }

                        public String getDeviceId() {
                            return deviceId;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getType() {
                            return type;
                        }

                        public String getVal() {
                            return val;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getBusKey() {
                            return busKey;
                        }

                        public String getCode() {
                            return code;
                        }

                        public String getCreatedAt() {
                            return createdAt;
                        }

                        public String getLastModifiedAt() {
                            return lastModifiedAt;
                        }

                        public int getDisabled() {
                            return disabled;
                        }

                        public int getSortNo() {
                            return sortNo;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setDeviceId(String deviceId) {
                            this.deviceId = deviceId;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public void setVal(String val) {
                            this.val = val;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setBusKey(String busKey) {
                            this.busKey = busKey;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setCreatedAt(String createdAt) {
                            this.createdAt = createdAt;
                        }

                        public void setLastModifiedAt(String lastModifiedAt) {
                            this.lastModifiedAt = lastModifiedAt;
                        }

                        public void setDisabled(int disabled) {
                            this.disabled = disabled;
                        }

                        public void setSortNo(int sortNo) {
                            this.sortNo = sortNo;
                        }
                    }
                }
            }
        }
    }
}
