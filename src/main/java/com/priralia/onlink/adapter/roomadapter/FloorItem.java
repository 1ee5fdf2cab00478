/*
 * Parcelable floor list item. The parcel holds floorId, floorName, floorNo, floorTitle, sortNo and
 * then the hidden, locked and enabled flags, and the Parcel constructor reads them back in that
 * same order.
 */
package com.priralia.onlink.adapter.roomadapter;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.listmodel.ListItem;

public class FloorItem extends ListItem implements Parcelable {
    public String floorTitle;
    public String floorName;       //楼层名称
    public String floorId;
    public String floorNo;         //楼层编号
    /**
     * sortNo and the three flags have no getter or setter, so callers use the public fields
     * directly; they still travel in the parcel.
     */
    public int sortNo;         //楼层排序
    public boolean isHidden;           //是否隐藏
    public boolean isLocked;           //是否锁定
    public boolean isEnabled;          //是否开启

    public String getFloorTitle() {
        return floorTitle;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorId() {
        return floorId;
    }
    public String getFloorNo() {
        return floorNo;
    }

    public void setFloorTitle(String floorTitle) {
        this.floorTitle = floorTitle;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from field declaration order and must stay identical to the read
        // order in FloorItem(Parcel); a new field goes at the same place in both.
        dest.writeString(this.floorId);
        dest.writeString(this.floorName);
        dest.writeString(this.floorNo);
        dest.writeString(this.floorTitle);
        dest.writeInt(this.sortNo);
        // Each flag is one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public int getItemType() {
        // Returns 0, the same type RoomItem reports.
        return 0;
    }

    public FloorItem() {
    }

    public FloorItem(Parcel in) {
        this.floorId = in.readString();
        this.floorName = in.readString();
        this.floorNo = in.readString();
        this.floorTitle = in.readString();
        this.sortNo = in.readInt();
        this.isHidden = in.readByte() != 0;
        this.isLocked = in.readByte() != 0;
        this.isEnabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FloorItem> CREATOR = new Parcelable.Creator<FloorItem>() {
        @Override
        public FloorItem createFromParcel(Parcel source) {
            return new FloorItem(source);
        }

        @Override
        public FloorItem[] newArray(int size) {
            return new FloorItem[size];
        }
    };
}
