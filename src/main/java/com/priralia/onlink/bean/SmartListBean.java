/*
 * Holds one smart-list entry: identifiers, display fields, an execution time window, a condition
 * mode, a repeat setting and a sort number. It also holds a selection flag that none of the other
 * fields depend on. It is a plain object with getters and setters and no Parcel support.
 */
package com.priralia.onlink.bean;

public class SmartListBean {

    public String id;
    public String accountId;
    public String tenantId;
    public String createdAt;
    public String lastModifiedAt;
    public String version;
    public String name;
    public int disabled;
    public String remark;
    public String houseId;
    public String icon;
    public String pic;
    public String executeStartTime;
    public String executeEndTime;
    public int conditionMode;
    /**
     * A boxed Long, so an unset sort number stays null. Assigning getSortNo() to a long unboxes it
     * and throws NullPointerException when it is null.
     */
    public Long sortNo;
    /**
     * Kept as a raw string; nothing here parses or validates it.
     */
    public String repeated;

    public String getAccountId() {
        return accountId;
    }

    public int getConditionMode() {
        return conditionMode;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public Long getSortNo() {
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

    public void setConditionMode(int conditionMode) {
        this.conditionMode = conditionMode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The field and isSelect() share a name, which Java allows because fields and methods are
     * looked up separately. It starts false and changes through setSelect or direct access to the
     * public field.
     */
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Stores the flag as given. There is no toggle, so flipping it means calling
     * setSelect(!isSelect()).
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
