/*
 * Plain data holder with device, gateway, house, floor and room fields. Each field is public and
 * also has a getter and a setter that read or store it with no checks or conversion. Timestamps,
 * sortNo and version are kept as strings, while disabled, nodeType, offline and showType are ints,
 * and isSelect is a boolean beside them.
 */
package com.priralia.onlink.bean;

public class AddDeviceConnectBean {
    public String brand;
    public String busKey;
    public String code;
    /**
     * createdAt and lastModifiedAt are stored as given; no date format is parsed or checked.
     */
    public String createdAt;
    public String deviceType;
    /**
     * disabled, nodeType, offline and showType accept any int; nothing here limits them to a set
     * of codes, and an unset one reads 0.
     */
    public int disabled;
    public String gatewayCode;
    /**
     * The house, floor and room ids and names are independent fields; setting a room id does not
     * update the floor or room name to match.
     */
    public String houseFloorId;
    public String houseFloorName;
    public String houseId;
    public String houseRoomId;
    public String houseRoomName;
    public String icon;
    public String iconSelected;
    /**
     * id and code are separate fields; nothing ties one to the other.
     */
    public String id;
    public String lastModifiedAt;
    public String name;
    public int nodeType;
    public int offline;
    public String originalDeviceType;
    public String password;
    public String protocol;
    public int showType;
    /**
     * sortNo is a String here, unlike the int sortNo in FloorItem, so a text comparison puts "10"
     * before "9".
     */
    public String sortNo;
    public String supplier;
    public String version;
    /**
     * Defaults to false. Its accessors are isSelect() and setSelect(), so JavaBeans-style
     * introspection sees a property named select rather than isSelect.
     */
    public boolean isSelect;

    /**
     * Every object getter returns null when its field was never set; there is no fallback value
     * like the one in AddFamilyBean.getPermissions.
     */
    public String getBrand() {
        return brand;
    }

    public String getBusKey() {
        return busKey;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getGatewayCode() {
        return gatewayCode;
    }

    public String getHouseFloorId() {
        return houseFloorId;
    }

    public String getHouseFloorName() {
        return houseFloorName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseRoomId() {
        return houseRoomId;
    }

    public String getHouseRoomName() {
        return houseRoomName;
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

    public int getNodeType() {
        return nodeType;
    }

    public int getOffline() {
        return offline;
    }

    public String getOriginalDeviceType() {
        return originalDeviceType;
    }

    public String getPassword() {
        return password;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getShowType() {
        return showType;
    }

    public String getSortNo() {
        return sortNo;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBusKey(String busKey) {
        this.busKey = busKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    public void setHouseFloorId(String houseFloorId) {
        this.houseFloorId = houseFloorId;
    }

    public void setHouseFloorName(String houseFloorName) {
        this.houseFloorName = houseFloorName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseRoomId(String houseRoomId) {
        this.houseRoomId = houseRoomId;
    }

    public void setHouseRoomName(String houseRoomName) {
        this.houseRoomName = houseRoomName;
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

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setOriginalDeviceType(String originalDeviceType) {
        this.originalDeviceType = originalDeviceType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Writes isSelect, the only boolean field in the class.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
