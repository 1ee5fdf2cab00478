/*
 * Holds one page of news records and a flag for the final page; each record carries an id, title,
 * subtitle, view URL, creation time as a string and an int browse value.
 */
package com.priralia.onlink.bean;

import java.util.List;

/**
 * One page of news messages.
 */
public class NewsPageBean {

    private List<RecordsBean> records;
    private boolean last;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * One news message.
     */
    public static class RecordsBean {

        private String id;
        private String title;
        private String subtitle;
        private String viewUrl;
        private String createdAt;
        private int browse;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getBrowse() {
            return browse;
        }

        /**
         * browse is the only field with a setter, so it alone can change on a record after
         * loading; every other field stays as filled.
         */
        public void setBrowse(int browse) {
            this.browse = browse;
        }
    }
}
