/*
 * Holds a scene's settings together with a list of actions in the nested ActionsBean. The settings
 * are a name, icons, a picture, a remark, floor and room ids, a gateway code, a scene type, a
 * template id and three int values. Every value is a public field with a plain getter and setter,
 * and nothing is validated, defaulted or copied. Its fields match ChangeSceneJson field for field,
 * but the two classes and their nested action types are unrelated. One cannot be passed where the
 * other is expected, so converting needs a field-by-field copy.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class AddSceneJson {

    /**
     * areaType, disabled and homeDisplay are ints and read 0 when never set, so an unset value
     * cannot be told apart from an explicit 0.
     */
    public int areaType;
    public int disabled;
    public String floorId;
    public String gatewayCode;
    public int homeDisplay;
    public String icon;
    public String iconSelected;
    public String name;
    public String pic;
    public String remark;
    public String roomId;
    public String sceneType;
    public String templateId;
    /**
     * Left null unless setActions is called; getActions returns it as is, so callers must check
     * for null before iterating.
     */
    public List<ActionsBean> actions;

    /**
     * Hands out the stored list itself, not a copy, so edits by the caller show up in this bean.
     */
    public List<ActionsBean> getActions() {
        return actions;
    }

    public int getAreaType() {
        return areaType;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public int getHomeDisplay() {
        return homeDisplay;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconSelected() {
        return iconSelected;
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

    public String getRoomId() {
        return roomId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    public void setHomeDisplay(int homeDisplay) {
        this.homeDisplay = homeDisplay;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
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

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * One action; its fields match ActionJson's, though here executeTargetName is declared last.
     * The class is static, so it can be built without an AddSceneJson instance, as in new
     * AddSceneJson.ActionsBean().
     */
    public static class ActionsBean {

        public String executeTarget;
        public String executeType;
        /**
         * sortNo is held per action, yet nothing in this class sorts actions; the list keeps
         * whatever order it was given.
         */
        public int sortNo;
        public String targetActionArg;
        public String targetActionCode;
        public String targetActionType;
        /**
         * targetDelayMs reads 0 when unset and is stored without range checks.
         */
        public int targetDelayMs;
        public String executeTargetName;

        public String getExecuteTarget() {
            return executeTarget;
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

        public String getExecuteTargetName() {
            return executeTargetName;
        }

        public void setExecuteTargetName(String executeTargetName) {
            this.executeTargetName = executeTargetName;
        }

        public void setExecuteTarget(String executeTarget) {
            this.executeTarget = executeTarget;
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
