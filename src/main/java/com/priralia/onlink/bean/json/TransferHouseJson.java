/*
 * Bundles a boolean clean flag with code, phone and requestId, all set by the constructor. clean
 * is a primitive, so it always holds true or false, and its getter is named isClean rather than
 * getClean.
 */
package com.priralia.onlink.bean.json;

public class TransferHouseJson {

    public boolean clean;
    public String code;
    public String phone;
    public String requestId;

    /**
     * The three String arguments share one type, so swapping code, phone or requestId still
     * compiles.
     */
    public TransferHouseJson(boolean clean, String code, String phone, String requestId) {
        this.clean = clean;
        this.code = code;
        this.phone = phone;
        this.requestId = requestId;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isClean() {
        return clean;
    }

    public void setClean(boolean clean) {
        this.clean = clean;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
