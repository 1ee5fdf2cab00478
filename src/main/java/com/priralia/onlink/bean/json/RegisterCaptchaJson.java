/*
 * Pairs a String sendNo with a tenantId. tenantId is a primitive long, so it always holds a
 * number, while sendNo may be null.
 */
package com.priralia.onlink.bean.json;

public class RegisterCaptchaJson {

    public String sendNo;
    public long tenantId;

    public RegisterCaptchaJson(String sendNo, long tenantId) {
        this.sendNo = sendNo;
        this.tenantId = tenantId;
    }

    public String getSendNo() {
        return sendNo;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setSendNo(String sendNo) {
        this.sendNo = sendNo;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }
}
