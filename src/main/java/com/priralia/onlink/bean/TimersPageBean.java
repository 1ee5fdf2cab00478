/*
 * Holds one page of timer records together with its paging figures, as a plain mutable bean whose
 * fields are public and also reachable through getters and setters. The page counters current,
 * pages, size and total are kept as strings, so any arithmetic on them needs parsing first. Each
 * row of the page is a nested RecordsBean. The list of rows is the only value read with a
 * fallback; every other getter hands back whatever was last assigned, including null.
 */
package com.priralia.onlink.bean;

import java.util.ArrayList;
import java.util.List;

public class TimersPageBean {

    /**
     * Current page number held as text; nothing here checks that it parses as a number or agrees
     * with pages.
     */
    public String current;
    public String pages;
    public String size;
    public String total;
    /**
     * first and last default to false until set, so a freshly built bean reports neither the first
     * nor the last page.
     */
    public boolean first;
    public boolean last;
    /**
     * May stay null; read it through getRecords when a non-null list is needed.
     */
    public List<RecordsBean> records;

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Returns a new empty ArrayList when records is null without storing it, so items added to
     * that returned list are lost: with records null, getRecords().add(r) followed by
     * getRecords().size() gives 0. Once setRecords supplies a list, that same list object is
     * returned, and changes to it are shared with the bean.
     */
    public List<RecordsBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One timer row. Every field is a string except disabled, which is an int and so reads 0 when
     * never assigned, while unset string fields read null.
     */
    public static class RecordsBean {

        public String accountId;
        public String createdAt;
        public int disabled;
        public String executeAt;
        public String executeTime;
        public String houseId;
        public String icon;
        public String id;
        public String lastModifiedAt;
        public String name;
        public String pic;
        public String repeated;
        public String sortNo;
        public String tenantId;
        public String version;

        public String getAccountId() {
            return accountId;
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
    }
}
