/*
 * Parcelable room list item. The parcel carries roomId, roomName, roomCode, roomType, both icon
 * strings and the checked and enabled flags, and RoomItem(Parcel) reads them back in that order.
 * There is no no-argument constructor, so each instance comes from one of the field-setting
 * constructors or from a parcel.
 */
package com.priralia.onlink.adapter.roomadapter;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.listmodel.ListItem;

public class RoomItem extends ListItem implements Parcelable {
    public String roomId;          //房间id
    public String roomName;        //房间名称
    public String roomCode;        //房间编号
    public String roomType;        //房间类型
    public String icon;            //未选中状态图标
    public String iconSelected;    //选中状态图标
    public boolean checked;        //选中状态
    public boolean enabled;          //是否开启

    /**
     * This short form leaves roomCode and iconSelected null and enabled false, and those defaults
     * are what get written to a parcel.
     */
    public RoomItem(String roomId, String roomName, String roomType, String icon, boolean checked) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomType = roomType;
        this.icon = icon;
        this.checked = checked;
    }

    public RoomItem(String roomId, String roomName, String roomCode, String roomType, String icon, String iconSelected, boolean checked, boolean enabled) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomCode = roomCode;
        this.roomType = roomType;
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.checked = checked;
        this.enabled = enabled;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getIcon() {
        return icon;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * enabled has no accessor; it is read through the public field.
     */
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match RoomItem(Parcel) field for field; a change to one needs the same
        // change to the other, or values shift into the wrong fields.
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomCode);
        dest.writeString(this.roomType);
        dest.writeString(this.icon);
        dest.writeString(this.iconSelected);
        // Flags are written as 1 or 0 bytes; reading treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public int getItemType() {
        // Returns 0, the same type FloorItem reports, so this value alone does not tell rooms from
        // floors.
        return 0;
    }

    public RoomItem(Parcel in) {
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.roomCode = in.readString();
        this.roomType = in.readString();
        this.icon = in.readString();
        this.iconSelected = in.readString();
        this.checked = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RoomItem> CREATOR = new Parcelable.Creator<RoomItem>() {
        @Override
        public RoomItem createFromParcel(Parcel source) {
            return new RoomItem(source);
        }

        @Override
        public RoomItem[] newArray(int size) {
            return new RoomItem[size];
        }
    };
}
