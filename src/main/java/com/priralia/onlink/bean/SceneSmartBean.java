/*
 * Holds a list of smart-scene records with first/last flags, as a plain object with no Parcel
 * support. Each nested record carries identifiers, display fields, an execution time window as two
 * strings and an int condition mode. getRecords substitutes a fresh empty list when records is
 * null, so callers can iterate without a null check.
 */
package com.priralia.onlink.bean;

import java.util.ArrayList;
import java.util.List;

public class SceneSmartBean {

    public boolean first;
    public boolean last;
    /**
     * Null until set. setRecords stores the caller's list itself, so later changes to that list
     * show through getRecords.
     */
    public List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        // The empty list returned here is new on each call and never kept, so adding to it does
        // not change records.
        if(records==null){
            return new ArrayList<>();
        }else{
            return records;
        }
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }


    /**
     * Declares no constructor, so Java supplies a no-argument one and every field starts as null
     * or 0 until set. Its time fields are named executionStartTime and executionEndTime and its
     * sortNo is a String. SmartListBean instead uses executeStartTime, executeEndTime and a Long
     * sortNo, so the two types are not interchangeable.
     */
    public static class RecordsBean {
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
        /**
         * Start and end are kept as raw strings; nothing here checks or parses their format.
         */
        public String executionStartTime;
        public String executionEndTime;
        /**
         * A primitive int, so an unset value reads as 0 rather than null.
         */
        public int conditionMode;
        public String sortNo;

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

        public String getExecutionEndTime() {
            return executionEndTime;
        }

        public String getExecutionStartTime() {
            return executionStartTime;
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

        public String getRemark() {
            return remark;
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

        public void setConditionMode(int conditionMode) {
            this.conditionMode = conditionMode;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setExecutionEndTime(String executionEndTime) {
            this.executionEndTime = executionEndTime;
        }

        public void setExecutionStartTime(String executionStartTime) {
            this.executionStartTime = executionStartTime;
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

        public void setRemark(String remark) {
            this.remark = remark;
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
    }
}
