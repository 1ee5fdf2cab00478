/*
 * Holds a house's editable details as fields written only through setters: a name, a picture, an
 * address split from country down to district plus a free-text line, and a longitude and latitude
 * pair.
 */
package com.priralia.onlink.bean.json;

/**
 * Request body for creating or changing a house; unset fields are left out.
 */
public class ChangeHouseInfoJson {

    private String name;
    private String pic;
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Boxed Double, so an unset coordinate stays null instead of becoming 0.0.
     */
    private Double lng;
    private Double lat;

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }
}
