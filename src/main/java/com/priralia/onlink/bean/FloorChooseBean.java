/*
 * Pairs a floor name and id with a selection flag that the setter can toggle.
 */
package com.priralia.onlink.bean;

public class FloorChooseBean {
    public String floorName;
    public String floorId;
    public boolean isSelect;

    /**
     * Takes the name before the id. Both are String, so passing them in the wrong order still
     * compiles.
     */
    public FloorChooseBean(String floorName, String floorId, boolean isSelect) {
        this.floorName = floorName;
        this.floorId = floorId;
        this.isSelect = isSelect;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
