/*
 * Holds one automation record, with its name, house, timing window and bookkeeping fields, plus
 * two lists of nested beans: the steps it runs (ActionsBean) and the conditions that trigger it
 * (ConditionsBean). Each step and condition carries a nested property bean that describes the
 * device property it targets, and that bean holds a list of ItemsBean values. Most members are
 * plain getters and setters over public fields. The top-level list getters and the step's property
 * getter substitute empty objects for null. ActionsBean.getActionDetail is the one method with
 * real logic: it turns a step's delay, type, property and argument into a localized display
 * string.
 */
package com.priralia.onlink.bean;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public as well as having accessors, so code that reads a field directly sees the raw
 * null instead of the empty fallbacks that getActions and getConditions supply.
 */
public class ExecuteSmartBean {
    public String name;
    public String houseId;
    public int conditionMode;
    public String executeStartTime;
    public String pic;
    public String sortNo;
    public int disabled;
    public String version;
    public String id;
    public String tenantId;
    public String executeEndTime;
    public String repeated;
    public String createdAt;
    public String icon;
    public String lastModifiedAt;
    public String accountId;
    /**
     * May be null when no actions were set; read it through getActions to get an empty list in
     * that case.
     */
    public List<ActionsBean> actions;
    public List<ConditionsBean> conditions;
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
    public String getHouseId() {
        return houseId;
    }

    public void setConditionMode(int conditionMode) {
        this.conditionMode = conditionMode;
    }
    public int getConditionMode() {
        return conditionMode;
    }

    public void setExecuteStartTime(String executeStartTime) {
        this.executeStartTime = executeStartTime;
    }
    public String getExecuteStartTime() {
        return executeStartTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getPic() {
        return pic;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
    public String getSortNo() {
        return sortNo;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }
    public int getDisabled() {
        return disabled;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    public String getVersion() {
        return version;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    public String getTenantId() {
        return tenantId;
    }

    public void setExecuteEndTime(String executeEndTime) {
        this.executeEndTime = executeEndTime;
    }
    public String getExecuteEndTime() {
        return executeEndTime;
    }

    public void setRepeated(String repeated) {
        this.repeated = repeated;
    }
    public String getRepeated() {
        return repeated;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public String getCreatedAt() {
        return createdAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIcon() {
        return icon;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }
    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
    public String getAccountId() {
        return accountId;
    }

    /**
     * When actions is null this builds a new empty ArrayList on every call and does not store it,
     * so adding to the returned list changes nothing in the bean; call setActions first if
     * elements must be kept. When actions is non-null the stored list itself is returned, so
     * changes to it are visible in the bean.
     */
    public List<ActionsBean> getActions() {
        return actions==null?new ArrayList<ActionsBean>():actions;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }
    /**
     * Same fallback as getActions: a null field gives a fresh, unstored empty list on each call,
     * and a non-null field is returned as the live stored list.
     */
    public List<ConditionsBean> getConditions() {
        return conditions==null?new ArrayList<ConditionsBean>():conditions;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    /**
     * One step of the record; it is the only nested type here with display logic
     * (getActionDetail), and its property getter never returns null.
     */
    public static class ActionsBean {
        public String executeTarget;
        public String executeTargetName;
        public String targetActionArg;
        public String targetActionType;
        public String smartId;
        public String sortNo;
        /**
         * Read through getExecuteTargetProperty, which swaps a null here for a blank bean so that
         * getActionDetail can call methods on it without a null check.
         */
        public ExecuteTargetPropertyBean executeTargetProperty;
        public String executeType;
        public String targetActionCode;
        public String id;
        /**
         * getActionDetail treats this as milliseconds: it divides by 1000 for seconds, or by 1000
         * and then 60 for minutes; zero or a negative value counts as no delay.
         */
        public int targetDelayMs;
        public String version;
        public String lastModifiedAt;
        public String createdAt;

        public void setExecuteTarget(String executeTarget) {
            this.executeTarget = executeTarget;
        }
        public String getExecuteTarget() {
            return executeTarget;
        }

        public void setExecuteTargetName(String executeTargetName) {
            this.executeTargetName = executeTargetName;
        }
        public String getExecuteTargetName() {
            return executeTargetName;
        }

        public void setTargetActionArg(String targetActionArg) {
            this.targetActionArg = targetActionArg;
        }
        public String getTargetActionArg() {
            return targetActionArg;
        }

        public void setTargetActionType(String targetActionType) {
            this.targetActionType = targetActionType;
        }
        public String getTargetActionType() {
            return targetActionType;
        }

        public void setSmartId(String smartId) {
            this.smartId = smartId;
        }
        public String getSmartId() {
            return smartId;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }
        public String getSortNo() {
            return sortNo;
        }

        /**
         * A null field yields a new blank ExecuteTargetPropertyBean that is not stored, so setting
         * values on it is lost. On that blank bean getCode returns "", so the code match in
         * getActionDetail succeeds only when targetActionCode is also "".
         */
        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            return executeTargetProperty==null?new ExecuteTargetPropertyBean():executeTargetProperty;
        }

        public void setExecuteTargetProperty(ExecuteTargetPropertyBean executeTargetProperty) {
            this.executeTargetProperty = executeTargetProperty;
        }

        public void setExecuteType(String executeType) {
            this.executeType = executeType;
        }
        public String getExecuteType() {
            return executeType;
        }

        public void setTargetActionCode(String targetActionCode) {
            this.targetActionCode = targetActionCode;
        }
        public String getTargetActionCode() {
            return targetActionCode;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setTargetDelayMs(int targetDelayMs) {
            this.targetDelayMs = targetDelayMs;
        }
        public int getTargetDelayMs() {
            return targetDelayMs;
        }

        public void setVersion(String version) {
            this.version = version;
        }
        public String getVersion() {
            return version;
        }

        public void setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
        }
        public String getLastModifiedAt() {
            return lastModifiedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * Describes the device property an action targets. It is a separate type from
         * ConditionsBean.ExecuteTargetPropertyBean and, unlike that one, also carries step, min
         * and max.
         */
        public static class ExecuteTargetPropertyBean {
            public String dataType;
            public String permissions;
            public String name;
            public String deviceId;
            public String code;
            public String sortNo;
            public int disabled;
            public String createdAt;
            public String lastModifiedAt;
            /**
             * The selectable values of the property. getActionDetail searches them by key for
             * Boolean and Enum types, and the getter returns the field as stored, with no
             * empty-list fallback.
             */
            public List<ItemsBean> items;
            public String id;
            public String val;
            public String unit;
            public int step;
            public String min;
            public String max;

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }
            public String getDataType() {
                return dataType;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }
            public String getPermissions() {
                return permissions;
            }

            public void setName(String name) {
                this.name = name;
            }
            public String getName() {
                return name;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }
            public String getDeviceId() {
                return deviceId;
            }

            public void setCode(String code) {
                this.code = code;
            }
            /**
             * Returns code only when StringUtils.isNotEmpty accepts it and "" otherwise, so
             * callers get a String that is never null and can compare it with equals on this side.
             * For example, a stored null code reads as "".
             */
            public String getCode() {
                return StringUtils.isNotEmpty(code)?code:"";
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }
            public String getSortNo() {
                return sortNo;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }
            public int getDisabled() {
                return disabled;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }
            public String getCreatedAt() {
                return createdAt;
            }

            public void setLastModifiedAt(String lastModifiedAt) {
                this.lastModifiedAt = lastModifiedAt;
            }
            public String getLastModifiedAt() {
                return lastModifiedAt;
            }

            /**
             * Returned exactly as stored, which can be null, unlike the list getters on the
             * top-level bean.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setId(String id) {
                this.id = id;
            }
            public String getId() {
                return id;
            }

            public void setVal(String val) {
                this.val = val;
            }
            public String getVal() {
                return val;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
            public String getUnit() {
                return unit;
            }

            public void setStep(int step) {
                this.step = step;
            }
            public int getStep() {
                return step;
            }

            public void setMin(String min) {
                this.min = min;
            }
            public String getMin() {
                return min;
            }

            public void setMax(String max) {
                this.max = max;
            }
            public String getMax() {
                return max;
            }

            /**
             * One selectable value of a property. getActionDetail compares key with the step's
             * targetActionArg and appends valName to the property name when they match.
             */
            public static class ItemsBean {
                public int disabled;
                public String val;
                public String valName;
                public String key;

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }
                public int getDisabled() {
                    return disabled;
                }

                public void setVal(String val) {
                    this.val = val;
                }
                public String getVal() {
                    return val;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }
                public String getValName() {
                    return valName;
                }

                public void setKey(String key) {
                    this.key = key;
                }
                public String getKey() {
                    return key;
                }
            }
        }

    /**
     * Builds the text as a delay prefix followed by a detail part. All fixed wording comes from
     * string resources read through MainApp.getAppInstance(), so that instance must be available
     * when this runs.
     */
    public String getActionDetail(){
        // Picks the delay text by range. At 45000 ms the seconds format gets 45. At exactly 60000
        // ms the seconds branch still applies, giving 60. At 90000 ms the minutes format gets
        // 90000/1000/60 = 1, because integer division drops the half minute. At 500 ms the seconds
        // format gets 0. A delay of 0 or less uses the Home_now_expend string instead.
        String delay = getTargetDelayMs()>0?
                getTargetDelayMs()<=60000 ? String.format(MainApp.getAppInstance().getString(R.string.delay_sec),(getTargetDelayMs()/1000)) : String.format(MainApp.getAppInstance().getString(R.string.delay_min),(getTargetDelayMs()/1000/60)) : MainApp.getAppInstance().getString(R.string.Home_now_expend);
        // Starts empty, so every path below that matches nothing leaves only the delay prefix in
        // the result.
        String detail = "";
        // The else further down pairs with this Device test, not with the code-match test inside
        // it, so the Scene and local branches run only for non-Device types.
        if(getExecuteType().equals("Device")){
            // The switch runs only when the property's code equals the step's targetActionCode.
            // For example, a property code "power" against an action code "mode" skips it and
            // leaves detail empty.
            if(getExecuteTargetProperty().getCode().equals(getTargetActionCode()))
                switch (getExecuteTargetProperty().getDataType()) {
                    // Scans every item, because the break below leaves the switch, not the loop.
                    // If several items share a key equal to targetActionArg, the last one wins; if
                    // none matches, detail stays "".
                    case "Boolean":
                    case "Enum":
                        for(int a = 0;a<getExecuteTargetProperty().getItems().size();a++)
                            if(getTargetActionArg().equals(getExecuteTargetProperty().getItems().get(a).getKey()))
                                detail= getExecuteTargetProperty().getName()+getExecuteTargetProperty().getItems().get(a).getValName();
                        break;
                    // Joins the pieces with no separator. For example, name "Temp", argument "26"
                    // and unit "C" give "Temp26C"; a null unit would be appended as the text
                    // "null".
                    case "Double":
                    case "Number":
                    case "Percentage":
                        detail = getExecuteTargetProperty().getName()+getTargetActionArg()+getExecuteTargetProperty().getUnit();
                        break;
                    // Shows the property's stored val and ignores both targetActionArg and the
                    // property name; any dataType not listed in this switch leaves detail as "".
                    case "DataTime":
                    case "String":
                        detail = getExecuteTargetProperty().getVal();
                        break;
                }}
            else{
                // The string comparison is case-sensitive. An executeType of exactly "Scene" shows
                // the scene label plus executeTargetName, and any other non-Device value, "scene"
                // included, shows the RoomDetail_local_title label plus targetActionArg.
                detail = getExecuteType().equals("Scene")?
                        MainApp.getAppInstance().getString(R.string.scene)+getExecuteTargetName() :
                        MainApp.getAppInstance().getString(R.string.RoomDetail_local_title) + getTargetActionArg();
            }
        // The two parts are joined with no separator, so any spacing has to come from the delay
        // string resources themselves.
        return delay+detail;
    }
    }

    /**
     * One trigger condition of the record. It has the same bookkeeping fields as ActionsBean but
     * uses conditionTarget, conditionType and targetActionCondition, and none of its getters
     * substitute defaults for null.
     */
    public static class ConditionsBean {
        public String conditionTarget;
        public String conditionTargetName;
        public String targetActionArg;
        public String targetActionType;
        public String smartId;
        /**
         * Inside ConditionsBean this name resolves to ConditionsBean.ExecuteTargetPropertyBean, so
         * an ActionsBean property object cannot be assigned here.
         */
        public ExecuteTargetPropertyBean executeTargetProperty;
        public String sortNo;
        public String targetActionCode;
        public String conditionType;
        public String id;
        public String targetActionCondition;
        public String version;
        public String lastModifiedAt;
        public String createdAt;

        public void setConditionTarget(String conditionTarget) {
            this.conditionTarget = conditionTarget;
        }
        public String getConditionTarget() {
            return conditionTarget;
        }

        public void setConditionTargetName(String conditionTargetName) {
            this.conditionTargetName = conditionTargetName;
        }
        public String getConditionTargetName() {
            return conditionTargetName;
        }

        public void setTargetActionArg(String targetActionArg) {
            this.targetActionArg = targetActionArg;
        }
        public String getTargetActionArg() {
            return targetActionArg;
        }

        public void setTargetActionType(String targetActionType) {
            this.targetActionType = targetActionType;
        }
        public String getTargetActionType() {
            return targetActionType;
        }

        public void setSmartId(String smartId) {
            this.smartId = smartId;
        }
        public String getSmartId() {
            return smartId;
        }

        public void setExecuteTargetProperty(ExecuteTargetPropertyBean executeTargetProperty) {
            this.executeTargetProperty = executeTargetProperty;
        }
        /**
         * Returns the field as stored, possibly null, unlike the ActionsBean getter of the same
         * name, which falls back to a blank bean.
         */
        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            return executeTargetProperty;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }
        public String getSortNo() {
            return sortNo;
        }

        public void setTargetActionCode(String targetActionCode) {
            this.targetActionCode = targetActionCode;
        }
        public String getTargetActionCode() {
            return targetActionCode;
        }

        public void setConditionType(String conditionType) {
            this.conditionType = conditionType;
        }
        public String getConditionType() {
            return conditionType;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setTargetActionCondition(String targetActionCondition) {
            this.targetActionCondition = targetActionCondition;
        }
        public String getTargetActionCondition() {
            return targetActionCondition;
        }

        public void setVersion(String version) {
            this.version = version;
        }
        public String getVersion() {
            return version;
        }

        public void setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
        }
        public String getLastModifiedAt() {
            return lastModifiedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * A trimmed copy of the action-side property bean, without step, min or max. Its getCode
         * does not replace an empty code with "", so callers must handle null themselves.
         */
        public static class ExecuteTargetPropertyBean {
            public String dataType;
            public String permissions;
            public String deviceId;
            public String code;
            public String name;
            public String sortNo;
            public int disabled;
            public String createdAt;
            public String lastModifiedAt;
            public List<ItemsBean> items;
            public String id;
            public String unit;
            public String val;

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }
            public String getDataType() {
                return dataType;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }
            public String getPermissions() {
                return permissions;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }
            public String getDeviceId() {
                return deviceId;
            }

            public void setCode(String code) {
                this.code = code;
            }
            /**
             * Returns the stored code unchanged, null included, whereas the action-side bean
             * returns "" for an empty code.
             */
            public String getCode() {
                return code;
            }

            public void setName(String name) {
                this.name = name;
            }
            public String getName() {
                return name;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }
            public String getSortNo() {
                return sortNo;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }
            public int getDisabled() {
                return disabled;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }
            public String getCreatedAt() {
                return createdAt;
            }

            public void setLastModifiedAt(String lastModifiedAt) {
                this.lastModifiedAt = lastModifiedAt;
            }
            public String getLastModifiedAt() {
                return lastModifiedAt;
            }

            /**
             * Returned as stored, which can be null, with no empty-list fallback.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setId(String id) {
                this.id = id;
            }
            public String getId() {
                return id;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
            public String getUnit() {
                return unit;
            }

            public void setVal(String val) {
                this.val = val;
            }
            public String getVal() {
                return val;
            }

            /**
             * Has the same shape as the action-side ItemsBean but is a distinct type, so instances
             * of the two are not interchangeable.
             */
            public static class ItemsBean {
                public int disabled;
                public String val;
                public String valName;
                public String key;

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }
                public int getDisabled() {
                    return disabled;
                }

                public void setVal(String val) {
                    this.val = val;
                }
                public String getVal() {
                    return val;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }
                public String getValName() {
                    return valName;
                }

                public void setKey(String key) {
                    this.key = key;
                }
                public String getKey() {
                    return key;
                }
            }
        }
    }
}
