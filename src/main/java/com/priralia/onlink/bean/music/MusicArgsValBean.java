/*
 * Holds music-related data as plain beans with public fields, getters and setters. The outer type
 * carries a type, a total, a begin value, a source and a list of NodeListBean entries, and it
 * travels between Android components as a Parcelable. The nested MusicPlayInfo is a second
 * Parcelable, with a fixed eighteen-field write and read order. SongSearchBean and
 * MusicSongInfoBean are inner classes, so each of their instances belongs to an enclosing
 * MusicArgsValBean. NodeListBean, SongSearchBean and MusicSongInfoBean have no parcel code. Apart
 * from the null handling in getNodeList, every getter returns its field as stored, and no setter
 * checks its value.
 */
package com.priralia.onlink.bean.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The only constructor takes a Parcel, so Java code obtains instances through CREATOR or from a
 * parcel rather than with an empty-argument new.
 */
public class MusicArgsValBean implements Parcelable {
    /**
     * This is a String here, while the type fields of NodeListBean and MusicSongInfoBean are ints,
     * so the values are not interchangeable without conversion.
     */
    public String type;
    public int total;
    public int begin;
    public String source;
    /**
     * Stays null until setNodeList is called. It is not written to the parcel, so an instance
     * rebuilt by CREATOR starts with this list null even if the sender had entries.
     */
    public List<NodeListBean> nodeList;

    /**
     * Reads values in exactly the order writeToParcel writes them: string, int, int, string.
     * Changing one method without the other shifts every later value; for example, reading begin
     * before total would swap the two numbers.
     */
    public MusicArgsValBean(Parcel parcel) {
        type = parcel.readString();
        total = parcel.readInt();
        begin = parcel.readInt();
        source = parcel.readString();
    }

    /**
     * The Android framework calls this to rebuild instances from a Parcel. newArray only allocates
     * an array of the requested size, and every slot in it starts null.
     */
    public static final Creator<MusicArgsValBean> CREATOR = new Creator<MusicArgsValBean>() {
        @Override
        public MusicArgsValBean createFromParcel(Parcel parcel) {
            return new MusicArgsValBean(parcel);
        }

        @Override
        public MusicArgsValBean[] newArray(int i) {
            return new MusicArgsValBean[i];
        }
    };

    public int getBegin() {
        return begin;
    }

    /**
     * Returns a fresh empty ArrayList when nodeList is null and does not store it, so callers
     * never receive null, but items added to that temporary list are not kept. Call setNodeList to
     * attach a list. Once a list is set, the stored list itself is returned, so changes made
     * through it are visible in this bean.
     */
    public List<NodeListBean> getNodeList() {
       if (nodeList == null) return new ArrayList<>();
        return nodeList;

    }

    public String getSource() {
        return source;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }


    public void setBegin(int begin) {
        this.begin = begin;
    }

    /**
     * Stores the reference as given, including null, which getNodeList later turns into an empty
     * list.
     */
    public void setNodeList(List<NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the four scalar fields in the same string, int, int, string order as the Parcel
     * constructor. Null strings round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(total);
        dest.writeInt(begin);
        dest.writeString(source);
    }

    /**
     * A plain entry of nodeList that is not Parcelable. id is an Integer, so it can be null when
     * absent, while size and type default to 0.
     */
    public static class NodeListBean {

        public Integer id;
        public String name;
        public String picUrl;
        public int size;
        public int type;

      public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }


    }

    /**
     * 当前播放的歌曲信息
     */
    public static class MusicPlayInfo implements Parcelable {

        /**
         * This class shares its simple name with the top-level MusicPlayInfo in this package.
         * Inside this file the simple name resolves to this nested class; elsewhere in the package
         * it resolves to the top-level one, so code there must write
         * MusicArgsValBean.MusicPlayInfo.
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

        /**
         * Reads all eighteen fields in declaration order, four strings and fourteen ints, matching
         * writeToParcel. A new field must be read and written at the same position in both
         * methods, or every value after it shifts.
         */
        public MusicPlayInfo(Parcel in) {
            name = in.readString();
            source = in.readInt();
            id = in.readInt();
            album = in.readString();
            artist = in.readString();
            duration = in.readInt();
            playTime = in.readInt();
            state = in.readInt();
            treb = in.readInt();
            bass = in.readInt();
            eq = in.readInt();
            volume = in.readInt();
            playMode = in.readInt();
            mute = in.readInt();
            buffering = in.readInt();
            like = in.readInt();
            download = in.readInt();
            picUrl = in.readString();
        }

        public static final Creator<MusicPlayInfo> CREATOR = new Creator<MusicPlayInfo>() {
            @Override
            public MusicPlayInfo createFromParcel(Parcel in) {
                return new MusicPlayInfo(in);
            }

            @Override
            public MusicPlayInfo[] newArray(int size) {
                return new MusicPlayInfo[size];
            }
        };

        /**
         * Lets code build an instance field by field through the setters before parcelling it.
         * Until set, the ints are 0 and the strings are null.
         */
        public MusicPlayInfo() {

        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes values in the same sequence the Parcel constructor reads them, from name through
         * picUrl, with album and artist as strings among the ints.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(source);
            dest.writeInt(id);
            dest.writeString(album);
            dest.writeString(artist);
            dest.writeInt(duration);
            dest.writeInt(playTime);
            dest.writeInt(state);
            dest.writeInt(treb);
            dest.writeInt(bass);
            dest.writeInt(eq);
            dest.writeInt(volume);
            dest.writeInt(playMode);
            dest.writeInt(mute);
            dest.writeInt(buffering);
            dest.writeInt(like);
            dest.writeInt(download);
            dest.writeString(picUrl);
        }
    }

    /**
     * An inner rather than static class. Creating one needs an enclosing instance, as in outer.new
     * SongSearchBean(), and each instance keeps a reference to that outer bean.
     */
    public class SongSearchBean {

        public String album;    //专辑
        public String artist;   //艺术家
        public int duration;
        public int id;          //歌曲ID
        public String name;     //歌曲名字
        public String picUrl;
        public String type;

        public String getAlbum() {
            return album;
        }

        public String getArtist() {
            return artist;
        }

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getType() {
            return type;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * 歌曲详情类
     */
    public class MusicSongInfoBean {
        /**
         * Also an inner class, so each instance needs an enclosing MusicArgsValBean. Its boolean
         * fields default to false and its strings to null.
         */
        public boolean dummy;
        public int id;
        public String album;
        public String artist;
        public String artworkUrl;
        public int duration;
        public String name;
        public int type;
        /**
         * Read through isLike() and written through setLike, so the accessor names drop the
         * field's is prefix.
         */
        public boolean isLike;

        public boolean isDummy() {
            return dummy;
        }

        public int getId() {
            return id;
        }

        public String getAlbum() {
            return album;
        }

        public String getArtist() {
            return artist;
        }

        public String getArtworkUrl() {
            return artworkUrl;
        }

        public int getDuration() {
            return duration;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public void setArtworkUrl(String artworkUrl) {
            this.artworkUrl = artworkUrl;
        }

        public void setDummy(boolean dummy) {
            this.dummy = dummy;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
