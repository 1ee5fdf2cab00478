/*
 * Holds a scene and its actions, where each ActionsBean pairs a target action code and argument
 * with a description of the target property, and getActionDetail turns that pairing into one
 * display line. The line is a localized delay prefix computed from targetDelayMs, then the
 * property name, then a value text chosen by the property's dataType. Localized text comes from
 * MainApp's application instance, which must be ready before getActionDetail runs. getActions,
 * getExecuteTargetProperty and the property's getCode substitute empty values for missing ones;
 * the other getters return fields as stored.
 */
package com.priralia.onlink.bean;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExecuteSceneBean {

    public String accountId;
    public int areaType;
    public String createdAt;
    /**
     * disabled, homeDisplay and onOff are plain ints stored unchecked; nothing in this class reads
     * them.
     */
    public int disabled;
    public String floorId;
    public int homeDisplay;
    public String houseId;
    public String icon;
    public String iconSelected;
    public String id;
    public String lastModifiedAt;
    public String name;
    public int onOff;
    public String pic;
    public String roomId;
    public String sceneType;
    /**
     * Kept as a String, so comparing sort numbers as text would put "10" before "9".
     */
    public String sortNo;
    public String templateId;
    public String tenantId;
    public String version;
    public List<ActionsBean> actions;

    public String getAccountId() {
        return accountId;
    }

    /**
     * A null field yields a new empty list that is not stored, so additions to it are lost until
     * setActions is called; a non-null list is returned itself.
     */
    public List<ActionsBean> getActions() {
        if (actions == null) {
            return new ArrayList<>();
        }
        return actions;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getFloorId() {
        return floorId;
    }

    public int getHomeDisplay() {
        return homeDisplay;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconSelected() {
        return iconSelected;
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

    public String getRoomId() {
        return roomId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getSortNo() {
        return sortNo;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getVersion() {
        return version;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setHomeDisplay(int homeDisplay) {
        this.homeDisplay = homeDisplay;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One scene step; getActionDetail shows a value only when the target property's code equals
     * targetActionCode, otherwise just the delay prefix and property name.
     */
    public static class ActionsBean {

        public String createdAt;
        public String executeTarget;
        public String executeTargetName;
        public ExecuteTargetPropertyBean executeTargetProperty;
        public String executeType;
        public String id;
        public String lastModifiedAt;
        public String sceneId;
        public String sortNo;
        /**
         * The Boolean and Enum branches call equals on this, so it must be non-null there; for
         * Number, Double and Percentage it is the displayed number itself.
         */
        public String targetActionArg;
        public String targetActionCode;
        public String targetActionType;
        /**
         * Milliseconds; zero or a negative value selects the immediate-execution string instead of
         * a timed prefix.
         */
        public int targetDelayMs;
        public String version;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getExecuteTarget() {
            return executeTarget;
        }

        public String getExecuteTargetName() {
            return executeTargetName;
        }

        /**
         * A null field yields a new empty bean on every call that is not stored, so values set on
         * it are lost; its code then reads as empty through getCode, while name, dataType and
         * items stay null.
         */
        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            if (executeTargetProperty == null) return new ExecuteTargetPropertyBean();
            return executeTargetProperty;
        }

        public String getExecuteType() {
            return executeType;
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

        public String getSortNo() {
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

        public String getVersion() {
            return version;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setExecuteTarget(String executeTarget) {
            this.executeTarget = executeTarget;
        }

        public void setExecuteTargetName(String executeTargetName) {
            this.executeTargetName = executeTargetName;
        }

        public void setExecuteTargetProperty(ExecuteTargetPropertyBean executeTargetProperty) {
            this.executeTargetProperty = executeTargetProperty;
        }

        public void setExecuteType(String executeType) {
            this.executeType = executeType;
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

        public void setSortNo(String sortNo) {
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

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Delay examples, all using integer division: 0 or less picks the immediate string; 45000
         * gives 45 seconds; 60000 gives 60 seconds rather than 1 minute; 90000 gives 90000/1000/60
         * = 1 minute and 150000 gives 2, so leftover seconds are dropped; 500 gives 0 seconds.
         */
        public String getActionDetail() {
            // Delay shown in seconds up to one minute, in minutes beyond that
            String time = getTargetDelayMs() > 0 ? (getTargetDelayMs() <= 60000 ? String.format(MainApp.getAppInstance().getString(R.string.scene_device_delay_second), getTargetDelayMs() / 1000) : String.format(MainApp.getAppInstance().getString(R.string.scene_device_delay_minute), getTargetDelayMs() / 1000 / 60)) : MainApp.getAppInstance().getString(R.string.scene_device_delay_now);
            // Stays empty when the codes differ, when dataType matches no case, or when no item
            // key matches, leaving the line as delay plus property name.
            String action = "";
            // getCode swaps in an empty string whenever StringUtils.isNotEmpty rejects the code,
            // and a null targetActionCode simply makes equals return false.
            if (getExecuteTargetProperty().getCode().equals(getTargetActionCode())) {
                // Matched against exact, case-sensitive labels; switching on a String requires
                // dataType to be non-null, and unlisted types leave action empty.
                switch (getExecuteTargetProperty().getDataType()) {
                    case "Boolean":
                    case "Enum":
                        // Scans every item without stopping, so if two items share the key the
                        // later one's valName wins, e.g. arg "1" with keys "0", "1", "1" shows the
                        // third item; items must be non-null for these types.
                        for (int i = 0; i < getExecuteTargetProperty().getItems().size(); i++) {
                            if (getTargetActionArg().equals(getExecuteTargetProperty().getItems().get(i).getKey())) {
                                action = getExecuteTargetProperty().getItems().get(i).getValName();
                            }
                        }
                        break;
                    case "String":
                    case "DataTime":
                        // These types show the property's own stored val, not targetActionArg.
                        action = getExecuteTargetProperty().getVal();
                        break;
                    case "Number":
                    case "Double":
                    case "Percentage":
                        // The argument is joined to the unit with no space, e.g. arg 50 and unit %
                        // give 50%.
                        action = getTargetActionArg() + getExecuteTargetProperty().getUnit();
                        break;
                }
            }
            // The three parts are concatenated without separators, so any spacing has to come from
            // the localized delay strings or the names themselves.
            return time + getExecuteTargetProperty().getName() + action;
        }

        /**
         * Describes the property an action targets; getActionDetail reads code, dataType, items,
         * name, unit and val, while the rest is only stored.
         */
        public static class ExecuteTargetPropertyBean {

            public String code;
            public String createdAt;
            public String dataType;
            public String deviceId;
            public int disabled;
            public String id;
            public String lastModifiedAt;
            /**
             * max and min are kept as Strings while step is an int; nothing here parses them or
             * relates them to each other.
             */
            public String max;
            public String min;
            public String name;
            public String permissions;
            public String sortNo;
            public int step;
            public String unit;
            public String val;
            /**
             * Choice list used for Boolean and Enum types; getItems returns it as stored, possibly
             * null.
             */
            public List<ItemsBean> items;

            /**
             * Unlike the other getters, this maps a code rejected by StringUtils.isNotEmpty to an
             * empty string, which getActionDetail relies on when it calls equals on the result.
             */
            public String getCode() {
                return StringUtils.isNotEmpty(code) ? code : "";
            }

            public String getCreatedAt() {
                return createdAt;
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

            public String getLastModifiedAt() {
                return lastModifiedAt;
            }

            public String getMax() {
                return max;
            }

            public String getMin() {
                return min;
            }

            public String getName() {
                return name;
            }

            public String getPermissions() {
                return permissions;
            }

            public String getSortNo() {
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

            public List<ItemsBean> getItems() {
                return items;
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

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One choice: getActionDetail matches key against the action argument and shows
             * valName, while val and disabled play no part in that lookup.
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
    }
}
