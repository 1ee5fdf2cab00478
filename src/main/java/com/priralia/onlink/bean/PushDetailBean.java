/*
 * Holds a push message with its ids, title, content, type values, a nested data object and two
 * string lists, and carries it between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle the same ten fields in the same order. The nested DataBean goes
 * through writeParcelable, and the two lists go through writeStringList. DataBean parcels its two
 * ids in its own fixed order.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PushDetailBean implements Parcelable {

    /**
     * content : 测试push！！！！
     * id : f82c91b604c94f76b1243eb395ac5b6a
     * bizId : emqx002
     * title : test push
     * controllerType : null
     * smsType : APP_PUSH_OCCUPANT_MESSAGE
     * data : {"occupantId":"cfce3fec65674124beb5f1b507a99aec","houseId":"21a7bbc64faf45da9c23c80dead66f0b"}
     * smsId :
     * platform : ["ANDROID"]
     * groupId : ["emqx002"]
     */

    public String content;
    public String id;
    public String bizId;
    public String title;
    public String controllerType;
    public String smsType;
    public DataBean data;
    public String smsId;
    /**
     * Can be null. writeStringList stores a null list as length -1, and createStringArrayList
     * returns null for it; groupId behaves the same way.
     */
    public List<String> platform;
    public List<String> groupId;

    /**
     * Reads six strings, then data, smsId and the two lists, in the order writeToParcel writes
     * them.
     */
    public PushDetailBean(Parcel in) {
        content = in.readString();
        id = in.readString();
        bizId = in.readString();
        title = in.readString();
        controllerType = in.readString();
        smsType = in.readString();
        // readParcelable first reads the class name that writeParcelable stored, then loads that
        // class through DataBean's class loader and calls its CREATOR. A null data is written as a
        // null name and comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
        smsId = in.readString();
        platform = in.createStringArrayList();
        groupId = in.createStringArrayList();
    }

    public String getBizId() {
        return bizId;
    }

    public String getContent() {
        return content;
    }

    public String getControllerType() {
        return controllerType;
    }

    public DataBean getData() {
        return data;
    }

    public List<String> getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getSmsType() {
        return smsType;
    }

    public String getTitle() {
        return title;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setControllerType(String controllerType) {
        this.controllerType = controllerType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGroupId(List<String> groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(id);
        dest.writeString(bizId);
        dest.writeString(title);
        dest.writeString(controllerType);
        dest.writeString(smsType);
        // Writes the class name ahead of DataBean's own values, which is why the constructor needs
        // a class loader to read it back.
        dest.writeParcelable(data, flags);
        dest.writeString(smsId);
        dest.writeStringList(platform);
        dest.writeStringList(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a PushDetailBean from a parcel.
     */
    public static final Creator<PushDetailBean> CREATOR = new Creator<PushDetailBean>() {
        @Override
        public PushDetailBean createFromParcel(Parcel in) {
            return new PushDetailBean(in);
        }

        @Override
        public PushDetailBean[] newArray(int size) {
            return new PushDetailBean[size];
        }
    };

    /**
     * The data object of a push, holding an occupant id and a house id.
     */
    public static class DataBean implements Parcelable {
        /**
         * occupantId : cfce3fec65674124beb5f1b507a99aec
         * houseId : 21a7bbc64faf45da9c23c80dead66f0b
         */

        public String occupantId;
        public String houseId;

        /**
         * Reads houseId before occupantId, although the fields are declared the other way round.
         * Only the parcel order matters, and writeToParcel also writes houseId first.
         */
        public DataBean(Parcel in) {
            houseId = in.readString();
            occupantId = in.readString();
        }

        public String getHouseId() {
            return houseId;
        }

        public String getOccupantId() {
            return occupantId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setOccupantId(String occupantId) {
            this.occupantId = occupantId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // houseId goes first, matching the constructor. For houseId "h" and occupantId "o",
            // the parcel holds "h" and then "o".
            dest.writeString(houseId);
            dest.writeString(occupantId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * PushDetailBean's constructor reaches this through readParcelable after it has resolved
         * the DataBean class.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
