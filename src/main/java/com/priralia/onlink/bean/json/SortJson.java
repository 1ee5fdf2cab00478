/*
 * Pairs an id with a Long sortNo set by the constructor; it has the same two fields as
 * FloorSortJson but is a separate type.
 */
package com.priralia.onlink.bean.json;

public class SortJson {

    public String id;
    public Long sortNo;

    public SortJson(String id, Long sortNo) {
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
