/*
 * Holds a timer record with its list of actions and turns each action into one line of display
 * text. ExecuteTimerBean carries the timer's own fields and a list of ActionsBean. Each
 * ActionsBean may carry an ExecuteTargetPropertyBean for the property it targets, which in turn
 * holds ItemsBean choices. getActionDetail joins an action's delay text to a detail text built
 * from its execute type and, for devices, from the property's data type, reading string resources
 * through MainApp. The getters for actions and executeTargetProperty return fresh empty objects
 * when the field is null, so callers can read without null checks, but writes to those fresh
 * objects are not kept.
 */
package com.priralia.onlink.bean;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时任务实体类
 */
public class ExecuteTimerBean {

    public String id;
    public String houseId;
    public String name;
    public String executeTime;
    public String executeAt;
    public int disabled;
    public String repeated;
    public String version;
    public String sortNo;
    public String createdAt;
    public String lastModifiedAt;
    public String tenantId;
    public String accountId;
    public String icon;
    public String pic;
    /**
     * Stays null until set; read it through getActions when a non-null list is needed.
     */
    public List<ActionsBean> actions;

    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns a new empty ArrayList when actions is null without storing it, so items added to
     * that returned list are lost; call setActions first to keep them.
     */
    public List<ActionsBean> getActions() {
        return this.actions == null ? new ArrayList<>(): actions;
    }

    public String getCreatedAt() {
        return createdAt;
    }


    public int getDisabled() {
        return disabled;
    }


    public String getExecuteAt() {
        return executeAt;
    }

    public String getExecuteTime() {
        return executeTime;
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

    public String getRepeated() {
        return repeated;
    }

    public String getSortNo() {
        return sortNo;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setExecuteAt(String executeAt) {
        this.executeAt = executeAt;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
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

    public void setRepeated(String repeated) {
        this.repeated = repeated;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }


    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }


    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One action of a timer. getActionDetail reads its executeType, targetDelayMs,
     * targetActionCode, targetActionArg, executeTargetName and executeTargetProperty; it does not
     * read the other fields.
     */
    public static class ActionsBean {

        public String id;
        public String timerId;
        public String executeType;
        public String executeTarget;
        public String targetActionCode;
        public String targetActionArg;
        public String targetActionType;
        /**
         * Treated as milliseconds by the division by 1000 in getActionDetail.
         */
        public int targetDelayMs;
        public String executeTargetName;
        /**
         * May be null; getExecuteTargetProperty substitutes an empty bean.
         */
        public ExecuteTargetPropertyBean executeTargetProperty;
        public String version;
        public String sortNo;
        public String createdAt;
        public String lastModifiedAt;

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
         * The fallback bean is new on each call and never stored, so values set on it are not
         * kept, and each call in getActionDetail gets its own empty instance.
         */
        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            return  executeTargetProperty == null ? new ExecuteTargetPropertyBean(): executeTargetProperty;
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

        public String getTimerId() {
            return timerId;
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

        public void setTimerId(String timerId) {
            this.timerId = timerId;
        }


        public void setVersion(String version) {
            this.version = version;
        }


        /**
         * Builds the text for one action by concatenating a delay part and a detail part. For a
         * Device action the detail is filled only when the property code equals targetActionCode
         * and the data type is one of the listed cases. Otherwise detail stays empty and only the
         * delay text is returned.
         */
        public String getActionDetail(){
            String delay;
            String detail = "";
            // A delay above zero picks a seconds or minutes format with a number; zero or below
            // uses the tip_task_execute_action_time_direct string, which takes no number.
            if (getTargetDelayMs() > 0) {
                // The boundary is inclusive: 60000 ms still takes the seconds format with 60, and
                // 30000 ms gives 30.
                if (getTargetDelayMs() <= 1000 * 60) {
                    delay = String.format(MainApp.getAppInstance().getString(R.string.tip_task_execute_action_time_second), getTargetDelayMs() / 1000);
                } else {
                    // Integer division: 90000 ms gives 90000 / 1000 / 60 = 1, so the remaining 30
                    // seconds are not shown.
                    delay = String.format(MainApp.getAppInstance().getString(R.string.tip_task_execute_action_time_minute), (getTargetDelayMs() / 1000 / 60));
                }
            } else {
                delay = MainApp.getAppInstance().getString(R.string.tip_task_execute_action_time_direct);
            }

            // The match is exact and case-sensitive. Only Device takes the property path, Scene is
            // checked next, and every other type falls to the last branch.
            if (getExecuteType().equals("Device")) {
                // Detail is built only when the action targets the same property code this bean
                // describes.
                if (getExecuteTargetProperty().getCode().equals(getTargetActionCode())) {
                    // Data types not listed here leave detail empty.
                    switch (getExecuteTargetProperty().getDataType()) {
                        case "Enum":
                        case "Boolean":
                            // The loop has no break, so if several items share the key, the last
                            // match's valName wins. With no match, detail stays empty.
                            for (int i = 0; i < getExecuteTargetProperty().getItems().size(); i++) {
                                if (getTargetActionArg().equals(getExecuteTargetProperty().getItems().get(i).getKey())) {
                                    detail = getExecuteTargetProperty().getName() + getExecuteTargetProperty().getItems().get(i).getValName();
                                }
                            }
                            break;
                        case "Double":
                        case "Number":
                        case "Percentage":
                            // Numeric types join the name, the raw argument and the unit with no
                            // separator. For example, name Level, argument 40 and unit % give
                            // Level40%.
                            detail = getExecuteTargetProperty().getName() + getTargetActionArg() + getExecuteTargetProperty().getUnit();
                            break;
                        case "DataTime":
                        case "String":
                            // Shows the property's stored val, not targetActionArg, and adds no
                            // name prefix.
                            detail = getExecuteTargetProperty().getVal();
                            break;
                    }

                }
            } else {
                // Scene actions show the execute_scene string followed by executeTargetName.
                if (getExecuteType().equals("Scene")) {
                    detail = (MainApp.getAppInstance().getString(R.string.execute_scene)) + getExecuteTargetName();
                } else {
                    // Any type other than Device and Scene shows targetActionArg after a fixed
                    // string resource.
                    detail = (MainApp.getAppInstance().getString(R.string.only_onLink)) + getTargetActionArg();
                }
            }

            // The delay text always comes first, even when detail is empty.
            return delay + detail;
        }
        /**
         * Describes the property an action targets. getActionDetail reads its code, dataType,
         * name, unit, val and items; it does not read the remaining fields.
         */
        public static class ExecuteTargetPropertyBean {

            public String id;
            public String name;
            public String deviceId;
            public String code;
            public String val;
            public String max;
            public String min;
            public int step;
            public String unit;
            public String dataType;
            public String permissions;
            public String sortNo;
            public int disabled;
            public String createdAt;
            public String lastModifiedAt;
            /**
             * Choices for the Enum and Boolean cases, matched by key against an action's
             * targetActionArg.
             */
            public List<ItemsBean> items;

            /**
             * Returns code itself only when StringUtils.isNotEmpty(code) holds, and an empty
             * string otherwise.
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

            /**
             * Unlike getActions, returns the field as is, so it can be null.
             */
            public List<ItemsBean> getItems() {
                return items;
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

            public void setItems(List<ItemsBean> items) {
                this.items = items;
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

            /**
             * One choice of a property: key is compared with an action's argument, and valName is
             * the text appended to the property name.
             */
            public static class ItemsBean {

                public String val;
                public String key;
                public int disabled;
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
