/*
 * Models a timer's details and turns each action into a display line: ActionsBean.getActionDetail
 * builds a delay prefix from targetDelayMs, then a body chosen by executeType, reading the nested
 * ExecuteTargetPropertyBean and its items for device actions. All fixed text comes from string
 * resources fetched through MainApp.getAppInstance(). The list getters here return an empty list
 * instead of null.
 */
package com.priralia.onlink.bean;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one timer: its look, time, repeat days and actions.
 */
public class TimerDetailBean {

    private String name;
    private String icon;
    private String pic;
    private int disabled;
    private String executeTime;
    private String repeated;
    private List<ActionsBean> actions;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPic() {
        return pic;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getRepeated() {
        return repeated;
    }

    public List<ActionsBean> getActions() {
        // A null list gives a fresh empty list on each call that is not stored, so items added to
        // it are lost; when the list exists, the field itself is returned.
        return actions == null ? new ArrayList<ActionsBean>() : actions;
    }

    /**
     * One action of the timer; getActionDetail turns it into display text.
     */
    public static class ActionsBean {

        private String executeType;
        private String executeTarget;
        private String executeTargetName;
        private String targetActionType;
        private String targetActionCode;
        private String targetActionArg;
        private int targetDelayMs;
        private ExecuteTargetPropertyBean executeTargetProperty;

        public String getExecuteType() {
            return executeType;
        }

        public String getExecuteTarget() {
            return executeTarget;
        }

        public String getExecuteTargetName() {
            return executeTargetName;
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

        public void setTargetActionArg(String targetActionArg) {
            this.targetActionArg = targetActionArg;
        }

        public int getTargetDelayMs() {
            return targetDelayMs;
        }

        public void setTargetDelayMs(int targetDelayMs) {
            this.targetDelayMs = targetDelayMs;
        }

        /** Never null: the timer screens read it for every action, a scene or message one has none. */
        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            if (executeTargetProperty == null) return new ExecuteTargetPropertyBean();
            return executeTargetProperty;
        }

        /**
         * The result is the delay text followed directly by the detail text, with no separator
         * between them.
         */
        public String getActionDetail() {
            String delay;
            // Delays up to and including 60000 ms are shown in whole seconds, larger ones in whole
            // minutes, both by integer division: 1500 gives 1 second, 60000 gives 60 seconds,
            // 90000 gives 1 minute with the 30 seconds dropped. Zero or negative takes the direct
            // text.
            if (targetDelayMs > 0) {
                if (targetDelayMs <= 60 * 1000) {
                    delay = String.format(MainApp.getAppInstance().getString(R.string.tip_task_execute_action_time_second), targetDelayMs / 1000);
                } else {
                    delay = String.format(MainApp.getAppInstance().getString(R.string.tip_task_execute_action_time_minute), targetDelayMs / 1000 / 60);
                }
            } else {
                delay = MainApp.getAppInstance().getString(R.string.tip_task_execute_action_time_direct);
            }
            String detail = "";
            if ("Device".equals(executeType)) {
                // Reads the field, not the getter, so the null check below is needed; the property
                // is used only when its code matches targetActionCode and it has a data type,
                // otherwise the detail stays empty.
                ExecuteTargetPropertyBean property = executeTargetProperty;
                if (property != null && property.getCode() != null && property.getCode().equals(targetActionCode)
                        && property.getDataType() != null) {
                    switch (property.getDataType()) {
                        case "Enum":
                        case "Boolean":
                            // The loop has no break, so if several items share the key the last
                            // one wins, and no match leaves the detail empty; with key "1",
                            // valName "On" and arg "1" the detail is the property name followed by
                            // "On".
                            for (ExecuteTargetPropertyBean.ItemsBean item : property.getItems()) {
                                if (item.getKey() != null && item.getKey().equals(targetActionArg)) {
                                    detail = property.getName() + item.getValName();
                                }
                            }
                            break;
                        case "Double":
                        case "Number":
                        case "Percentage":
                            // Name, value and unit are joined without spaces, so name "Temp", arg
                            // "26" and unit "°C" give "Temp26°C"; a null unit adds nothing.
                            detail = property.getName() + targetActionArg + (property.getUnit() == null ? "" : property.getUnit());
                            break;
                        case "DataTime":
                        case "String":
                            detail = targetActionArg == null ? "" : targetActionArg;
                            break;
                        // Any other data type leaves the detail empty, so only the delay text is
                        // returned.
                        default:
                            break;
                    }
                }
            } else if ("Scene".equals(executeType)) {
                detail = MainApp.getAppInstance().getString(R.string.execute_scene) + executeTargetName;
            } else {
                // Every executeType other than Device and Scene, including null, takes this branch
                // and shows the only_onLink text followed by targetActionArg.
                detail = MainApp.getAppInstance().getString(R.string.only_onLink) + targetActionArg;
            }
            return delay + detail;
        }

        /**
         * The device property an action sets.
         */
        public static class ExecuteTargetPropertyBean {

            private String code;
            private String name;
            private String dataType;
            private String unit;
            private String min;
            private String max;
            private List<ItemsBean> items;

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

            public String getMin() {
                return min;
            }

            public String getMax() {
                return max;
            }

            public List<ItemsBean> getItems() {
                // Same null handling as getActions: a missing list yields a new empty one, so the
                // loop in getActionDetail needs no null check.
                return items == null ? new ArrayList<ItemsBean>() : items;
            }

            /**
             * One option of an enum or boolean property.
             */
            public static class ItemsBean {

                private String key;
                private String val;
                private String valName;

                public String getKey() {
                    return key;
                }

                public String getVal() {
                    return val;
                }

                public String getValName() {
                    return valName;
                }
            }
        }
    }
}
