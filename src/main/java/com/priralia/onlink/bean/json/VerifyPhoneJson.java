package com.priralia.onlink.bean.json;

/**
 * Request body for verifying the captcha before a phone change.
 */
public class VerifyPhoneJson {
    /**
     * code is the captcha being verified; both values travel together in one body.
     */
    public String code;
    /**
     * The id the send call answered with.
     */
    public String requestId;

    public VerifyPhoneJson(String code, String requestId) {
        this.code = code;
        this.requestId = requestId;
    }

    public String getCode() {
        return code;
    }

    public String getRequestId() {
        return requestId;
    }
}
