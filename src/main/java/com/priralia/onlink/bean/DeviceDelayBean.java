package com.priralia.onlink.bean;

/**
 * Delayed on/off setting of a device; delay 0 or disabled 1 means none is active.
 */
public class DeviceDelayBean {

    private String id;
    /**
     * When delay is 0 or disabled is 1, no delay runs, whatever onOff holds.
     */
    private int delay;
    private int disabled;
    private String onOff;

    public String getId() {
        return id;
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
}
