// Stand-in for the Baidu LBS SDK (map, search and location), a native map service: only the members this app calls.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/** Full details of one place; Parcelable so screens can pass it in an Intent. */
public class PoiDetailInfo implements Parcelable {
    private String uid;
    private String name;
    private String province;
    private String city;
    private String area;
    private String address;
    private LatLng location;

    public PoiDetailInfo() {
    }

    protected PoiDetailInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        if (in.readByte() != 0) {
            double lat = in.readDouble();
            double lng = in.readDouble();
            location = new LatLng(lat, lng);
        }
    }

    public static final Creator<PoiDetailInfo> CREATOR = new Creator<PoiDetailInfo>() {
        @Override
        public PoiDetailInfo createFromParcel(Parcel in) {
            return new PoiDetailInfo(in);
        }

        @Override
        public PoiDetailInfo[] newArray(int size) {
            return new PoiDetailInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeByte((byte) (location != null ? 1 : 0));
        if (location != null) {
            dest.writeDouble(location.latitude);
            dest.writeDouble(location.longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** The district or county. */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
