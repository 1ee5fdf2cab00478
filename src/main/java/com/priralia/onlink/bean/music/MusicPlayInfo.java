/*
 * Pairs an ack string with an ArgBean payload that holds four strings (name, album, artist,
 * picUrl) and fourteen ints covering track, timing, tone, volume and flag values. Both levels are
 * mutable holders with public fields, getters and setters, and they do no checking. ArgBean has
 * the same eighteen fields as MusicArgsValBean.MusicPlayInfo but is not Parcelable, so sending its
 * data through a parcel means copying each field into that nested class.
 */
package com.priralia.onlink.bean.music;

public class MusicPlayInfo {

    /**
     * Returned unchanged by getAck; nothing in this class interprets its value.
     */
    public String ack;
    /**
     * Null until setArg is called, and getArg returns it as is, so callers need a null check
     * before reading the fields.
     */
    public ArgBean arg;

    public String getAck() {
        return ack;
    }

    public ArgBean getArg() {
        return arg;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public void setArg(ArgBean arg) {
        this.arg = arg;
    }

    /**
     * A static nested class, so it can be created without an outer MusicPlayInfo and attached
     * later through setArg.
     */
    public static class ArgBean {

        /**
         * Unset strings stay null and unset ints stay 0, so an unset number cannot be told apart
         * from a received 0.
         */
        public String name;
        public int source;
        public int id;
        public String album;
        public String artist;
        public int duration;
        public int playTime;
        public int state;
        public int treb;
        public int bass;
        public int eq;
        public int volume;
        public int playMode;
        public int mute;
        public int buffering;
        public int like;
        public int download;
        public String picUrl;


        public String getAlbum() {
            return album;
        }

        public String getArtist() {
            return artist;
        }

        public int getBass() {
            return bass;
        }

        public int getBuffering() {
            return buffering;
        }

        public int getDownload() {
            return download;
        }

        public int getDuration() {
            return duration;
        }

        public int getEq() {
            return eq;
        }

        public int getId() {
            return id;
        }

        public int getLike() {
            return like;
        }

        public int getMute() {
            return mute;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getPlayMode() {
            return playMode;
        }

        public int getPlayTime() {
            return playTime;
        }

        public int getSource() {
            return source;
        }

        public int getState() {
            return state;
        }

        public int getTreb() {
            return treb;
        }

        public int getVolume() {
            return volume;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public void setBass(int bass) {
            this.bass = bass;
        }

        public void setBuffering(int buffering) {
            this.buffering = buffering;
        }

        public void setDownload(int download) {
            this.download = download;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEq(int eq) {
            this.eq = eq;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPlayMode(int playMode) {
            this.playMode = playMode;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTreb(int treb) {
            this.treb = treb;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
