/*
 * Holds one page of icon records and a final-page flag; each record pairs an icon with its
 * selected variant. With no setters, the fields can only be filled by reflection.
 */
package com.priralia.onlink.bean;

import java.util.List;

/**
 * One page of system icons.
 */
public class DeviceIconBean {

    private List<RecordsBean> records;
    private boolean last;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * One icon with its selected variant.
     */
    public static class RecordsBean {

        private String icon;
        private String iconSelected;

        public String getIcon() {
            return icon;
        }

        public String getIconSelected() {
            return iconSelected;
        }
    }
}
