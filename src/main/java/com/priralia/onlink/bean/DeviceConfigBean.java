/*
 * Holds one configuration entry for a device as a tree of plain mutable objects: the top level
 * keeps the entry's own values and a nested device record, and that record holds five lists of
 * events, properties, scenes, services and configs, each with deeper lists of args, items or
 * actions. No code here fetches, checks or converts data; every setter stores its argument as
 * given and every getter hands back the stored value. The one exception is the top-level items
 * getter, which swaps a null list for an empty one. Since every field is public, code may also
 * read or write fields directly without going through any accessor.
 */
package com.priralia.onlink.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder whose fields sit next to a nested DeviceBean. All fields are public and start
 * at Java defaults (null for objects, 0 for ints) until something assigns them. The class has no
 * constructor logic, equals, hashCode or toString of its own, so two instances with identical
 * values still compare unequal under equals and print as identity strings.
 */
public class DeviceConfigBean {

    /**
     * Identifier kept as a String; the class neither generates nor checks it, so null, empty or
     * duplicate ids pass through unchanged.
     */
    public String id;
    public String remark;
    /**
     * Both timestamps are plain Strings, so no parsing, time zone handling or ordering is applied;
     * any comparison by time has to convert them first, and a string compare only matches time
     * order if every value shares one fixed-width format.
     */
    public String createdAt;
    public String lastModifiedAt;
    /**
     * Stored separately from the device object below; setting one never updates the other, so
     * deviceId and device.id can disagree (for example deviceId "A" while device.id is "B") and
     * callers must decide which one to trust.
     */
    public String deviceId;
    /**
     * Whole nested device record, null until assigned; reading any of its fields through
     * getDevice() without a null check throws NullPointerException when the entry was filled
     * without it.
     */
    public DeviceBean device;
    public String code;
    public String name;
    /**
     * Current value and its label are Strings while min, max and step below are ints, so range
     * checks need a numeric parse first; a non-numeric val such as "on" cannot be compared against
     * min and max at all.
     */
    public String val;
    public String valName;
    public String dataType;
    public String unit;
    /**
     * min, max and step are raw ints with no enforced relation: nothing stops min above max or a
     * zero or negative step, and an instance where none were set reports 0, 0 and 0, which looks
     * the same as an explicit zero range.
     */
    public int min;
    public int max;
    public int step;
    public String pluginVersion;
    /**
     * Held as one opaque String; this class never splits or interprets it, so any meaning of its
     * contents lives outside this file.
     */
    public String permissions;
    /**
     * Ordering key only; this class never sorts anything by it, so any list of these entries keeps
     * whatever order it was built in.
     */
    public int sortNo;
    /**
     * Here version is an int, while DeviceBean.version further down is a String; copying between
     * the two needs an explicit conversion and cannot be a plain assignment.
     */
    public int version;
    /**
     * Stored as a raw int rather than a boolean; the class gives no meaning to particular values,
     * so an unset field reads as 0 just like an explicit 0.
     */
    public int disabled;
    /**
     * May be null when never assigned; read it through getItems() to get the null-to-empty
     * fallback, because direct field access skips that guard.
     */
    public List<ItemsBean> items;

    public String getId() {
        return id;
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

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }

    public String getValName() {
        return valName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getUnit() {
        return unit;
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

    public String getPluginVersion() {
        return pluginVersion;
    }

    public String getPermissions() {
        return permissions;
    }

    public int getSortNo() {
        return sortNo;
    }

    public int getVersion() {
        return version;
    }

    public int getDisabled() {
        return disabled;
    }

    /**
     * Unlike every other list getter in this file, this one never returns null. When items is null
     * it builds a new empty ArrayList on each call without storing it, so getItems().add(x) on an
     * unset entry is lost: the next call returns another fresh empty list. When items is set, the
     * stored list itself comes back and changes to it are visible through the field.
     */
    public List<ItemsBean> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setValName(String valName) {
        this.valName = valName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    /**
     * Stores the caller's list reference itself, so later changes by either side show through the
     * other; passing null puts getItems() back on its empty-list fallback, and an empty list and
     * null then look alike to getItems() callers.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, so instances hold no reference to an enclosing DeviceConfigBean and can
     * be created or shared on their own; several config entries may point at one DeviceBean
     * object, in which case a change made through one is seen by all.
     */
    public static class DeviceBean {

        public String id;
        /**
         * Unlike the int version fields of the other beans in this file, this one is a String, so
         * numeric comparison of versions needs parsing and a value like "" or null is possible.
         */
        public String version;
        public String remark;
        public String createdAt;
        public String lastModifiedAt;
        public String code;
        public String name;
        public String busKey;
        /**
         * parentCode and gatewayCode are just Strings; nothing here resolves them to other
         * DeviceBean objects or checks that they match any existing code.
         */
        public String parentCode;
        public String gatewayCode;
        public String supplier;
        public String brand;
        public String icon;
        public String iconSelected;
        public String deviceType;
        public String originalDeviceType;
        public String protocol;
        /**
         * These numeric fields (node type, tenant, house, room, floor ids and flags) are raw ints
         * defaulting to 0, so an unset id cannot be told apart from an id of 0 without extra
         * information.
         */
        public int nodeType;
        public int tenantId;
        public int houseId;
        public int houseRoomId;
        public int sortNo;
        public int disabled;
        public int showType;
        /**
         * Raw int status; the class attaches no meaning to its values and does not tie it to any
         * other field.
         */
        public int offline;
        public int houseFloorId;
        /**
         * Floor and room names are kept beside houseFloorId and houseRoomId without any link;
         * updating an id leaves the matching name unchanged, so the pair can drift apart.
         */
        public String houseFloorName;
        public String houseRoomName;
        public String password;
        /**
         * All five lists start as null and their getters return them as they are, with no empty
         * fallback like the top-level getItems(), so iterating getEvents(), getProperties(),
         * getScenes(), getServices() or getConfigs() on an unset device throws
         * NullPointerException.
         */
        public List<EventsBean> events;
        public List<PropertiesBean> properties;
        public List<ScenesBean> scenes;
        public List<ServicesBean> services;
        public List<ConfigsBean> configs;

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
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

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getBusKey() {
            return busKey;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getGatewayCode() {
            return gatewayCode;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getBrand() {
            return brand;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconSelected() {
            return iconSelected;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getOriginalDeviceType() {
            return originalDeviceType;
        }

        public String getProtocol() {
            return protocol;
        }

        public int getNodeType() {
            return nodeType;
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

        public int getSortNo() {
            return sortNo;
        }

        public int getDisabled() {
            return disabled;
        }

        public int getShowType() {
            return showType;
        }

        public int getOffline() {
            return offline;
        }

        public int getHouseFloorId() {
            return houseFloorId;
        }

        public String getHouseFloorName() {
            return houseFloorName;
        }

        public String getHouseRoomName() {
            return houseRoomName;
        }

        public String getPassword() {
            return password;
        }

        /**
         * Returns the stored list or null; callers must check before looping.
         */
        public List<EventsBean> getEvents() {
            return events;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public List<ScenesBean> getScenes() {
            return scenes;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public List<ConfigsBean> getConfigs() {
            return configs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVersion(String version) {
            this.version = version;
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

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBusKey(String busKey) {
            this.busKey = busKey;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setGatewayCode(String gatewayCode) {
            this.gatewayCode = gatewayCode;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconSelected(String iconSelected) {
            this.iconSelected = iconSelected;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setOriginalDeviceType(String originalDeviceType) {
            this.originalDeviceType = originalDeviceType;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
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

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        public void setHouseFloorId(int houseFloorId) {
            this.houseFloorId = houseFloorId;
        }

        public void setHouseFloorName(String houseFloorName) {
            this.houseFloorName = houseFloorName;
        }

        public void setHouseRoomName(String houseRoomName) {
            this.houseRoomName = houseRoomName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Like the other list setters, stores the given reference without copying or null
         * checking, so the device and the caller share one list object.
         */
        public void setEvents(List<EventsBean> events) {
            this.events = events;
        }

        public void setProperties(List<PropertiesBean> properties) {
            this.properties = properties;
        }

        public void setScenes(List<ScenesBean> scenes) {
            this.scenes = scenes;
        }

        public void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        public void setConfigs(List<ConfigsBean> configs) {
            this.configs = configs;
        }

        /**
         * Describes one property of the device. It holds both val and currentVal as independent
         * Strings; setting one never changes the other, so code that needs a single value has to
         * pick which field applies.
         */
        public static class PropertiesBean {

            public String id;
            /**
             * An int version here, in contrast to the String version on the enclosing DeviceBean.
             */
            public int version;
            public String remark;
            public String createdAt;
            public String lastModifiedAt;
            public String code;
            public String name;
            /**
             * busKey appears here, on DeviceBean and on ConfigsBean, but not on the top-level
             * DeviceConfigBean, so copying a property or config into a top-level entry has nowhere
             * to put it.
             */
            public String busKey;
            public String dataType;
            public String val;
            /**
             * Second value slot beside val; both default to null and are never reconciled by this
             * class.
             */
            public String currentVal;
            public String valName;
            public String unit;
            /**
             * Same unchecked int range triple as the top-level fields: min, max and step are not
             * validated against each other or against val.
             */
            public int min;
            public int max;
            public int step;
            public String pluginVersion;
            public String permissions;
            public int sortNo;
            public int disabled;
            /**
             * Plain String link to a device; it is not compared with the enclosing DeviceBean's
             * id, so a property can carry a deviceId that differs from its owner.
             */
            public String deviceId;
            public List<ItemsBean> items;

            public String getId() {
                return id;
            }

            public int getVersion() {
                return version;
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

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getBusKey() {
                return busKey;
            }

            public String getDataType() {
                return dataType;
            }

            public String getVal() {
                return val;
            }

            public String getCurrentVal() {
                return currentVal;
            }

            public String getValName() {
                return valName;
            }

            public String getUnit() {
                return unit;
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

            public String getPluginVersion() {
                return pluginVersion;
            }

            public String getPermissions() {
                return permissions;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getDeviceId() {
                return deviceId;
            }

            /**
             * Returns null when unset, unlike DeviceConfigBean.getItems(); guard before iterating.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setVersion(int version) {
                this.version = version;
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

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBusKey(String busKey) {
                this.busKey = busKey;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public void setCurrentVal(String currentVal) {
                this.currentVal = currentVal;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            public void setPluginVersion(String pluginVersion) {
                this.pluginVersion = pluginVersion;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Same four fields as the other ItemsBean classes in this file, but a distinct Java
             * type, so a List of this type cannot be assigned to a field typed with another
             * ItemsBean; values must be copied field by field.
             */
            public static class ItemsBean {

                public String val;
                public String valName;
                public String key;
                /**
                 * Raw int per option with no meaning applied here; an option never assigned reads
                 * as 0.
                 */
                public int disabled;

                public String getVal() {
                    return val;
                }

                public String getValName() {
                    return valName;
                }

                public String getKey() {
                    return key;
                }

                public int getDisabled() {
                    return disabled;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }
            }
        }

        /**
         * Describes one scene attached to the device, with its ordered list of actions held in
         * executeActions; the list is null until set and getExecuteActions() returns it unguarded.
         */
        public static class ScenesBean {

            public String id;
            public String remark;
            public String createdAt;
            public String lastModifiedAt;
            public String deviceId;
            public String name;
            public String pic;
            /**
             * Stored as a raw int rather than a boolean; nothing here restricts it to two values.
             */
            public int onOff;
            public int disabled;
            /**
             * Order of actions is the list order; the sortNo on each action is not used to sort
             * this list anywhere in this class.
             */
            public List<ExecuteActionsBean> executeActions;

            public String getId() {
                return id;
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

            public List<ExecuteActionsBean> getExecuteActions() {
                return executeActions;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setExecuteActions(List<ExecuteActionsBean> executeActions) {
                this.executeActions = executeActions;
            }

            /**
             * One step within a scene. Its sceneId is a separate String from the owning
             * ScenesBean's id, and nothing keeps them equal, so an action moved between scenes
             * keeps its old sceneId unless updated by hand.
             */
            public static class ExecuteActionsBean {

                public String id;
                public String sceneId;
                /**
                 * Type, code and argument are all opaque Strings; the class does not check that
                 * they form a valid combination or that the argument fits the code.
                 */
                public String targetActionType;
                public String targetActionCode;
                public String targetActionArg;
                /**
                 * An int, so values run up to Integer.MAX_VALUE (2147483647) and negative numbers
                 * are accepted unchanged; nothing here waits, schedules or checks this value.
                 */
                public int targetDelayMs;
                /**
                 * Ordering key carried with the action; since the class never sorts, two actions
                 * with equal sortNo keep the order of the containing list.
                 */
                public int sortNo;
                public String createdAt;
                public String lastModifiedAt;

                public String getId() {
                    return id;
                }

                public String getSceneId() {
                    return sceneId;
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

                public int getTargetDelayMs() {
                    return targetDelayMs;
                }

                public int getSortNo() {
                    return sortNo;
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

                public void setTargetActionType(String targetActionType) {
                    this.targetActionType = targetActionType;
                }

                public void setTargetActionCode(String targetActionCode) {
                    this.targetActionCode = targetActionCode;
                }

                public void setTargetActionArg(String targetActionArg) {
                    this.targetActionArg = targetActionArg;
                }

                public void setTargetDelayMs(int targetDelayMs) {
                    this.targetDelayMs = targetDelayMs;
                }

                public void setSortNo(int sortNo) {
                    this.sortNo = sortNo;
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
         * Describes one callable service of the device. Its args list holds ServicesBean.ArgsBean
         * objects, a different type from EventsBean.ArgsBean even though the two declare the same
         * fields.
         */
        public static class ServicesBean {

            public String id;
            public int version;
            public String remark;
            public String createdAt;
            public String lastModifiedAt;
            public String code;
            public String name;
            /**
             * Opaque String; no set of allowed values is enforced here.
             */
            public String callType;
            public String pluginVersion;
            public String permissions;
            public int sortNo;
            public int disabled;
            public String deviceId;
            /**
             * Null until assigned, and getArgs() returns it without a fallback.
             */
            public List<ArgsBean> args;

            public String getId() {
                return id;
            }

            public int getVersion() {
                return version;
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

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCallType() {
                return callType;
            }

            public String getPluginVersion() {
                return pluginVersion;
            }

            public String getPermissions() {
                return permissions;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public List<ArgsBean> getArgs() {
                return args;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setVersion(int version) {
                this.version = version;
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

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCallType(String callType) {
                this.callType = callType;
            }

            public void setPluginVersion(String pluginVersion) {
                this.pluginVersion = pluginVersion;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setArgs(List<ArgsBean> args) {
                this.args = args;
            }

            /**
             * One argument of a service, carrying a value, type, unit, an int range and an
             * optional list of options; the range ints are unchecked, and val being a String means
             * a numeric argument has to be parsed before it is checked against min and max.
             */
            public static class ArgsBean {

                public String val;
                public String code;
                public String name;
                public String dataType;
                public String unit;
                public int min;
                public int max;
                public int step;
                public String id;
                public String remark;
                public String createdAt;
                public String lastModifiedAt;
                public int sortNo;
                /**
                 * valName sits next to val with no link, so changing val leaves the old label in
                 * place unless both are set together.
                 */
                public String valName;
                /**
                 * Null until assigned; the getter below returns it as is.
                 */
                public List<ItemsBean> items;

                public String getVal() {
                    return val;
                }

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getDataType() {
                    return dataType;
                }

                public String getUnit() {
                    return unit;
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

                public String getId() {
                    return id;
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

                public int getSortNo() {
                    return sortNo;
                }

                public String getValName() {
                    return valName;
                }

                /**
                 * May return null; callers must check before iterating the argument's options.
                 */
                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDataType(String dataType) {
                    this.dataType = dataType;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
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

                public void setId(String id) {
                    this.id = id;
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

                public void setSortNo(int sortNo) {
                    this.sortNo = sortNo;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * Option entry for a service argument; structurally the same as the other
                 * ItemsBean classes here but not type-compatible with them.
                 */
                public static class ItemsBean {

                    public String val;
                    public String valName;
                    /**
                     * key, val and valName are three separate Strings; the class does not check
                     * that keys are unique within a list, so duplicates are kept.
                     */
                    public String key;
                    public int disabled;

                    public String getVal() {
                        return val;
                    }

                    public String getValName() {
                        return valName;
                    }

                    public String getKey() {
                        return key;
                    }

                    public int getDisabled() {
                        return disabled;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }

                    public void setValName(String valName) {
                        this.valName = valName;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setDisabled(int disabled) {
                        this.disabled = disabled;
                    }
                }
            }
        }

        /**
         * Describes one event the device can report, with its args list of EventsBean.ArgsBean;
         * apart from eventType replacing callType, its fields match ServicesBean, yet the two
         * types are unrelated and not interchangeable.
         */
        public static class EventsBean {

            public String id;
            public int version;
            public String remark;
            public String createdAt;
            public String lastModifiedAt;
            public String code;
            public String name;
            /**
             * Opaque String; nothing here checks it against any known set of types.
             */
            public String eventType;
            public String pluginVersion;
            public String permissions;
            public int sortNo;
            public int disabled;
            public String deviceId;
            /**
             * Null until assigned; getArgs() hands it back unguarded.
             */
            public List<ArgsBean> args;

            public String getId() {
                return id;
            }

            public int getVersion() {
                return version;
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

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getEventType() {
                return eventType;
            }

            public String getPluginVersion() {
                return pluginVersion;
            }

            public String getPermissions() {
                return permissions;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public List<ArgsBean> getArgs() {
                return args;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setVersion(int version) {
                this.version = version;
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

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setEventType(String eventType) {
                this.eventType = eventType;
            }

            public void setPluginVersion(String pluginVersion) {
                this.pluginVersion = pluginVersion;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setArgs(List<ArgsBean> args) {
                this.args = args;
            }

            /**
             * Argument of an event. It declares the same fields as ServicesBean.ArgsBean, only
             * listed in a different order; declaration order has no effect on the accessors, but
             * the two remain separate types.
             */
            public static class ArgsBean {

                public String val;
                public String code;
                public String name;
                public String dataType;
                /**
                 * Declared early here, unlike in ServicesBean.ArgsBean; starts null like the other
                 * lists.
                 */
                public List<ItemsBean> items;
                public String unit;
                public int min;
                public int max;
                public int step;
                public String id;
                public String remark;
                public String createdAt;
                public String lastModifiedAt;
                public int sortNo;
                public String valName;

                public String getVal() {
                    return val;
                }

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getDataType() {
                    return dataType;
                }

                /**
                 * Returns null when unset; check before iterating.
                 */
                public List<ItemsBean> getItems() {
                    return items;
                }

                public String getUnit() {
                    return unit;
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

                public String getId() {
                    return id;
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

                public int getSortNo() {
                    return sortNo;
                }

                public String getValName() {
                    return valName;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDataType(String dataType) {
                    this.dataType = dataType;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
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

                public void setId(String id) {
                    this.id = id;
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

                public void setSortNo(int sortNo) {
                    this.sortNo = sortNo;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }

                /**
                 * Option entry for an event argument, the fourth of five same-shaped ItemsBean
                 * classes in this file; each is its own type.
                 */
                public static class ItemsBean {

                    public String val;
                    public String valName;
                    public String key;
                    /**
                     * Raw int with no meaning assigned here; defaults to 0.
                     */
                    public int disabled;

                    public String getVal() {
                        return val;
                    }

                    public String getValName() {
                        return valName;
                    }

                    public String getKey() {
                        return key;
                    }

                    public int getDisabled() {
                        return disabled;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }

                    public void setValName(String valName) {
                        this.valName = valName;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setDisabled(int disabled) {
                        this.disabled = disabled;
                    }
                }
            }
        }

        /**
         * One config entry held inside a device. Its fields are those of the top-level
         * DeviceConfigBean minus the nested device and plus busKey, yet no method converts between
         * the two, so moving data across means copying each field and rebuilding the items list
         * with the other ItemsBean type.
         */
        public static class ConfigsBean {

            public String id;
            /**
             * int version, matching the top-level bean but not the String version on DeviceBean.
             */
            public int version;
            public String remark;
            public String createdAt;
            public String lastModifiedAt;
            public String code;
            public String name;
            public String dataType;
            public String val;
            public String valName;
            public String unit;
            public int min;
            public int max;
            public int step;
            public String pluginVersion;
            public String permissions;
            public int sortNo;
            public int disabled;
            /**
             * Not checked against the enclosing DeviceBean's id; a mismatch is stored as is.
             */
            public String deviceId;
            public String busKey;
            /**
             * Null until assigned; unlike the top-level items field, reading it through getItems()
             * gives no empty fallback.
             */
            public List<ItemsBean> items;

            public String getId() {
                return id;
            }

            public int getVersion() {
                return version;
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

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getDataType() {
                return dataType;
            }

            public String getVal() {
                return val;
            }

            public String getValName() {
                return valName;
            }

            public String getUnit() {
                return unit;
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

            public String getPluginVersion() {
                return pluginVersion;
            }

            public String getPermissions() {
                return permissions;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getBusKey() {
                return busKey;
            }

            /**
             * Returns the stored list or null, so code that treats this like
             * DeviceConfigBean.getItems() will hit a NullPointerException on an unset entry.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setVersion(int version) {
                this.version = version;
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

            public void setCode(String code) {
                this.code = code;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            public void setPluginVersion(String pluginVersion) {
                this.pluginVersion = pluginVersion;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setBusKey(String busKey) {
                this.busKey = busKey;
            }

            /**
             * Keeps the caller's reference; later changes to that list show up here.
             */
            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Option entry for a device config; same four fields as its siblings and equally not
             * assignable to them.
             */
            public static class ItemsBean {

                public String val;
                public String valName;
                public String key;
                public int disabled;

                public String getVal() {
                    return val;
                }

                public String getValName() {
                    return valName;
                }

                public String getKey() {
                    return key;
                }

                public int getDisabled() {
                    return disabled;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }
            }
        }
    }

    /**
     * The option type used by the top-level items list and returned by
     * DeviceConfigBean.getItems(); it shares its simple name with four nested classes, so imports
     * and qualified names decide which ItemsBean a piece of code refers to.
     */
    public static class ItemsBean {

        public String val;
        public String valName;
        /**
         * key is a plain String beside val and valName; nothing enforces that it is present or
         * unique within the list.
         */
        public String key;
        /**
         * Raw int with no meaning applied here; an option built without setting it reads as 0.
         */
        public int disabled;

        public String getVal() {
            return val;
        }

        public String getValName() {
            return valName;
        }

        public String getKey() {
            return key;
        }

        public int getDisabled() {
            return disabled;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public void setValName(String valName) {
            this.valName = valName;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }
    }
}
