/*
 * Pairs an int resource id with two strings, all set together through the only constructor.
 */
package com.priralia.onlink.bean;

public class TestContentVBean {
    /**
     * A primitive int, unlike the Integer resId in TestContentBean, so it can never be null.
     */
    public int resID;

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String place;
    public String device;


    public TestContentVBean(int resID, String place, String device) {
        this.resID = resID;
        this.place = place;
        this.device = device;
    }
}
