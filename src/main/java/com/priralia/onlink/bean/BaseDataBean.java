package com.priralia.onlink.bean;

/**
 * Common response envelope: a status code (200 means success), a message and the payload.
 */
public class BaseDataBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    /**
     * setCode and setData let an envelope be filled on the client as well as parsed.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
