/*
 * Bundles a resource id, three strings and a device-type int into one object, built in full
 * through its single constructor.
 */
package com.priralia.onlink.bean;

public class TestContentBean {

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String type;
    public String place;
    public String message;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int deviceType;

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    /**
     * A boxed Integer, so the constructor accepts null. getResId passes that null on, and unboxing
     * it to an int throws NullPointerException.
     */
    public Integer resId;
    /**
     * The only constructor, so all five values must be given; there is no no-argument form.
     */
    public TestContentBean(Integer resId, String type, String place, String message,int deviceType) {
        this.resId = resId;
        this.type = type;
        this.place = place;
        this.message = message;
        this.deviceType=deviceType;
    }
}
