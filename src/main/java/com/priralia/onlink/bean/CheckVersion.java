package com.priralia.onlink.bean;

/**
 * Latest app version: val is the numeric version code as text, remark the release notes.
 */
public class CheckVersion {

    /**
     * val is text, so it must be parsed before it is compared as a number.
     */
    private String val;
    private String remark;

    public String getVal() {
        return val;
    }

    public String getRemark() {
        return remark;
    }
}
