/*
 * Bundles code, password, phone and requestId, set together by a constructor that takes four
 * Strings in that order. Because all four share one type, a swapped argument still compiles, and
 * each setter replaces one value without checks.
 */
package com.priralia.onlink.bean.json;

public class ResetPwdJson {

    public String code;
    public String password;
    public String phone;
    public String requestId;

    public ResetPwdJson(String code, String password, String phone, String requestId) {
        this.code = code;
        this.password = password;
        this.phone = phone;
        this.requestId = requestId;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
