package com.priralia.onlink.bean;

/**
 * One firmware model version with the address of its bin file.
 */
public class ModelBean {

    private String version;
    /**
     * bin is an address to fetch the file from, not the file content.
     */
    private String bin;

    public String getVersion() {
        return version;
    }

    public String getBin() {
        return bin;
    }
}
