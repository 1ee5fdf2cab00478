/*
 * Holds a phone number, a code and two ids as strings, all filled by the single four-argument
 * constructor.
 */
package com.priralia.onlink.bean.json;

public class BindPhoneJson {

    public String phone;
    public String requestId;
    public String verifyId;
    public String code;

    /**
     * Takes code first, then phone, requestId and verifyId, which differs from the field
     * declaration order. Since all four are strings, a swapped argument compiles without error.
     */
    public BindPhoneJson(String code, String phone, String requestId, String verifyId) {
        this.code = code;
        this.phone = phone;
        this.requestId = requestId;
        this.verifyId = verifyId;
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

    public String getVerifyId() {
        return verifyId;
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

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
