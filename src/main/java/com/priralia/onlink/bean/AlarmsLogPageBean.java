/*
 * A read-only page of alarm messages with a flag for the final page; only browse can change once
 * the object exists.
 */
package com.priralia.onlink.bean;

import java.util.List;

/**
 * One page of alarm messages.
 */
public class AlarmsLogPageBean {

    private List<RecordsBean> records;
    /**
     * true when no further page follows, so a pager can stop requesting.
     */
    private boolean last;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * One alarm message.
     */
    public static class RecordsBean {

        private String id;
        private String deviceName;
        private String detail;
        private String createdAt;
        private int browse;

        public String getId() {
            return id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDetail() {
            return detail;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getBrowse() {
            return browse;
        }

        /**
         * The only setter in the class, letting a screen update browse locally without reloading
         * the page.
         */
        public void setBrowse(int browse) {
            this.browse = browse;
        }
    }
}
