/*
 * Pairs an ack string with an ArgBean of device details: name, MAC, type, versions, storage and
 * network indicators, a date-time string and a list of channels. Every member is a plain field
 * with a getter and setter and no validation, so unset strings and the channel list stay null and
 * unset ints stay 0. The channel count and the channel list are stored separately, and nothing
 * here keeps them consistent.
 */
package com.priralia.onlink.bean.music;

import java.util.List;

public class   MusicSystem {

    /**
     * Kept exactly as set; no code here inspects it.
     */
    public String ack;
    /**
     * Null until setArg is called; getArg does not create a default instance.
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

    public static class ArgBean {

        public String name;
        public String mac;
        public String deviceType;
        public int version;
        public String romVersion;
        public int sd;
        public int usb;
        public int songList;
        public String uuid;
        public int tcpControl;
        public int isRegister;
        public int update;
        /**
         * Kept as a String; no parsing or format check happens here.
         */
        public String dateTime;

        /**
         * Held as an int rather than a String; nothing in this class formats or parses it.
         */
        public int ip;
        public int network;
        public int internet;
        //有线还是wifi
        public String wanMode;
        public String deviceTypeName;

        /**
         * Separate from channelInfoList. Setting a list of three entries leaves this at 0 unless
         * setChannelCount(3) is also called, so readers may see two different counts.
         */
        public int channelCount;
        public List<ChannelInfoListBean> channelInfoList;

        public int getIp() {
            return ip;
        }

        public int getNetwork() {
            return network;
        }

        public int getInternet() {
            return internet;
        }

        public String getWanMode() {
            return wanMode;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getRomVersion() {
            return romVersion;
        }

        public int getSd() {
            return sd;
        }

        public int getSongList() {
            return songList;
        }

        public int getTcpControl() {
            return tcpControl;
        }

        public int getUpdate() {
            return update;
        }

        public int getUsb() {
            return usb;
        }

        public String getUuid() {
            return uuid;
        }

        public int getVersion() {
            return version;
        }

        public int getIsRegister() {
            return isRegister;
        }

        /**
         * Returns null when no list was set, unlike MusicArgsValBean.getNodeList, which
         * substitutes an empty list. Iterate only after a null check.
         */
        public List<ChannelInfoListBean> getChannelInfoList() {
            return channelInfoList;
        }

        public int getChannelCount() {
            return channelCount;
        }
        public void setChannelCount(int channelCount) {
            this.channelCount = channelCount;
        }


        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * The parameter name differs from the field, but the value is stored in mac and read back
         * through getMac.
         */
        public void setMac(String macAddr) {
            this.mac = macAddr;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRomVersion(String romVersion) {
            this.romVersion = romVersion;
        }

        public void setSd(int sd) {
            this.sd = sd;
        }

        public void setSongList(int songList) {
            this.songList = songList;
        }

        public void setTcpControl(int tcpControl) {
            this.tcpControl = tcpControl;
        }

        public void setUpdate(int update) {
            this.update = update;
        }

        public void setUsb(int usb) {
            this.usb = usb;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setWanMode(String wanMode) {
            this.wanMode = wanMode;
        }

        public void setInternet(int internet) {
            this.internet = internet;
        }

        public void setIp(int ip) {
            this.ip = ip;
        }

        public void setIsRegister(int isRegister) {
            this.isRegister = isRegister;
        }

        public void setNetwork(int network) {
            this.network = network;
        }

        public void setChannelInfoList(List<ChannelInfoListBean> channelInfoList) {
            this.channelInfoList = channelInfoList;
        }

        /**
         * A static nested class, so entries can be built without an ArgBean instance. source and
         * state are ints with no range enforced here.
         */
        public static class ChannelInfoListBean {

            public String name;
            public int source;
            public int state;

            public String getName() {
                return name;
            }

            public int getSource() {
                return source;
            }

            public int getState() {
                return state;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
