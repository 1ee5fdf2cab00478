/*
 * Holds a record with a single executeTime plus name, icon, pic, remark, repeated, disabled and a
 * list of action entries. It has the same shape as ChangeSmartJson without conditionMode and the
 * conditions list, and one time replaces that class's start and end. Its nested ActionsBean has
 * the same eight fields as ChangeSmartJson.ActionsBean but is a separate class, so entries move
 * between the two only by copying field by field. All members are public fields with plain
 * accessors and no checks; with no constructor declared, disabled starts at 0 and the rest at
 * null.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class ChangeTimerJson {

    /**
     * actions : [{"executeTarget":"string","executeTargetName":"string","executeType":"string","sortNo":0,"targetActionArg":"string","targetActionCode":"string","targetActionType":"string","targetDelayMs":0}]
     * disabled : 0
     * executeTime : string
     * icon : string
     * name : string
     * pic : string
     * remark : string
     * repeated : string
     */

    public int disabled;
    /**
     * Kept as a plain string; nothing here parses it or checks its format.
     */
    public String executeTime;
    public String icon;
    public String name;
    public String pic;
    public String remark;
    public String repeated;
    /**
     * Stays null until setActions is called, and getActions hands back this same list object, so
     * edits through the getter change this instance.
     */
    public List<ActionsBean> actions;

    public List<ActionsBean> getActions() {
        return actions;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getExecuteTime() {
        return executeTime;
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
     * Stores the given list by reference, without copying; null is accepted and replaces any
     * earlier list.
     */
    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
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
     * for uniqueness, so ordering is left to the caller.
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
         * Starts at 0 when not set; no range is checked, so a negative value is stored as given.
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
}
