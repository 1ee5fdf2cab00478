/*
 * Holds a list of scene records together with four counters kept as strings and first/last flags,
 * and moves the whole structure between Android components through Parcel. The outer constructor
 * and writeToParcel handle the header fields, then hand each record to the nested RecordsBean
 * through its CREATOR and its own writeToParcel. Both classes must therefore keep their read order
 * equal to their write order. Both declare only a Parcel constructor, so code that builds one
 * directly must supply a Parcel. getRecords never returns null and substitutes an empty list for a
 * missing one.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SceneSceneBean implements Parcelable {
    public String total;
    public String current;
    public String size;
    public String pages;
    public boolean first;
    public boolean last;
    /**
     * Null until something sets it. Read through getRecords for a null-safe view, but write
     * through setRecords, because the list getRecords hands back for a null field is not stored.
     */
    public List<RecordsBean> records;

    /**
     * Reads in exactly the order writeToParcel writes: four strings, two bytes, then the records
     * list. Adding or
     * moving a field on one side but not the other shifts every later read.
     */
    public SceneSceneBean(Parcel in) {
        total = in.readString();
        current = in.readString();
        size = in.readString();
        pages = in.readString();
        first = in.readByte() != 0;
        last = in.readByte() != 0;
        records = in.createTypedArrayList(RecordsBean.CREATOR);
    }

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        // A null field yields a new empty ArrayList on each call. Items added to that list are
        // lost because records stays null, so callers that want to fill the list must call
        // setRecords first.
        if(records==null){
            return new ArrayList<>();
        }else{
            return records;
        }
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no written value is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR
        // flag is never needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(current);
        dest.writeString(size);
        dest.writeString(pages);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true, so a 1 written here reads back as true.
        dest.writeByte((byte) (first ? 1 : 0));
        dest.writeByte((byte) (last ? 1 : 0));
        // Each record is written by RecordsBean.writeToParcel, so any change to that class's
        // layout also changes this stream.
        dest.writeTypedList(records);
    }

    /**
     * The framework looks up this public static field by the name CREATOR when unparcelling.
     * Renaming it or making it non-static breaks reading a SceneSceneBean back from a Parcel.
     */
    public static final Creator<SceneSceneBean> CREATOR = new Creator<SceneSceneBean>() {
        @Override
        public SceneSceneBean createFromParcel(Parcel in) {
            return new SceneSceneBean(in);
        }

        @Override
        public SceneSceneBean[] newArray(int size) {
            // Returns an array of nulls with the requested length, used when arrays of this type
            // are unparcelled.
            return new SceneSceneBean[size];
        }
    };

    /**
     * One scene row made of string identifiers and text plus four ints (areaType, homeDisplay,
     * onOff, disabled). Each int is parcelled with writeInt and read with readInt.
     */
    public static class RecordsBean implements Parcelable {
        public String id;
        public String tenantId;
        public String templateId;
        public int areaType;
        public String houseId;
        public String floorId;
        public String floorName;
        public String roomId;
        public String accountId;
        public String name;
        public String icon;
        public String iconSelected;
        public String pic;
        public String sceneType;
        public int homeDisplay;
        public int onOff;
        public int disabled;
        public String sortNo;
        public String remark;
        public String createdAt;
        public String lastModifiedAt;
        public String version;
        public String busKey;
        public String roomName;

        /**
         * Reads the 24 fields in the order writeToParcel writes them, which is not the declaration
         * order: roomName is declared last but travels ninth, right after roomId. A new field must
         * go in at the same position in both methods, or every later string or int lands in the
         * wrong field.
         */
        public RecordsBean(Parcel in) {
            id = in.readString();
            tenantId = in.readString();
            templateId = in.readString();
            // Ints and strings share one stream. Reading an int where a string was written, or the
            // reverse, misaligns every read that follows.
            areaType = in.readInt();
            houseId = in.readString();
            floorId = in.readString();
            floorName = in.readString();
            roomId = in.readString();
            roomName = in.readString();
            accountId = in.readString();
            name = in.readString();
            icon = in.readString();
            iconSelected = in.readString();
            pic = in.readString();
            sceneType = in.readString();
            // homeDisplay, onOff and disabled travel as full ints, so any value survives the round
            // trip, not just 0 or 1.
            homeDisplay = in.readInt();
            onOff = in.readInt();
            disabled = in.readInt();
            sortNo = in.readString();
            remark = in.readString();
            createdAt = in.readString();
            lastModifiedAt = in.readString();
            version = in.readString();
            busKey = in.readString();
        }


        public String getAccountId() {
            return accountId;
        }

        public int getAreaType() {
            return areaType;
        }

        public String getBusKey() {
            return busKey;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getDisabled() {
            return disabled;
        }

        public String getFloorId() {
            return floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public int getHomeDisplay() {
            return homeDisplay;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconSelected() {
            return iconSelected;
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

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getSortNo() {
            return sortNo;
        }

        public String getTemplateId() {
            return templateId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getVersion() {
            return version;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setBusKey(String busKey) {
            this.busKey = busKey;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public void setHomeDisplay(int homeDisplay) {
            this.homeDisplay = homeDisplay;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconSelected(String iconSelected) {
            this.iconSelected = iconSelected;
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

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(tenantId);
            dest.writeString(templateId);
            // areaType goes out fourth as an int, and the constructor reads it with readInt at the
            // same slot.
            dest.writeInt(areaType);
            dest.writeString(houseId);
            dest.writeString(floorId);
            dest.writeString(floorName);
            dest.writeString(roomId);
            // roomName is written right after roomId to match the constructor, not at its place at
            // the end of the field list.
            dest.writeString(roomName);
            dest.writeString(accountId);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(iconSelected);
            dest.writeString(pic);
            dest.writeString(sceneType);
            dest.writeInt(homeDisplay);
            dest.writeInt(onOff);
            dest.writeInt(disabled);
            dest.writeString(sortNo);
            dest.writeString(remark);
            dest.writeString(createdAt);
            dest.writeString(lastModifiedAt);
            dest.writeString(version);
            dest.writeString(busKey);
        }

        /**
         * createTypedArrayList in the outer constructor calls this CREATOR once per record, so it
         * must stay public, static and named CREATOR.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

    }

}
