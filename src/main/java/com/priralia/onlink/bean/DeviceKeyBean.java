package com.priralia.onlink.bean;

/**
 * One learned key of an infrared remote; disabled 1 means not learned yet.
 */
public class DeviceKeyBean {

    private String code;
    /**
     * Stays 0 when the response omits it, which is not the not-learned value 1.
     */
    private int disabled;

    public String getCode() {
        return code;
    }

    public int getDisabled() {
        return disabled;
    }
}
