package com.priralia.onlink.bean.json;

import java.util.List;

/**
 * Request body for calling a device service with its arguments.
 */
public class ExecuteDeviceServiceJson {

    private String code;
    private List<ArgsBean> args;

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Keeps the list passed in, so later changes to it show in the request body.
     */
    public void setArgs(List<ArgsBean> args) {
        this.args = args;
    }

    /**
     * One named argument of the call.
     */
    public static class ArgsBean {

        private String code;
        private String val;

        /**
         * No getters; the two fields are only read when the body is serialized.
         */
        public ArgsBean(String code, String val) {
            this.code = code;
            this.val = val;
        }
    }
}
