/*
 * Carries an account's profile fields and lets them cross Android component boundaries as a
 * Parcelable. writeToParcel writes every field in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two lists must change
 * together or later fields read the wrong data. The nullable initPassword travels as a three-value
 * byte, and the three primitive bind flags travel as 0/1 bytes. Getters and setters just expose
 * the public fields.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfoBean implements Parcelable {
    /**
     * Android's hook for rebuilding instances: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<LoginInfoBean> CREATOR = new Creator<LoginInfoBean>() {
        @Override
        public LoginInfoBean createFromParcel(Parcel in) {
            return new LoginInfoBean(in);
        }

        @Override
        public LoginInfoBean[] newArray(int size) {
            return new LoginInfoBean[size];
        }
    };
    public String id;
    public String tenantId;
    public String username;
    public String phone;
    public String email;
    /**
     * Boxed Boolean so it can be null as well as true or false; the parcel code keeps all three
     * states apart.
     */
    public Boolean initPassword;
    public String gender;
    public String birthday;
    public String avatar;
    public String country;
    public String province;
    public String city;
    public String district;
    public String address;
    /**
     * Primitive ints, so a missing value reads as 0.
     */
    public int consecutiveLoginFailures;
    public int disabled;
    public String remark;
    //创建时间
    public String createdAt;
    //修改时间
    public String lastModifiedAt;
    public String version;
    //昵称
    public String name;
    //禁用时间
    public String disableLoginAt;
    //wx 绑定状态
    public boolean weixinBindState;
    //qq 绑定状态
    public boolean qqBindState;
    //apple 绑定状态
    public boolean appleBindState;

    /**
     * Reads in exactly the order writeToParcel writes: five strings, the initPassword byte, eight
     * strings, two ints, six strings, then three flag bytes. Inserting or reordering a read
     * without the matching write shifts every later field.
     */
    public LoginInfoBean(Parcel in) {
        id = in.readString();
        tenantId = in.readString();
        username = in.readString();
        phone = in.readString();
        email = in.readString();
        byte tmpInitPassword = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 written for false, gives false.
        initPassword = tmpInitPassword == 0 ? null : tmpInitPassword == 1;
        gender = in.readString();
        birthday = in.readString();
        avatar = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        consecutiveLoginFailures = in.readInt();
        disabled = in.readInt();
        remark = in.readString();
        createdAt = in.readString();
        lastModifiedAt = in.readString();
        version = in.readString();
        name = in.readString();
        disableLoginAt = in.readString();
        // Any nonzero byte counts as true; writeToParcel only writes 1 or 0 here.
        weixinBindState = in.readByte() != 0;
        qqBindState = in.readByte() != 0;
        appleBindState = in.readByte() != 0;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public int getConsecutiveLoginFailures() {
        return consecutiveLoginFailures;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisableLoginAt() {
        return disableLoginAt;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    /**
     * May return null; assigning the result to a primitive boolean unboxes it and throws a
     * NullPointerException in that case.
     */
    public Boolean getInitPassword() {
        return initPassword;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public boolean isAppleBindState() {
        return appleBindState;
    }

    public boolean isQqBindState() {
        return qqBindState;
    }

    public boolean isWeixinBindState() {
        return weixinBindState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppleBindState(boolean appleBindState) {
        this.appleBindState = appleBindState;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsecutiveLoginFailures(int consecutiveLoginFailures) {
        this.consecutiveLoginFailures = consecutiveLoginFailures;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisableLoginAt(String disableLoginAt) {
        this.disableLoginAt = disableLoginAt;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitPassword(Boolean initPassword) {
        this.initPassword = initPassword;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQqBindState(boolean qqBindState) {
        this.qqBindState = qqBindState;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWeixinBindState(boolean weixinBindState) {
        this.weixinBindState = weixinBindState;
    }

    @Override
    public int describeContents() {
        // Returns 0, signalling that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tenantId);
        dest.writeString(username);
        dest.writeString(phone);
        dest.writeString(email);
        // Encodes null as 0, true as 1 and false as 2, so false stays distinct from null; the
        // constructor maps these back.
        dest.writeByte((byte) (initPassword == null ? 0 : initPassword ? 1 : 2));
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(avatar);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        // Written as full ints, unlike the byte-encoded booleans; the constructor reads them with
        // readInt in the same position.
        dest.writeInt(consecutiveLoginFailures);
        dest.writeInt(disabled);
        dest.writeString(remark);
        dest.writeString(createdAt);
        dest.writeString(lastModifiedAt);
        dest.writeString(version);
        dest.writeString(name);
        dest.writeString(disableLoginAt);
        // Primitive flags need only two states, so true is written as 1 and false as 0.
        dest.writeByte((byte) (weixinBindState ? 1 : 0));
        dest.writeByte((byte) (qqBindState ? 1 : 0));
        dest.writeByte((byte) (appleBindState ? 1 : 0));
    }
}
