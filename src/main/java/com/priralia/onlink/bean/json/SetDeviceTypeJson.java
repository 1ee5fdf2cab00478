package com.priralia.onlink.bean.json;

/**
 * Request body for setting one property of a device.
 */
public class SetDeviceTypeJson {

    /**
     * code names the property, such as "State" or "Percentage"; val carries its value as text.
     */
    private String code;
    private String val;

    public SetDeviceTypeJson(String code, String val) {
        this.code = code;
        this.val = val;
    }
}
