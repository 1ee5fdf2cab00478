/*
 * Carries one selectable item with identifiers, floor and room names, a picture and an int area
 * type, and can be passed between Android components as a Parcelable. The Parcel constructor reads
 * eight strings and then one int in exactly the order writeToParcel writes them, so the two
 * methods must change together.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneSwitchBean implements Parcelable {
    public String id;
    /**
     * The field name is capitalised. getName and setName read and write it, so code that refers to
     * the field directly must use Name.
     */
    public String Name;
    public String type;
    public String floorId;
    public String roomId;
    public String floorName;
    public String roomName;
    public String pic;
    public int areaType;

    /**
     * Lets callers build an instance by hand and fill it through the setters. Every string starts
     * null and areaType starts at 0.
     */
    public SceneSwitchBean() {
    }

    public SceneSwitchBean(Parcel in) {
        id = in.readString();
        Name = in.readString();
        type = in.readString();
        floorId = in.readString();
        roomId = in.readString();
        floorName = in.readString();
        roomName = in.readString();
        pic = in.readString();
        areaType = in.readInt();
    }

    public int getAreaType() {
        return areaType;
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
        return Name;
    }

    public String getPic() {
        return pic;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getType() {
        return type;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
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
        Name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(Name);
        dest.writeString(type);
        dest.writeString(floorId);
        dest.writeString(roomId);
        dest.writeString(floorName);
        dest.writeString(roomName);
        dest.writeString(pic);
        // areaType is the only int and goes last. The constructor reads it last with readInt,
        // after the eight strings.
        dest.writeInt(areaType);
    }

    /**
     * Looked up by the name CREATOR when a SceneSwitchBean is read back from a Parcel.
     */
    public static final Creator<SceneSwitchBean> CREATOR = new Creator<SceneSwitchBean>() {
        @Override
        public SceneSwitchBean createFromParcel(Parcel in) {
            return new SceneSwitchBean(in);
        }

        @Override
        public SceneSwitchBean[] newArray(int size) {
            return new SceneSwitchBean[size];
        }
    };
}
