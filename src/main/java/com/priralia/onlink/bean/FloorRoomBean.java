/*
 * Names an entry for a wheel picker through IWheelEntity, and can nest further FloorRoomBean
 * entries in bean to form a tree of entries.
 */
package com.priralia.onlink.bean;

import com.zyyoona7.wheel.IWheelEntity;

import java.io.Serializable;
import java.util.List;

public class FloorRoomBean implements IWheelEntity, Serializable {
    public String name;
    public String id;
    public String floorName;
    public String floorId;
    /**
     * Child entries of the same type. Because the class is Serializable, serializing it also needs
     * a serializable List implementation here.
     */
    public List<FloorRoomBean> bean;


    /**
     * Leaves floorName and floorId null.
     */
    public FloorRoomBean(String name, String id, List<FloorRoomBean> bean) {
        this.name = name;
        this.id = id;
        this.bean = bean;
    }

    public FloorRoomBean(String name, String id, String floorName, String floorId, List<FloorRoomBean> bean) {
        this.name = name;
        this.id = id;
        this.floorName = floorName;
        this.floorId = floorId;
        this.bean = bean;
    }




    public List<FloorRoomBean> getBean() {
        return bean;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getWheelText() {
        // Returns an empty string for a null name, so the picker never receives null.
        return name == null ? "" : name;
    }

    public void setBean(List<FloorRoomBean> bean) {
        this.bean = bean;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
