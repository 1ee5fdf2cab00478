/*
 * Holds a record built from a list of action entries and a list of condition entries, plus its
 * settings: name, icon, pic, remark, repeated, an execute start and end, conditionMode and
 * disabled. The two nested entry types share sortNo, targetActionArg, targetActionCode and
 * targetActionType but differ in their target fields. Every member is a public field with a plain
 * getter and setter, and nothing here checks, converts or orders a value, so callers fill an
 * instance field by field and read it back the same way. No constructor is declared, so a new
 * instance starts with conditionMode and disabled at 0 and every String and List at null.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class ChangeSmartJson {

    /**
     * actions : [{"executeTarget":"string","executeTargetName":"string","executeType":"string","sortNo":0,"targetActionArg":"string","targetActionCode":"string","targetActionType":"string","targetDelayMs":0}]
     * conditionMode : 0
     * conditions : [{"conditionTarget":"string","conditionTargetName":"string","conditionType":"string","sortNo":0,"targetActionArg":"string","targetActionCode":"string","targetActionCondition":"string","targetActionType":"string"}]
     * disabled : 0
     * executeEndTime : string
     * executeStartTime : string
     * icon : string
     * name : string
     * pic : string
     * remark : string
     * repeated : string
     */

    public int conditionMode;
    /**
     * Held as an int, not a boolean, and any value is accepted, so what each number means is left
     * to the code that sets and reads it.
     */
    public int disabled;
    /**
     * Both times are kept as free-form strings: no format is parsed here and no order between
     * start and end is enforced.
     */
    public String executeEndTime;
    public String executeStartTime;
    public String icon;
    public String name;
    public String pic;
    public String remark;
    /**
     * repeated is a plain String with no format applied here, unlike the int fields conditionMode
     * and disabled.
     */
    public String repeated;
    /**
     * Stays null until setActions is called, so a caller reading a fresh instance must handle null
     * rather than an empty list.
     */
    public List<ActionsBean> actions;
    public List<ConditionsBean> conditions;

    /**
     * Returns the stored list object itself, not a copy, so adding or removing entries through the
     * result changes this instance.
     */
    public List<ActionsBean> getActions() {
        return actions;
    }

    public int getConditionMode() {
        return conditionMode;
    }

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getExecuteEndTime() {
        return executeEndTime;
    }

    public String getExecuteStartTime() {
        return executeStartTime;
    }

    public String getIcon() {
        return icon;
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

    public String getRepeated() {
        return repeated;
    }

    /**
     * Stores the caller's list as is, without copying; later changes the caller makes to that list
     * show up here, and null is accepted.
     */
    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setConditionMode(int conditionMode) {
        this.conditionMode = conditionMode;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setExecuteEndTime(String executeEndTime) {
        this.executeEndTime = executeEndTime;
    }

    public void setExecuteStartTime(String executeStartTime) {
        this.executeStartTime = executeStartTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setRepeated(String repeated) {
        this.repeated = repeated;
    }

    /**
     * One entry of the actions list. sortNo is a plain int that nothing here sorts by or checks
     * for duplicates, so list order and sortNo order can differ unless the caller keeps them
     * aligned.
     */
    public static class ActionsBean {
        /**
         * executeTarget : string
         * executeTargetName : string
         * executeType : string
         * sortNo : 0
         * targetActionArg : string
         * targetActionCode : string
         * targetActionType : string
         * targetDelayMs : 0
         */

        public String executeTarget;
        public String executeTargetName;
        public String executeType;
        public int sortNo;
        public String targetActionArg;
        public String targetActionCode;
        public String targetActionType;
        /**
         * An int that starts at 0 when not set; no range is checked, so a negative value is stored
         * as given.
         */
        public int targetDelayMs;

        public String getExecuteTarget() {
            return executeTarget;
        }

        public String getExecuteTargetName() {
            return executeTargetName;
        }

        public String getExecuteType() {
            return executeType;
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

        public void setExecuteTarget(String executeTarget) {
            this.executeTarget = executeTarget;
        }

        public void setExecuteTargetName(String executeTargetName) {
            this.executeTargetName = executeTargetName;
        }

        public void setExecuteType(String executeType) {
            this.executeType = executeType;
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

    /**
     * Counterpart of ActionsBean for the conditions list. It has conditionTarget,
     * conditionTargetName and conditionType instead of the execute fields, adds
     * targetActionCondition and has no targetDelayMs; being a separate class, an entry of one type
     * cannot go into the other type's list.
     */
    public static class ConditionsBean {
        /**
         * conditionTarget : string
         * conditionTargetName : string
         * conditionType : string
         * sortNo : 0
         * targetActionArg : string
         * targetActionCode : string
         * targetActionCondition : string
         * targetActionType : string
         */

        public String conditionTarget;
        public String conditionTargetName;
        public String conditionType;
        /**
         * Starts at 0 when not set, so entries that never had sortNo set all share the same value.
         */
        public int sortNo;
        public String targetActionArg;
        public String targetActionCode;
        /**
         * A plain String that is stored without parsing, like the other target fields.
         */
        public String targetActionCondition;
        public String targetActionType;

        public String getConditionTarget() {
            return conditionTarget;
        }

        public String getConditionTargetName() {
            return conditionTargetName;
        }

        public String getConditionType() {
            return conditionType;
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

        public String getTargetActionCondition() {
            return targetActionCondition;
        }

        public String getTargetActionType() {
            return targetActionType;
        }

        public void setConditionTarget(String conditionTarget) {
            this.conditionTarget = conditionTarget;
        }

        public void setConditionTargetName(String conditionTargetName) {
            this.conditionTargetName = conditionTargetName;
        }

        public void setConditionType(String conditionType) {
            this.conditionType = conditionType;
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

        public void setTargetActionCondition(String targetActionCondition) {
            this.targetActionCondition = targetActionCondition;
        }

        public void setTargetActionType(String targetActionType) {
            this.targetActionType = targetActionType;
        }
    }
}
