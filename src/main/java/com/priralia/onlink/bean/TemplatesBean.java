/*
 * Holds a list of template records with counters and first/last flags as a plain object. Unlike
 * SceneSceneBean, its counters current, size, total and pages are ints, so unset values read as 0
 * rather than null. getRecords returns a fresh empty list when records is null.
 */
package com.priralia.onlink.bean;

import java.util.ArrayList;
import java.util.List;

public class TemplatesBean {

    public int current;
    public int size;
    public int total;
    public int pages;
    public boolean first;
    public boolean last;
    /**
     * Null until set. setRecords keeps the caller's list itself rather than a copy.
     */
    public List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        // The empty list is created on each call and never stored, so items added to it are
        // dropped. Use setRecords to attach a list.
        if(records==null){
            return new ArrayList<>();
        }else{
            return records;
        }
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Each record has a String id but an int tenantId and an int version. The scene records hold
     * those as strings, so the two record types are not interchangeable.
     */
    public static class RecordsBean {
        public String id;
        public int tenantId;
        public String createdAt;
        public String lastModifiedAt;
        public int version;
        public String name;
        /**
         * A primitive int, so a record whose value was never set reads as 0.
         */
        public int disabled;
        public String remark;

        public String getCreatedAt() {
            return createdAt;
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

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getTenantId() {
            return tenantId;
        }

        public int getVersion() {
            return version;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
