/*
 * Pairs a string code with a value of any type; val is Object, so readers must check or cast its
 * runtime type.
 */
package com.priralia.onlink.bean;

public class MusicArgsBean {

    public String code;
    public Object val;

    public String getCode() {
        return code;
    }

    public Object getVal() {
        return val;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVal(Object val) {
        this.val = val;
    }
}
