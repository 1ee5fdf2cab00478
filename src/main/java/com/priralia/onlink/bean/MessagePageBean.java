/*
 * Holds one page of messages: paging counters kept as Strings, first/last flags and a list of
 * RecordsBean entries. Each record carries message metadata and content as received, plus an
 * isExpand flag stored with it. No member computes or validates anything; every getter returns its
 * field unchanged.
 */
package com.priralia.onlink.bean;

import java.util.List;

public class MessagePageBean {
    /**
     * Counts are Strings, so a caller must parse them before comparing or adding.
     */
    public String total;
    public String pages;
    public String size;
    public String current;
    public boolean first;
    public boolean last;
    /**
     * Null until set, so an empty list and a missing list are different states here.
     */
    public List<RecordsBean> records;

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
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
     * One message entry; its fields are public and also exposed through plain accessors.
     */
    public static class RecordsBean {
        public String id;
        public String tenantId;
        public String msgId;
        public String busKey;
        public String sendNo;
        public String title;
        public String msgType;
        public String channel;
        public String content;
        public String contentType;
        /**
         * Primitive int, so an absent value reads as 0.
         */
        public int browse;
        public String lastModifiedAt;
        /**
         * Stored as an int code, defaulting to 0 when never set.
         */
        public int success;
        /**
         * Expansion flag kept in the record itself. JavaBeans naming of isExpand()/setExpand()
         * makes the property expand while the field is isExpand.
         */
        public boolean isExpand;

        public int getBrowse() {
            return browse;
        }

        public String getBusKey() {
            return busKey;
        }

        public String getChannel() {
            return channel;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedAt() {
            return lastModifiedAt;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getSendNo() {
            return sendNo;
        }

        public int getSuccess() {
            return success;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Reads the same field that setExpand writes.
         */
        public boolean isExpand() {
            return isExpand;
        }

        public void setBrowse(int browse) {
            this.browse = browse;
        }

        public void setBusKey(String busKey) {
            this.busKey = busKey;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        /**
         * Parameter expand writes field isExpand; the differing names keep the boolean getter as
         * isExpand().
         */
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setSendNo(String sendNo) {
            this.sendNo = sendNo;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
