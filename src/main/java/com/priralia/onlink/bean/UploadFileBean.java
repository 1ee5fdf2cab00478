package com.priralia.onlink.bean;

/**
 * Result of a file upload.
 */
public class UploadFileBean {

    /**
     * Null when the response carries no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
