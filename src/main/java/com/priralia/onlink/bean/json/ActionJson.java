/*
 * Carries one action's data as public fields with matching getters and setters, with no logic or
 * checks. It has the same eight fields, in the same order, as the nested ActionsBean classes of
 * AddSceneJson and ChangeSceneJson. The three are still separate types, so moving an action
 * between them means copying each field.
 */
package com.priralia.onlink.bean.json;

public class ActionJson {

    public String executeTarget;
    public String executeTargetName;
    public String executeType;
    /**
     * sortNo and targetDelayMs are ints, so they read 0 when never set rather than null like the
     * string fields.
     */
    public int sortNo;
    public String targetActionArg;
    public String targetActionCode;
    public String targetActionType;
    /**
     * Nothing here bounds the delay, so a negative value is stored as given.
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
