/*
 * Carries three values, delay, disabled and onOff, which the constructor sets together; each
 * setter can change one later, and nothing checks ranges, so a negative delay or a null onOff is
 * stored as given.
 */
package com.priralia.onlink.bean.json;

public class DeviceDelayJson {

    public int delay;
    public int disabled;
    public String onOff;

    public DeviceDelayJson(int delay, int disabled, String onOff) {
        this.delay = delay;
        this.disabled = disabled;
        this.onOff = onOff;
    }

    public int getDelay() {
        return delay;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }
}
