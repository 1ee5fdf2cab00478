/*
 * Keeps current, maximum and minimum values for volume, bass and treble as Strings, plus an int
 * disable flag for each, and passes them between Android components as a Parcelable. writeToParcel
 * writes the nine strings, then the three ints. The Parcel constructor, reached through CREATOR,
 * reads them in that same order. The String getters replace an empty value with "0" as judged by
 * StringUtils.isNotEmpty, while writeToParcel uses the raw fields, so the fallback is applied on
 * every read and is never stored.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.util.StringUtils;

public class MusicSetBean implements Parcelable {
    /**
     * createFromParcel delegates to the Parcel constructor; newArray allocates an array of nulls
     * of the given size.
     */
    public static final Creator<MusicSetBean> CREATOR = new Creator<MusicSetBean>() {
        @Override
        public MusicSetBean createFromParcel(Parcel in) {
            return new MusicSetBean(in);
        }

        @Override
        public MusicSetBean[] newArray(int size) {
            return new MusicSetBean[size];
        }
    };

    public String volumePro;
    public String volumeMax;
    public String volumeMin;
    public String bassPro;
    public String bassMax;
    public String bassMin;
    public String treblePro;
    public String trebleMax;
    public String trebleMin;

    /**
     * Primitive ints, so an unset flag reads as 0.
     */
    public int volumeDisable;
    public int bassDisable;
    public int trebleDisable;

    /**
     * Reads the nine strings, then the three ints, in the order writeToParcel writes them;
     * changing one side alone misaligns every later field.
     */
    public MusicSetBean(Parcel in) {
        volumePro = in.readString();
        volumeMax = in.readString();
        volumeMin = in.readString();
        bassPro = in.readString();
        bassMax = in.readString();
        bassMin = in.readString();
        treblePro = in.readString();
        trebleMax = in.readString();
        trebleMin = in.readString();
        volumeDisable = in.readInt();
        bassDisable = in.readInt();
        trebleDisable = in.readInt();
    }

    /**
     * Creates an instance with all strings null and flags 0, to be filled through the setters.
     */
    public MusicSetBean() {
    }

    public int getBassDisable() {
        return bassDisable;
    }

    // Empty values fall back to "0"
    public String getBassMax() {
        // For example, a bassMax of "12" returns "12", while an empty bassMax returns "0"; the
        // field itself is left unchanged.
        return StringUtils.isNotEmpty(this.bassMax) ? this.bassMax : "0";
    }

    public String getBassMin() {
        return StringUtils.isNotEmpty(this.bassMin) ? this.bassMin : "0";
    }

    public String getBassPro() {
        return StringUtils.isNotEmpty(this.bassPro) ? this.bassPro : "0";
    }

    public int getTrebleDisable() {
        return trebleDisable;
    }

    public String getTrebleMax() {
        return StringUtils.isNotEmpty(this.trebleMax) ? this.trebleMax : "0";
    }

    public String getTrebleMin() {
        return StringUtils.isNotEmpty(this.trebleMin) ? this.trebleMin : "0";
    }

    public String getTreblePro() {
        return StringUtils.isNotEmpty(this.treblePro) ? this.treblePro : "0";
    }

    public int getVolumeDisable() {
        return volumeDisable;
    }

    public String getVolumeMax() {
        return StringUtils.isNotEmpty(this.volumeMax) ? this.volumeMax : "0";
    }

    public String getVolumeMin() {
        return StringUtils.isNotEmpty(this.volumeMin) ? volumeMin : "0";
    }

    public String getVolumePro() {
        return StringUtils.isNotEmpty(this.volumePro) ? this.volumePro : "0";
    }

    public void setBassDisable(int bassDisable) {
        this.bassDisable = bassDisable;
    }

    public void setBassMax(String bassMax) {
        this.bassMax = bassMax;
    }

    public void setBassMin(String bassMin) {
        this.bassMin = bassMin;
    }

    public void setBassPro(String bassPro) {
        this.bassPro = bassPro;
    }

    public void setTrebleDisable(int trebleDisable) {
        this.trebleDisable = trebleDisable;
    }

    public void setTrebleMax(String trebleMax) {
        this.trebleMax = trebleMax;
    }

    public void setTrebleMin(String trebleMin) {
        this.trebleMin = trebleMin;
    }

    public void setTreblePro(String treblePro) {
        this.treblePro = treblePro;
    }

    public void setVolumeDisable(int volumeDisable) {
        this.volumeDisable = volumeDisable;
    }

    public void setVolumeMax(String volumeMax) {
        this.volumeMax = volumeMax;
    }

    public void setVolumeMin(String volumeMin) {
        this.volumeMin = volumeMin;
    }

    public void setVolumePro(String volumePro) {
        this.volumePro = volumePro;
    }

    @Override
    public int describeContents() {
        // Returns 0, signalling no special objects such as file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(volumePro);
        dest.writeString(volumeMax);
        dest.writeString(volumeMin);
        dest.writeString(bassPro);
        dest.writeString(bassMax);
        dest.writeString(bassMin);
        dest.writeString(treblePro);
        dest.writeString(trebleMax);
        dest.writeString(trebleMin);
        dest.writeInt(volumeDisable);
        dest.writeInt(bassDisable);
        dest.writeInt(trebleDisable);
    }
}
