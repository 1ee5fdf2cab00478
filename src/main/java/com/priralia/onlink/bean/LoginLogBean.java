/*
 * Holds one page of login history: paging counters, first/last flags and a list of records. Each
 * RecordsBean stores one login attempt. Through getType, it turns its numeric loginType into a
 * localized label by looking up string resources on the application instance returned by
 * MainApp.getAppInstance(). Apart from that lookup, every member stores or returns a field
 * unchanged.
 */
package com.priralia.onlink.bean;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import java.util.List;

public class LoginLogBean {

    /**
     * Paging counts are kept as Strings, so callers must parse them before doing arithmetic.
     */
    public String total;
    public String pages;
    public String size;
    public String current;
    public boolean first;
    public boolean last;
    /**
     * Stays null until set, so callers iterating it have to handle that case.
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

    public static class RecordsBean {
        public String id;
        public String accountId;
        public String loginName;
        public String loginAt;
        public String loginIp;
        public String loginAddress;
        public String resultCode;
        public String resultMsg;
        /**
         * Stored as an int code; no mapping to a boolean is done here.
         */
        public int success;
        /**
         * Starts at 0, a value getType has no case for, so an unset type yields an empty label.
         */
        public int loginType = 0;

        public String getAccountId() {
            return accountId;
        }

        public String getId() {
            return id;
        }

        public String getLoginAddress() {
            return loginAddress;
        }

        public String getLoginAt() {
            return loginAt;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public String getLoginName() {
            return loginName;
        }

        public int getLoginType() {
            return loginType;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public int getSuccess() {
            return success;
        }

        /**
         * Maps codes 1 to 5 to the password, captcha, wx, apple and qq login strings; any other
         * code, including 0 or a negative value, falls through and returns "". For example,
         * loginType 4 selects R.string.apple_login and returns its text for the app's current
         * configuration. Each call looks the string up again through MainApp.getAppInstance().
         */
        public String getType() {
            // Empty default that survives when no case matches.
            String type = "";
            switch (getLoginType()) {
                case 1:
                    type = MainApp.getAppInstance().getString(R.string.password_login);
                    break;
                case 2:
                    type = MainApp.getAppInstance().getString(R.string.captcha_login);
                    break;
                case 3:
                    type = MainApp.getAppInstance().getString(R.string.wx_login);
                    break;
                case 4:
                    type = MainApp.getAppInstance().getString(R.string.apple_login);
                    break;
                case 5:
                    type = MainApp.getAppInstance().getString(R.string.qq_login);
                    break;
            }
            return type;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoginAddress(String loginAddress) {
            this.loginAddress = loginAddress;
        }

        public void setLoginAt(String loginAt) {
            this.loginAt = loginAt;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
