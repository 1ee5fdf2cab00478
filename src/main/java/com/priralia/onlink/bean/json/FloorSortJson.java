/*
 * Pairs an id with a Long sortNo, both set by the constructor; sortNo may be null, and nothing
 * here checks that ids or sort numbers are unique.
 */
package com.priralia.onlink.bean.json;

public class FloorSortJson {

    public String id;
    public Long sortNo;

    public FloorSortJson(String id, Long sortNo) {
        this.id = id;
        this.sortNo = sortNo;
    }

    public String getId() {
        return id;
    }

    public Long getSortNo() {
        return sortNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSortNo(Long sortNo) {
        this.sortNo = sortNo;
    }
}
