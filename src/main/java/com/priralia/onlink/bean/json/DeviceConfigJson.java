package com.priralia.onlink.bean.json;

/**
 * Request body for saving one device config value.
 */
public class DeviceConfigJson {

    private String code;
    /**
     * val is text whatever the value type; the caller converts it.
     */
    private String val;

    public void setCode(String code) {
        this.code = code;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
