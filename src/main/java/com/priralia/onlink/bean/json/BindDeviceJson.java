/*
 * Pairs an int delay with a list of target device ids, both set by the only constructor.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class BindDeviceJson {
    /**
     * Keeps the given list reference rather than copying it, so later changes by the caller show
     * through.
     */
    public BindDeviceJson(int delay, List<String> targetDeviceIds) {
        this.delay = delay;
        this.targetDeviceIds = targetDeviceIds;
    }

    public int delay;
    public List<String> targetDeviceIds;

    public int getDelay() {
        return delay;
    }

    public List<String> getTargetDeviceIds() {
        return targetDeviceIds;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setTargetDeviceIds(List<String> targetDeviceIds) {
        this.targetDeviceIds = targetDeviceIds;
    }
}
