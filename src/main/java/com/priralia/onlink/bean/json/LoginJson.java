package com.priralia.onlink.bean.json;

/**
 * Request body for every login: password, SMS code (with its request id) or third-party code.
 */
public class LoginJson {

    private String phone;
    private String password;
    private String platform;
    private String requestId;
    private String code;

    /**
     * Five strings in a row: swapping two arguments compiles and sends the wrong field.
     */
    public LoginJson(String phone, String password, String platform, String requestId, String code) {
        this.phone = phone;
        this.password = password;
        this.platform = platform;
        this.requestId = requestId;
        this.code = code;
    }
}
