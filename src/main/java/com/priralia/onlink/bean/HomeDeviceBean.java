/*
 * Holds one page of device records and their nested properties and configs, and moves the whole
 * tree through Android Parcels. HomeDeviceBean carries paging values as strings, first/last flags
 * and a list of RecordsBean. Each record carries PropertiesBean and ConfigsBean lists, and each of
 * those carries its own ItemsBean list. Every Parcelable here writes its fields in writeToParcel
 * and reads them back in its Parcel constructor in the same sequence, with nested lists handled by
 * writeTypedList and createTypedArrayList through the matching CREATOR. RecordsBean also answers
 * on/off questions from its properties, and PropertiesBean copies itself into scene and smart-rule
 * property types.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the Parcel constructor is declared, so Java supplies no no-argument constructor for this
 * class; new instances come from CREATOR or from code calling that constructor with a Parcel.
 */
public class HomeDeviceBean implements Parcelable {

    /**
     * May be null when set directly or when a null list was parcelled. Read it through getRecords,
     * which substitutes an empty list.
     */
    public List<RecordsBean> records;
    /**
     * total, current, size and pages are kept as strings and never parsed in this class, so any
     * numeric handling and its failure cases belong to callers.
     */
    public String total;
    public String current;
    public String size;
    public String pages;
    /**
     * first and last travel as one byte each, 1 for true and 0 for false.
     */
    public boolean first;
    public boolean last;

    /**
     * Reads fields in exactly the order writeToParcel writes them (total, current, size, pages,
     * first, last, records). Any field added to one side must be added at the same position on the other,
     * or every later value is read from the wrong offset.
     */
    public HomeDeviceBean(Parcel in) {
        total = in.readString();
        current = in.readString();
        size = in.readString();
        pages = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes for
        // each flag.
        first = in.readByte() != 0;
        last = in.readByte() != 0;
        // Each element is rebuilt by RecordsBean.CREATOR, so the record format is defined by
        // RecordsBean's own constructor and writeToParcel, not here.
        records = in.createTypedArrayList(RecordsBean.CREATOR);
    }

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        // When records is null this returns a fresh empty ArrayList that is not stored back. Items
        // added to it are therefore lost, records stays null, and the next call returns another
        // new empty list.
        return records==null?new ArrayList<>():records;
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
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show through this bean and through getRecords.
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
        // Returns 0 because no field holds a file descriptor; the contents are strings, bytes and
        // nested Parcelable lists only.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(current);
        dest.writeString(size);
        dest.writeString(pages);
        // Each boolean is written as a single byte, because the constructor reads the flags back
        // with readByte and compares them against 0.
        dest.writeByte((byte) (first ? 1 : 0));
        dest.writeByte((byte) (last ? 1 : 0));
        // Written last, matching the constructor. Each record is written by its own writeToParcel,
        // and a null list still writes a marker so that createTypedArrayList on the reading side
        // returns null rather than misreading the data.
        dest.writeTypedList(records);
    }

    /**
     * The paging strings, the two flags and the records list are parcelled; a null records list
     * reads back as null and getRecords then returns an empty list.
     */
    public static final Creator<HomeDeviceBean> CREATOR = new Creator<HomeDeviceBean>() {
        @Override
        public HomeDeviceBean createFromParcel(Parcel in) {
            return new HomeDeviceBean(in);
        }

        @Override
        public HomeDeviceBean[] newArray(int size) {
            return new HomeDeviceBean[size];
        }
    };

    /**
     * One device: its identity and gateway codes, type and protocol, where it sits in the house,
     * status ints, ordering, and its property and config lists. isSelect is parcelled like the
     * other fields, so a selection survives being passed through a Parcel.
     */
    public static class RecordsBean implements Parcelable {
        public String id;
        public String tenantId;
        public String gatewayCode;
        public String parentCode;
        public String code;
        public String brand;
        public String supplier;
        public String deviceType;
        public String originalDeviceType;
        /**
         * nodeType and showType are plain ints that this class stores and parcels without
         * interpreting.
         */
        public int nodeType;
        public int showType;
        public String protocol;
        public String name;
        public String icon;
        public String iconSelected;
        public String houseId;
        public String houseFloorId;
        public String houseFloorName;
        public String houseRoomId;
        public String houseRoomName;
        /**
         * offline and disabled are ints rather than booleans; nothing in this class maps them to
         * states.
         */
        public int offline;
        public int disabled;
        /**
         * Boxed so that it can be null. The parcel format puts a presence byte before it, so a
         * null value costs only that byte and no long.
         */
        public Long sortNo;
        public String password;
        public String busKey;
        /**
         * Defaults to false for instances made with the no-argument constructor; the Parcel
         * constructor overwrites it with the parcelled flag.
         */
        public boolean isSelect = false;
        /**
         * May be null. getProperties, haveOnOff and isOnOff all go through getProperties, which
         * yields an empty list instead of null.
         */
        public List<PropertiesBean> properties;
        public String version;
        public List<ConfigsBean> configs;

        /**
         * Leaves every field at its Java default: null references, zero ints and isSelect false.
         */
        public RecordsBean() {
        }

        /**
         * Field order must match writeToParcel exactly. sortNo is preceded by a presence byte and
         * is read only when that byte is nonzero.
         */
        public RecordsBean(Parcel in) {
            id = in.readString();
            tenantId = in.readString();
            gatewayCode = in.readString();
            parentCode = in.readString();
            code = in.readString();
            brand = in.readString();
            supplier = in.readString();
            deviceType = in.readString();
            originalDeviceType = in.readString();
            nodeType = in.readInt();
            showType = in.readInt();
            protocol = in.readString();
            name = in.readString();
            icon = in.readString();
            iconSelected = in.readString();
            houseId = in.readString();
            houseFloorId = in.readString();
            houseFloorName = in.readString();
            houseRoomId = in.readString();
            houseRoomName = in.readString();
            offline = in.readInt();
            disabled = in.readInt();
            // A 0 presence byte means sortNo was null and no long follows, so readLong is skipped.
            // Reading it anyway would shift every later field onto the wrong data.
            if (in.readByte() == 0) {
                sortNo = null;
            } else {
                sortNo = in.readLong();
            }
            password = in.readString();
            busKey = in.readString();
            // Any nonzero byte counts as selected, matching the 1 or 0 that writeToParcel writes.
            isSelect = in.readByte() != 0;
            // properties and configs are rebuilt through their own CREATORs, and version is read
            // between them because that is where writeToParcel puts it. A list parcelled as null
            // comes back null.
            properties = in.createTypedArrayList(PropertiesBean.CREATOR);
            version = in.readString();
            configs = in.createTypedArrayList(ConfigsBean.CREATOR);
        }



        public String getBrand() {
            return brand;
        }

        public String getBusKey() {
            return busKey;
        }

        public String getCode() {
            return code;
        }

        public List<ConfigsBean> getConfigs() {
            // Returns a new empty list when configs is null; that list is not stored, so adding to
            // it does not change this record.
            return configs==null?new ArrayList<>():configs;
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

        public String getParentCode() {
            return parentCode;
        }

        public String getPassword() {
            return password;
        }

        public List<PropertiesBean> getProperties() {
            // Returns a new empty list when properties is null; that list is not stored back, so
            // the field stays null.
            return properties==null?new ArrayList<>():properties;
        }

        public String getProtocol() {
            return protocol;
        }

        public int getShowType() {
            return showType;
        }

        public Long getSortNo() {
            return sortNo;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getVersion() {
            return version;
        }

        /**
         * True when some property has code "OnOff" and a permissions string containing "W". For
         * example, permissions "RW" qualifies and "R" does not. The loop stops at the first match,
         * and a null properties list gives false.
         */
        public boolean haveOnOff() {
            boolean hasOnOff = false;
            // The bound comes from getProperties(), which is 0 for a null list, so the direct
            // properties.get(i) calls in the body run only when the field is non-null.
            for (int i = 0; i < getProperties().size(); i++) {
                // contains is a substring test, so a "W" anywhere in the permissions string counts
                // as writable.
                if (properties.get(i).getCode().equals("OnOff") && properties.get(i).getPermissions().contains("W")) {
                    hasOnOff = true;
                    break;
                }
            }
            return hasOnOff;
        }

        // Returns the item value matching the current "OnOff" property value, or null when none matches
        public String isOnOff() {
            String onOff = null;
            if (getProperties().size() > 0) {
                // The outer loop has no break. If several OnOff properties each match an item, the
                // value from the last one wins; the inner break only stops scanning the current
                // property's items.
                for (int i = 0; i < getProperties().size(); i++) {
                    if (getProperties().get(i).getCode().equals("OnOff")) {
                        // getItems yields an empty list for a null items field, so a property
                        // without items just contributes nothing.
                        for (PropertiesBean.ItemsBean itemBean: getProperties().get(i).getItems()){
                            // Compares the property's current val with each item's key and keeps
                            // that item's val. For example, val "1" with items {key "0", val
                            // "off"} and {key "1", val "on"} gives "on". A null val matches no
                            // item.
                            if(getProperties().get(i).getVal()!=null&&getProperties().get(i).getVal().equals(itemBean.getKey())){
                                onOff = itemBean.getVal();
                                break;
                            }
                        }
                    }
                }
            }
            return onOff;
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

        public void setConfigs(List<ConfigsBean> configs) {
            this.configs = configs;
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

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setProperties(List<PropertiesBean> properties) {
            this.properties = properties;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSortNo(Long sortNo) {
            this.sortNo = sortNo;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setVersion(String version) {
            this.version = version;
        }



        /**
         * Used by HomeDeviceBean's createTypedArrayList to rebuild each record. newArray only
         * allocates an array whose slots are all null.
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


        /**
         * Writes fields in the order the Parcel constructor reads them; any new field needs a
         * matching read at the same position there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(tenantId);
            dest.writeString(gatewayCode);
            dest.writeString(parentCode);
            dest.writeString(code);
            dest.writeString(brand);
            dest.writeString(supplier);
            dest.writeString(deviceType);
            dest.writeString(originalDeviceType);
            dest.writeInt(nodeType);
            dest.writeInt(showType);
            dest.writeString(protocol);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(iconSelected);
            dest.writeString(houseId);
            dest.writeString(houseFloorId);
            dest.writeString(houseFloorName);
            dest.writeString(houseRoomId);
            dest.writeString(houseRoomName);
            dest.writeInt(offline);
            dest.writeInt(disabled);
            // sortNo null writes byte 0 and nothing more. sortNo 42 writes byte 1 and then the
            // long 42, which the constructor reads back after it sees the nonzero byte.
            if (sortNo == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // Unboxing happens only on this branch, after the null check above.
                dest.writeLong(sortNo);
            }
            dest.writeString(password);
            dest.writeString(busKey);
            dest.writeByte((byte) (isSelect ? 1 : 0));
            // The version string sits between the two typed lists, so the reader has to read
            // properties, then version, then configs in exactly that order.
            dest.writeTypedList(properties);
            dest.writeString(version);
            dest.writeTypedList(configs);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * One device property: its code, data type, permission letters, current val and valName, a
         * range as min and max strings with an int step, and an items list mapping keys to values.
         * Three converter methods copy it into the property types used by scene actions and by
         * smart-rule conditions and actions.
         */
        public static class PropertiesBean implements Parcelable {
            public String id;
            public String deviceId;
            /**
             * haveOnOff tests this string with contains("W").
             */
            public String permissions;
            public String dataType;
            public String code;
            public String name;
            public String unit;
            /**
             * RecordsBean.isOnOff compares this against each item's key to find the matching item.
             */
            public String val;
            public String valName;
            public String sortNo;
            public int disabled;
            public String createdAt;
            public String lastModifiedAt;
            /**
             * Kept as strings here, unlike the int min and max of ConfigsBean; the converters pass
             * them on as returned by getMin and getMax.
             */
            public String min;
            public String max;
            public int step;
            public String action;
            public List<ItemsBean> items;

            public PropertiesBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes, ending with the items list rebuilt
             * through PropertiesBean.ItemsBean.CREATOR.
             */
            public PropertiesBean(Parcel in) {
                id = in.readString();
                deviceId = in.readString();
                permissions = in.readString();
                dataType = in.readString();
                code = in.readString();
                name = in.readString();
                unit = in.readString();
                val = in.readString();
                valName = in.readString();
                sortNo = in.readString();
                disabled = in.readInt();
                createdAt = in.readString();
                lastModifiedAt = in.readString();
                min = in.readString();
                max = in.readString();
                step = in.readInt();
                action = in.readString();
                items = in.createTypedArrayList(ItemsBean.CREATOR);
            }

            public String getAction() {
                return action;
            }

            public String getCode() {
                return code;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDataType() {
                return dataType;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public int getDisabled() {
                return disabled;
            }

            /**
             * Builds a new SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean by copying
             * fifteen fields through this bean's getters. valName and action are not copied. Items
             * are copied only when dataType is "Enum" or "Boolean"; for other types the result's
             * items stay as that class sets them.
             */
            public SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean getExecuteTargetProperties() {
                SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetPropertybean = new SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean();
                executeTargetPropertybean.setCode(getCode());
                executeTargetPropertybean.setCreatedAt(getCreatedAt());
                executeTargetPropertybean.setDataType(getDataType());
                executeTargetPropertybean.setDeviceId(getDeviceId());
                executeTargetPropertybean.setDisabled(getDisabled());
                executeTargetPropertybean.setId(getId());
                executeTargetPropertybean.setLastModifiedAt(getLastModifiedAt());
                executeTargetPropertybean.setMax(getMax());
                executeTargetPropertybean.setMin(getMin());
                executeTargetPropertybean.setName(getName());
                executeTargetPropertybean.setPermissions(getPermissions());
                executeTargetPropertybean.setSortNo(getSortNo());
                executeTargetPropertybean.setStep(getStep());
                executeTargetPropertybean.setUnit(getUnit());
                executeTargetPropertybean.setVal(getVal());
                // For Enum and Boolean types the options come from items. Each option is rebuilt
                // from its key, val and valName together with this property's own disabled value,
                // not the item's; a property with disabled 1 gives every copied item 1.
                if (getDataType().equals("Enum")||getDataType().equals("Boolean")){
                    List<SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> propertyBeans = new ArrayList<>();
                    // getItems yields an empty list for a null items field, so the result then
                    // gets an empty items list.
                    for (int i = 0; i < getItems().size(); i++) {
                        propertyBeans.add(new SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean(getItems().get(i).getKey(),getItems().get(i).getVal(),getItems().get(i).getValName(),getDisabled()));
                    }
                    executeTargetPropertybean.setItems(propertyBeans);
                }
                return executeTargetPropertybean;
            }

            public String getId() {
                return id;
            }

            public List<ItemsBean> getItems() {
                return items==null?new ArrayList<>():items;
            }

            public String getLastModifiedAt() {
                return lastModifiedAt;
            }

            public String getMax() {
                return max;
            }

            public String getMin() {
                return min;
            }

            public String getName() {
                return name;
            }

            public String getPermissions() {
                return permissions;
            }

            /**
             * Performs the same fifteen-field copy as getExecuteTargetProperties, but into
             * SmartDetailBean.ConditionsBean's property type. The three converters are separate
             * copies, so a field added to one is not carried by the others unless it is added
             * there too.
             */
            public SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean getSmartConditionTargetProperties(){
                SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean executeTargetPropertyBean = new SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean();
                executeTargetPropertyBean.setCode(getCode());
                executeTargetPropertyBean.setCreatedAt(getCreatedAt());
                executeTargetPropertyBean.setDataType(getDataType());
                executeTargetPropertyBean.setDeviceId(getDeviceId());
                executeTargetPropertyBean.setDisabled(getDisabled());
                executeTargetPropertyBean.setId(getId());
                executeTargetPropertyBean.setLastModifiedAt(getLastModifiedAt());
                executeTargetPropertyBean.setMax(getMax());
                executeTargetPropertyBean.setMin(getMin());
                executeTargetPropertyBean.setName(getName());
                executeTargetPropertyBean.setPermissions(getPermissions());
                executeTargetPropertyBean.setSortNo(getSortNo());
                executeTargetPropertyBean.setStep(getStep());
                executeTargetPropertyBean.setUnit(getUnit());
                executeTargetPropertyBean.setVal(getVal());
                // As in the scene converter, items are copied only for "Enum" or "Boolean", and
                // each item takes this property's disabled value.
                if (getDataType().equals("Enum")||getDataType().equals("Boolean")){
                    List<SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean.ItemsBean> propertyBeans = new ArrayList<>();
                    for (int i = 0; i < getItems().size(); i++) {
                        propertyBeans.add(new SmartDetailBean.ConditionsBean.ExecuteTargetPropertyBean.ItemsBean(getItems().get(i).getKey(),getItems().get(i).getVal(),getItems().get(i).getValName(),getDisabled()));
                    }
                    executeTargetPropertyBean.setItems(propertyBeans);
                }
                return executeTargetPropertyBean;
            }
            /**
             * Performs the same fifteen-field copy into SmartDetailBean.ActionsBean's property
             * type, again leaving valName and action out.
             */
            public SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean getSmartExecuteTargetProperties(){
                SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean executeTargetPropertyBean = new SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean();
                executeTargetPropertyBean.setCode(getCode());
                executeTargetPropertyBean.setCreatedAt(getCreatedAt());
                executeTargetPropertyBean.setDataType(getDataType());
                executeTargetPropertyBean.setDeviceId(getDeviceId());
                executeTargetPropertyBean.setDisabled(getDisabled());
                executeTargetPropertyBean.setId(getId());
                executeTargetPropertyBean.setLastModifiedAt(getLastModifiedAt());
                executeTargetPropertyBean.setMax(getMax());
                executeTargetPropertyBean.setMin(getMin());
                executeTargetPropertyBean.setName(getName());
                executeTargetPropertyBean.setPermissions(getPermissions());
                executeTargetPropertyBean.setSortNo(getSortNo());
                executeTargetPropertyBean.setStep(getStep());
                executeTargetPropertyBean.setUnit(getUnit());
                executeTargetPropertyBean.setVal(getVal());
                // Only "Enum" and "Boolean" properties get items. Each item is built from key, val
                // and valName plus the property-level disabled value.
                if (getDataType().equals("Enum")||getDataType().equals("Boolean")){
                    List<SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean> propertyBeans = new ArrayList<>();
                    for (int i = 0; i < getItems().size(); i++) {
                        propertyBeans.add(new SmartDetailBean.ActionsBean.ExecuteTargetPropertyBean.ItemsBean(getItems().get(i).getKey(),getItems().get(i).getVal(),getItems().get(i).getValName(),getDisabled()));
                    }
                    executeTargetPropertyBean.setItems(propertyBeans);
                }
                return executeTargetPropertyBean;
            }

            public String getSortNo() {
                return sortNo;
            }

            public int getStep() {
                return step;
            }

            public String getUnit() {
                return unit;
            }

            public String getVal() {
                return val;
            }

            public String getValName() {
                return valName;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setLastModifiedAt(String lastModifiedAt) {
                this.lastModifiedAt = lastModifiedAt;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }

            /**
             * One option of a property: key is matched against the property's val, and val is what
             * isOnOff returns. The wire order is key, val, disabled, valName, which differs from
             * ConfigsBean.ItemsBean, so neither CREATOR can read the other's data.
             */
            public static class ItemsBean implements Parcelable {
                public String key;
                public String val;
                public int disabled;
                public String valName;

                /**
                 * Reads key, val, disabled and valName, the same order writeToParcel below uses.
                 */
                public ItemsBean(Parcel in) {
                    key = in.readString();
                    val = in.readString();
                    disabled = in.readInt();
                    valName = in.readString();
                }

                public int getDisabled() {
                    return disabled;
                }

                public String getKey() {
                    return key;
                }

                public String getVal() {
                    return val;
                }

                public String getValName() {
                    return valName;
                }

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }

                /**
                 * Used by PropertiesBean's constructor through createTypedArrayList to rebuild the
                 * items list.
                 */
                public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                    @Override
                    public ItemsBean createFromParcel(Parcel in) {
                        return new ItemsBean(in);
                    }

                    @Override
                    public ItemsBean[] newArray(int size) {
                        return new ItemsBean[size];
                    }
                };

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order must stay key, val, disabled, valName to match the constructor.
                    dest.writeString(key);
                    dest.writeString(val);
                    dest.writeInt(disabled);
                    dest.writeString(valName);
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }

            /**
             * Used by RecordsBean's Parcel constructor to rebuild the properties list.
             */
            public static final Creator<PropertiesBean> CREATOR = new Creator<PropertiesBean>() {
                @Override
                public PropertiesBean createFromParcel(Parcel in) {
                    return new PropertiesBean(in);
                }

                @Override
                public PropertiesBean[] newArray(int size) {
                    return new PropertiesBean[size];
                }
            };

            /**
             * The write order mirrors the Parcel constructor field by field; a reordering on one
             * side only would scramble every later field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(deviceId);
                dest.writeString(permissions);
                dest.writeString(dataType);
                dest.writeString(code);
                dest.writeString(name);
                dest.writeString(unit);
                dest.writeString(val);
                dest.writeString(valName);
                dest.writeString(sortNo);
                dest.writeInt(disabled);
                dest.writeString(createdAt);
                dest.writeString(lastModifiedAt);
                dest.writeString(min);
                dest.writeString(max);
                dest.writeInt(step);
                dest.writeString(action);
                // Items go last, each written by PropertiesBean.ItemsBean.writeToParcel; a null
                // list round-trips to null.
                dest.writeTypedList(items);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }




        /**
         * One device configuration entry. Unlike PropertiesBean, it keeps min, max and version as
         * ints and sortNo as a nullable Long with a presence byte, and it adds busKey,
         * pluginVersion and remark. Only the Parcel constructor is declared.
         */
        public static class ConfigsBean implements Parcelable {
            public String busKey;
            public String code;
            public String createdAt;
            public String dataType;
            public String deviceId;
            public int disabled;
            public String id;
            public String lastModifiedAt;
            public int max;
            public int min;
            public String name;
            public String permissions;
            public String pluginVersion;
            public String remark;
            public Long sortNo;
            public int step;
            public String unit;
            public String val;
            public String valName;
            public int version;

            public ConfigsBean(Parcel in) {
                busKey = in.readString();
                code = in.readString();
                createdAt = in.readString();
                dataType = in.readString();
                deviceId = in.readString();
                disabled = in.readInt();
                id = in.readString();
                lastModifiedAt = in.readString();
                max = in.readInt();
                min = in.readInt();
                name = in.readString();
                permissions = in.readString();
                pluginVersion = in.readString();
                remark = in.readString();
                // Same presence-byte scheme as RecordsBean: 0 means null with no long following,
                // and nonzero means a long follows.
                if (in.readByte() == 0) {
                    sortNo = null;
                } else {
                    sortNo = in.readLong();
                }
                step = in.readInt();
                unit = in.readString();
                val = in.readString();
                valName = in.readString();
                version = in.readInt();
                // items is read last although its field is declared after this constructor,
                // because the parcel order follows writeToParcel, not declaration order.
                items = in.createTypedArrayList(ItemsBean.CREATOR);
            }

            /**
             * Rebuilt through ConfigsBean.ItemsBean.CREATOR, not the PropertiesBean item type.
             */
            public List<ItemsBean> items;

            public String getBusKey() {
                return busKey;
            }

            public String getCode() {
                return code;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDataType() {
                return dataType;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getId() {
                return id;
            }

            public List<ItemsBean> getItems() {
                // Unlike the other list getters in this file, this returns the field as is, so it
                // may be null after a null list was parcelled or set.
                return items;
            }

            public String getLastModifiedAt() {
                return lastModifiedAt;
            }

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }

            public String getName() {
                return name;
            }

            public String getPermissions() {
                return permissions;
            }

            public String getPluginVersion() {
                return pluginVersion;
            }

            public String getRemark() {
                return remark;
            }

            public Long getSortNo() {
                return sortNo;
            }

            public int getStep() {
                return step;
            }

            public String getUnit() {
                return unit;
            }

            public String getVal() {
                return val;
            }

            public String getValName() {
                return valName;
            }

            public int getVersion() {
                return version;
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

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setLastModifiedAt(String lastModifiedAt) {
                this.lastModifiedAt = lastModifiedAt;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPermissions(String permissions) {
                this.permissions = permissions;
            }

            public void setPluginVersion(String pluginVersion) {
                this.pluginVersion = pluginVersion;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSortNo(Long sortNo) {
                this.sortNo = sortNo;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            /**
             * A separate class from PropertiesBean.ItemsBean despite the same name and fields. Its
             * wire order puts disabled first: disabled, key, val, valName.
             */
            public static class ItemsBean implements Parcelable {



                /**
                 * Reads disabled before key, matching this class's writeToParcel but not
                 * PropertiesBean.ItemsBean's layout.
                 */
                public ItemsBean(Parcel in) {
                    disabled = in.readInt();
                    key = in.readString();
                    val = in.readString();
                    valName = in.readString();
                }

                public int disabled;
                public String key;
                public String val;
                public String valName;

                public int getDisabled() {
                    return disabled;
                }

                public String getKey() {
                    return key;
                }

                public String getVal() {
                    return val;
                }

                public String getValName() {
                    return valName;
                }

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setValName(String valName) {
                    this.valName = valName;
                }



                /**
                 * Used by ConfigsBean's constructor through createTypedArrayList to rebuild its
                 * items.
                 */
                public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                    @Override
                    public ItemsBean createFromParcel(Parcel in) {
                        return new ItemsBean(in);
                    }

                    @Override
                    public ItemsBean[] newArray(int size) {
                        return new ItemsBean[size];
                    }
                };

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // disabled goes first here, matching this class's constructor.
                    dest.writeInt(disabled);
                    dest.writeString(key);
                    dest.writeString(val);
                    dest.writeString(valName);
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }



            /**
             * Used by RecordsBean's Parcel constructor to rebuild the configs list after version
             * has been read.
             */
            public static final Creator<ConfigsBean> CREATOR = new Creator<ConfigsBean>() {
                @Override
                public ConfigsBean createFromParcel(Parcel in) {
                    return new ConfigsBean(in);
                }

                @Override
                public ConfigsBean[] newArray(int size) {
                    return new ConfigsBean[size];
                }
            };

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each field is written in the same order the constructor reads it, including the
                // sortNo presence byte between remark and step.
                dest.writeString(busKey);
                dest.writeString(code);
                dest.writeString(createdAt);
                dest.writeString(dataType);
                dest.writeString(deviceId);
                dest.writeInt(disabled);
                dest.writeString(id);
                dest.writeString(lastModifiedAt);
                dest.writeInt(max);
                dest.writeInt(min);
                dest.writeString(name);
                dest.writeString(permissions);
                dest.writeString(pluginVersion);
                dest.writeString(remark);
                // For example, sortNo null writes only byte 0, while sortNo 7 writes byte 1 and
                // then the long 7.
                if (sortNo == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeLong(sortNo);
                }
                dest.writeInt(step);
                dest.writeString(unit);
                dest.writeString(val);
                dest.writeString(valName);
                dest.writeInt(version);
                // Written last, matching the constructor's final createTypedArrayList; a null list
                // round-trips to null, which getItems returns unchanged.
                dest.writeTypedList(items);
            }
        }
    }
}
