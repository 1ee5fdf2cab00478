/*
 * Groups a date string with its list of detail entries.
 */
package com.priralia.onlink.bean;

import java.util.List;

public class TimeLinesBean {
    public String date;
    public List<TimeLinesDetailBean> detailList;

    /**
     * Keeps the given list itself rather than a copy. getDetailList returns it with no null guard,
     * so a null list stays null.
     */
    public TimeLinesBean(String date, List<TimeLinesDetailBean> detailList) {
        this.date = date;
        this.detailList = detailList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TimeLinesDetailBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<TimeLinesDetailBean> detailList) {
        this.detailList = detailList;
    }
}
