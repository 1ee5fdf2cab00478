/*
 * Bundles code, codeId, password, sendNo and tenantId, all set in one constructor call. Its first
 * four arguments are Strings, so passing them in the wrong order compiles without any warning.
 */
package com.priralia.onlink.bean.json;

public class RegisterJson {

    public String code;
    public String codeId;
    public String password;
    public String sendNo;
    /**
     * A primitive long, unlike the Long sort numbers in the sort classes, so it cannot be null and
     * reads as 0 only if 0 was passed.
     */
    public long tenantId;

    public RegisterJson(String code, String codeId, String password, String sendNo, long tenantId) {
        this.code = code;
        this.codeId = codeId;
        this.password = password;
        this.sendNo = sendNo;
        this.tenantId = tenantId;
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getPassword() {
        return password;
    }

    public String getSendNo() {
        return sendNo;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSendNo(String sendNo) {
        this.sendNo = sendNo;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }
}
