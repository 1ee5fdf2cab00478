/*
 * Plain holder for a named scene entry tied to a deviceId: eight public fields, each with one
 * getter and one setter, and no logic, checks or defaults, so every getter returns exactly what
 * was last set, including null.
 */
package com.priralia.onlink.bean;

public class DeviceSceneBean {

    public String deviceId;
    /**
     * disabled and onOff are ints, not booleans, and any int set for them is kept unchanged.
     */
    public int disabled;
    public String id;
    public String lastModifiedAt;
    public String name;
    public int onOff;
    public String pic;
    public String remark;

    public String getDeviceId() {
        return deviceId;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public String getName() {
        return name;
    }

    public int getOnOff() {
        return onOff;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
