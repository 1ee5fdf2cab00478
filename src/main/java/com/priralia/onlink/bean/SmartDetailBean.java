/*
 * Holds one smart automation record for display: scalar fields plus a list of trigger conditions
 * and a list of actions, each of which may carry a description of a device property with
 * selectable items. Each class implements Android's Parcelable, and each Parcel constructor reads
 * fields in exactly the order its writeToParcel writes them. ConditionsBean.getCondition and
 * ActionsBean.getActionDetail each build a localized sentence. They join string resources fetched
 * through MainApp with the stored codes and arguments and with the matching property's name, unit
 * or item label. The property and item classes are declared twice, once under conditions and once
 * under actions, as separate types with the same fields and Parcel layout.
 */
package com.priralia.onlink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;

import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Scalar fields of one smart record plus its conditions and actions. Neither the Parcel
 * constructor nor writeToParcel touches the two lists, so a copy rebuilt from a Parcel starts with
 * both of them null.
 */
public class SmartDetailBean implements Parcelable {

    /**
     * Trigger list. getConditions hands it back unchanged, so callers may receive null, unlike
     * getActions.
     */
    public List<ConditionsBean> conditions;
    public List<ActionsBean> actions;
    public String id;
    public String tenantId;
    public String houseId;
    public String accountId;
    public String name;
    public String icon;
    public String pic;
    public int conditionMode;
    public String repeated;
    public String executeStartTime;
    public String executeEndTime;
    public String sortNo;
    public int disabled;
    public String createdAt;
    public String lastModifiedAt;
    public String version;

    /**
     * Rebuilds the record from a Parcel. Reads must follow writeToParcel field for field and type
     * for type: the two ints, conditionMode and disabled, sit between strings, so moving, adding
     * or retyping a field on one side only shifts every later read onto the wrong data.
     */
    public SmartDetailBean(Parcel in) {
        id = in.readString();
        tenantId = in.readString();
        houseId = in.readString();
        accountId = in.readString();
        name = in.readString();
        icon = in.readString();
        pic = in.readString();
        conditionMode = in.readInt();
        repeated = in.readString();
        executeStartTime = in.readString();
        executeEndTime = in.readString();
        sortNo = in.readString();
        disabled = in.readInt();
        createdAt = in.readString();
        lastModifiedAt = in.readString();
        version = in.readString();
    }

    /**
     * Factory that Android's Parcel machinery calls to rebuild single records and typed arrays.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates empty
     * slots.
     */
    public static final Creator<SmartDetailBean> CREATOR = new Creator<SmartDetailBean>() {
        @Override
        public SmartDetailBean createFromParcel(Parcel in) {
            return new SmartDetailBean(in);
        }

        @Override
        public SmartDetailBean[] newArray(int size) {
            return new SmartDetailBean[size];
        }
    };

    public String getAccountId() {
        return accountId;
    }

    /**
     * Never returns null. When actions is unset, a fresh empty ArrayList is returned on every
     * call, and anything added to that list is not stored on the record; setActions is needed to
     * keep it.
     */
    public List<ActionsBean> getActions() {
        return actions == null ? new ArrayList<>() : actions;
    }

    public int getConditionMode() {
        return conditionMode;
    }

    /**
     * Returns the field unchanged, so it is null when never set or after a Parcel round trip.
     */
    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getExecuteEndTime() {
        return executeEndTime;
    }

    public String getExecuteStartTime() {
        return executeStartTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getIcon() {
        return icon;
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

    public String getPic() {
        return pic;
    }

    public String getRepeated() {
        return repeated;
    }

    public String getSortNo() {
        return sortNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getVersion() {
        return version;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setConditionMode(int conditionMode) {
        this.conditionMode = conditionMode;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setExecuteEndTime(String executeEndTime) {
        this.executeEndTime = executeEndTime;
    }

    public void setExecuteStartTime(String executeStartTime) {
        this.executeStartTime = executeStartTime;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRepeated(String repeated) {
        this.repeated = repeated;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order is the Parcel layout that the constructor reads back; conditions and
        // actions are not written.
        dest.writeString(id);
        dest.writeString(tenantId);
        dest.writeString(houseId);
        dest.writeString(accountId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(pic);
        dest.writeInt(conditionMode);
        dest.writeString(repeated);
        dest.writeString(executeStartTime);
        dest.writeString(executeEndTime);
        dest.writeString(sortNo);
        dest.writeInt(disabled);
        dest.writeString(createdAt);
        dest.writeString(lastModifiedAt);
        dest.writeString(version);
    }

    /**
     * One trigger of the record. Besides its stored codes and argument, it may carry the property
     * of the device it refers to, which getCondition uses for labels and units.
     */
    public static class ConditionsBean implements Parcelable {

        public String id;
        public String smartId;
        public String conditionType;
        public String conditionTarget;
        public String conditionTargetName;
        public String targetActionType;
        public String targetActionCode;
        public String targetActionCondition;
        public String targetActionArg;
        public String sortNo;
        public String createdAt;
        public String lastModifiedAt;
        public String version;
        /**
         * May be null; getExecuteTargetProperty hands out an empty bean in its place rather than
         * null.
         */
        public ExecuteTargetPropertyBean executeTargetProperty;

        /**
         * Leaves every field null so a condition can be filled through the setters.
         */
        public ConditionsBean() {
        }

        /**
         * Reads in writeToParcel order. The nested property comes last and is read with its own
         * class's loader so the Parcel can locate its CREATOR; a null written there is read back
         * as null.
         */
        public ConditionsBean(Parcel in) {
            id = in.readString();
            smartId = in.readString();
            conditionType = in.readString();
            conditionTarget = in.readString();
            conditionTargetName = in.readString();
            targetActionType = in.readString();
            targetActionCode = in.readString();
            targetActionCondition = in.readString();
            targetActionArg = in.readString();
            sortNo = in.readString();
            createdAt = in.readString();
            lastModifiedAt = in.readString();
            version = in.readString();
            executeTargetProperty = in.readParcelable(ExecuteTargetPropertyBean.class.getClassLoader());
        }

        /**
         * Parcel factory for conditions; it delegates to the Parcel constructor.
         */
        public static final Creator<ConditionsBean> CREATOR = new Creator<ConditionsBean>() {
            @Override
            public ConditionsBean createFromParcel(Parcel in) {
                return new ConditionsBean(in);
            }

            @Override
            public ConditionsBean[] newArray(int size) {
                return new ConditionsBean[size];
            }
        };

        /**
         * Builds the display sentence for this condition. Device conditions produce text only when
         * the property code equals targetActionCode, and the property's dataType then picks the
         * format. An unmatched code or an unlisted dataType leaves the result empty. Any other
         * conditionType joins the target name, the raw condition code and the argument.
         */
        public String getCondition() {
            // Stays empty unless a branch below assigns it, so that is what callers get for data
            // that matches no case.
            String content = "";
            // conditionType must be non-null because equals is called on it; only the exact text
            // Device takes the property-based path.
            if (getConditionType().equals("Device")) {
                if (getExecuteTargetProperty() == null) return content;
                // Both sides come back as the empty string when unset. A condition with no
                // property and no code therefore passes this test and then reaches the switch with
                // an empty dataType, which matches no case and leaves content empty.
                if (getExecuteTargetProperty().getCode().equals(getTargetActionCode())) {
                    // getDataType never returns null, so this string switch cannot throw; an empty
                    // or unlisted type matches no case.
                    switch (getExecuteTargetProperty().getDataType()) {
                        case "Boolean":
                        case "Enum": {
                            // Searches for the item whose key equals targetActionArg; both items
                            // and targetActionArg must be non-null here. The loop has no break, so
                            // when several items share the key, the last one's label wins.
                            // Example: arg 1 with items keyed 0 and 1 shows the second item's
                            // valName after the when text and the property name.
                            for (int i = 0; i < getExecuteTargetProperty().getItems().size(); i++) {
                                if (getTargetActionArg().equals(getExecuteTargetProperty().getItems().get(i).getKey())) {
                                    // 枚举
                                    content = MainApp.getAppInstance().getString(R.string.str_when) + getExecuteTargetProperty().getName() + getExecuteTargetProperty().getItems().get(i).getValName();
                                }
                            }
                        }
                        break;
                        case "Double":
                        case "Number":
                        case "Percentage": {
                            // 数值 百分比
                            String conditionStr = "";
                            // targetActionCondition must be non-null for this string switch. Any
                            // code other than the six listed leaves conditionStr empty, so the
                            // value is then shown with no comparison word.
                            switch (getTargetActionCondition()) {
                                case "eq":
                                    // 等于
                                    conditionStr = MainApp.getAppInstance().getString(R.string.str_padding);
                                    break;
                                case "ne":
                                    // 不等于
                                    conditionStr = MainApp.getAppInstance().getString(R.string.str_not);
                                    break;
                                case "gte":
                                    // 大于等于
                                    conditionStr = MainApp.getAppInstance().getString(R.string.str_greater_than_equal_to);
                                    break;
                                case "gt":
                                    // 大于
                                    conditionStr = MainApp.getAppInstance().getString(R.string.str_the_greater);
                                    break;
                                case "lte":
                                    // 小于等于
                                    conditionStr = MainApp.getAppInstance().getString(R.string.str_less_than_equal_to);
                                    break;
                                case "lt":
                                    // 小于
                                    conditionStr = MainApp.getAppInstance().getString(R.string.str_less);
                                    break;
                            }
                            // Uses the raw targetActionCode rather than the property name, and
                            // adds no separators. Example: code temp, condition gte, arg 26, unit
                            // C gives the when text, then temp, then the greater-or-equal text,
                            // then 26C.
                            content = MainApp.getAppInstance().getString(R.string.str_when) + getTargetActionCode() + conditionStr + getTargetActionArg() + getExecuteTargetProperty().getUnit();
                        }
                        break;

                        case "DataTime":
                        case "String": {
                            // Date-time and text conditions show only the argument after the
                            // set-value text; neither the property name nor the code appears.
                            content = MainApp.getAppInstance().getString(R.string.str_when) + MainApp.getAppInstance().getString(R.string.str_set_value) + getTargetActionArg();
                        }
                        break;

                        case "Color": {
                            // Color conditions show the property name only; the argument is not
                            // rendered.
                            content = MainApp.getAppInstance().getString(R.string.str_when) + getExecuteTargetProperty().getName();
                        }
                        break;
                    }
                }
            } else {
                // Non-Device conditions concatenate the stored target name, the
                // targetActionCondition text exactly as stored (not mapped through the comparison
                // strings above) and the argument.
                content = MainApp.getAppInstance().getString(R.string.str_when) + getConditionTargetName() + getTargetActionCondition() + getTargetActionArg();
            }
            return content;
        }

        public String getConditionTarget() {
            return conditionTarget;
        }

        public String getConditionTargetName() {
            return conditionTargetName;
        }

        public String getConditionType() {
            return conditionType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * Never returns null. A null field yields a new empty bean on each call, and changes made
         * to that substitute are not stored.
         */
        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            return executeTargetProperty == null ? new ExecuteTargetPropertyBean() : executeTargetProperty;
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedAt() {
            return lastModifiedAt;
        }

        public String getSmartId() {
            return smartId;
        }

        public String getSortNo() {
            return sortNo;
        }

        public String getTargetActionArg() {
            return targetActionArg;
        }

        public String getTargetActionCode() {
            // Turns a null or empty code into the empty string so getCondition can call equals
            // against it without a null check.
            return StringUtils.isNotEmpty(targetActionCode) ? targetActionCode : "";
        }

        public String getTargetActionCondition() {
            return targetActionCondition;
        }

        public String getTargetActionType() {
            return targetActionType;
        }

        public String getVersion() {
            return version;
        }

        public void setConditionTarget(String conditionTarget) {
            this.conditionTarget = conditionTarget;
        }

        public void setConditionTargetName(String conditionTargetName) {
            this.conditionTargetName = conditionTargetName;
        }

        public void setConditionType(String conditionType) {
            this.conditionType = conditionType;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setExecuteTargetProperty(ExecuteTargetPropertyBean executeTargetProperty) {
            this.executeTargetProperty = executeTargetProperty;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
        }

        public void setSmartId(String smartId) {
            this.smartId = smartId;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public void setTargetActionArg(String targetActionArg) {
            this.targetActionArg = targetActionArg;
        }

        public void setTargetActionCode(String targetActionCode) {
            this.targetActionCode = targetActionCode;
        }

        public void setTargetActionCondition(String targetActionCondition) {
            this.targetActionCondition = targetActionCondition;
        }

        public void setTargetActionType(String targetActionType) {
            this.targetActionType = targetActionType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Returns 0; no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Parcel layout of a condition: thirteen strings, then the nested property; it must
            // mirror the Parcel constructor.
            dest.writeString(id);
            dest.writeString(smartId);
            dest.writeString(conditionType);
            dest.writeString(conditionTarget);
            dest.writeString(conditionTargetName);
            dest.writeString(targetActionType);
            dest.writeString(targetActionCode);
            dest.writeString(targetActionCondition);
            dest.writeString(targetActionArg);
            dest.writeString(sortNo);
            dest.writeString(createdAt);
            dest.writeString(lastModifiedAt);
            dest.writeString(version);
            // Written with the same flags. A null property is written as a null marker, which
            // readParcelable turns back into null.
            dest.writeParcelable(executeTargetProperty, flags);
        }


        /**
         * Property of the device a condition refers to. dataType selects the sentence format in
         * getCondition, code must equal the condition's targetActionCode, and items supplies
         * labels for Boolean and Enum values. It is a different type from
         * ActionsBean.ExecuteTargetPropertyBean even though the fields match, so instances cannot
         * be passed between the two.
         */
        public static class ExecuteTargetPropertyBean implements Parcelable {

            public String id;
            public String deviceId;
            public String permissions;
            public String dataType;
            public String code;
            public String name;
            public String unit;
            public String val;
            public String sortNo;
            public int disabled;
            public String createdAt;
            public String lastModifiedAt;
            /**
             * Selectable values for Boolean or Enum properties. If a null list was written to a
             * Parcel, it comes back as null.
             */
            public List<ItemsBean> items;
            public String min;
            public String max;
            public int step;

            /**
             * Leaves every field null; getExecuteTargetProperty uses such an instance as its
             * substitute for a missing property.
             */
            public ExecuteTargetPropertyBean() {
            }

            /**
             * Reads in writeToParcel order. createTypedArrayList rebuilds items with
             * ItemsBean.CREATOR and returns null when a null list was written.
             */
            public ExecuteTargetPropertyBean(Parcel in) {
                id = in.readString();
                deviceId = in.readString();
                permissions = in.readString();
                dataType = in.readString();
                code = in.readString();
                name = in.readString();
                unit = in.readString();
                val = in.readString();
                sortNo = in.readString();
                disabled = in.readInt();
                createdAt = in.readString();
                lastModifiedAt = in.readString();
                items = in.createTypedArrayList(ItemsBean.CREATOR);
                min = in.readString();
                max = in.readString();
                step = in.readInt();
            }

            /**
             * Parcel factory for condition-side properties.
             */
            public static final Creator<ExecuteTargetPropertyBean> CREATOR = new Creator<ExecuteTargetPropertyBean>() {
                @Override
                public ExecuteTargetPropertyBean createFromParcel(Parcel in) {
                    return new ExecuteTargetPropertyBean(in);
                }

                @Override
                public ExecuteTargetPropertyBean[] newArray(int size) {
                    return new ExecuteTargetPropertyBean[size];
                }
            };

            /**
             * Turns a null or empty code into the empty string, which keeps the equals comparison
             * in getCondition from throwing.
             */
            public String getCode() {
                return StringUtils.isNotEmpty(code) ? code : "";
            }

            public String getCreatedAt() {
                return createdAt;
            }

            /**
             * Never null, so it can serve directly as a switch selector; an unset type becomes the
             * empty string and matches no case.
             */
            public String getDataType() {
                return StringUtils.isNotEmpty(dataType) ? dataType : "";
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

            /**
             * Returned as stored, possibly null.
             */
            public List<ItemsBean> getItems() {
                return items;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Field order is the Parcel layout. items uses the typed-list form that
                // createTypedArrayList expects, and disabled and step must stay ints on both
                // sides.
                dest.writeString(id);
                dest.writeString(deviceId);
                dest.writeString(permissions);
                dest.writeString(dataType);
                dest.writeString(code);
                dest.writeString(name);
                dest.writeString(unit);
                dest.writeString(val);
                dest.writeString(sortNo);
                dest.writeInt(disabled);
                dest.writeString(createdAt);
                dest.writeString(lastModifiedAt);
                dest.writeTypedList(items);
                dest.writeString(min);
                dest.writeString(max);
                dest.writeInt(step);
            }


            /**
             * One selectable value of a property: key is compared with a condition's
             * targetActionArg, and valName is the label shown when the two match.
             */
            public static class ItemsBean implements Parcelable {

                public String key;
                public String val;
                public String valName;
                public int disabled;

                /**
                 * Builds an item directly from its four values, without a Parcel.
                 */
                public ItemsBean(String key, String val, String valName, int disabled) {
                    this.key = key;
                    this.val = val;
                    this.valName = valName;
                    this.disabled = disabled;
                }

                /**
                 * Reads key, val and valName, then disabled, in the order writeToParcel uses.
                 */
                public ItemsBean(Parcel in) {
                    key = in.readString();
                    val = in.readString();
                    valName = in.readString();
                    disabled = in.readInt();
                }

                /**
                 * Parcel factory that createTypedArrayList uses for each element of items.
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Layout: three strings, then one int; it must mirror the Parcel constructor.
                    dest.writeString(key);
                    dest.writeString(val);
                    dest.writeString(valName);
                    dest.writeInt(disabled);
                }
            }
        }
    }

    /**
     * One action of the record: what kind of target to run, which one, with which argument and
     * after what delay. getActionDetail turns it into a sentence that always starts with the delay
     * text.
     */
    public static class ActionsBean implements Parcelable {

        public String id;
        public String smartId;
        public String executeType;
        public String executeTarget;
        public String executeTargetName;
        public String targetActionType;
        public String targetActionCode;
        public String targetActionArg;
        /**
         * Delay in milliseconds; zero or a negative value is shown as immediate.
         */
        public int targetDelayMs;
        public String sortNo;
        public String createdAt;
        public String lastModifiedAt;
        public String version;
        /**
         * May be null; getExecuteTargetProperty hands out an empty bean instead.
         */
        public ExecuteTargetPropertyBean executeTargetProperty;

        /**
         * Leaves every field null, and targetDelayMs zero, so an action can be filled through the
         * setters.
         */
        public ActionsBean() {
        }

        /**
         * Reads in writeToParcel order; the int delay sits ninth, between strings, and the nested
         * property comes last with its own class's loader.
         */
        public ActionsBean(Parcel in) {
            id = in.readString();
            smartId = in.readString();
            executeType = in.readString();
            executeTarget = in.readString();
            executeTargetName = in.readString();
            targetActionType = in.readString();
            targetActionCode = in.readString();
            targetActionArg = in.readString();
            targetDelayMs = in.readInt();
            sortNo = in.readString();
            createdAt = in.readString();
            lastModifiedAt = in.readString();
            version = in.readString();
            executeTargetProperty = in.readParcelable(ExecuteTargetPropertyBean.class.getClassLoader());
        }

        /**
         * Parcel factory for actions; it delegates to the Parcel constructor.
         */
        public static final Creator<ActionsBean> CREATOR = new Creator<ActionsBean>() {
            @Override
            public ActionsBean createFromParcel(Parcel in) {
                return new ActionsBean(in);
            }

            @Override
            public ActionsBean[] newArray(int size) {
                return new ActionsBean[size];
            }
        };

        /**
         * Builds the display sentence: the delay text first, then a part chosen by executeType.
         * Device actions add text only when the property code is non-empty, equals
         * targetActionCode and has a listed dataType. Scene, BindTarget and every other type each
         * have a fixed format, the last shown with the notice text.
         */
        public String getActionDetail() {
            String delayStr;
            // Converts the delay with integer division. Examples: 1500 ms gives 1 second; 60000 ms
            // still uses seconds and gives 60; 90000 ms gives 90000 / 1000 / 60 = 1 minute; 500 ms
            // gives 0 seconds.
            if (getTargetDelayMs() > 0) {
                if (getTargetDelayMs() <= 60000) {
                    // The resource text is used as a format pattern and receives the whole seconds
                    // as its single int argument.
                    delayStr = String.format(MainApp.getAppInstance().getString(R.string.str_after_the_seconds_time), getTargetDelayMs() / 1000);
                } else {
                    // Above one minute, the leftover seconds are dropped: 150000 ms shows as 2
                    // minutes.
                    delayStr = String.format(MainApp.getAppInstance().getString(R.string.str_after_the_minutes_time), getTargetDelayMs() / 1000 / 60);
                }
            } else {
                delayStr = MainApp.getAppInstance().getString(R.string.str_immediately);
            }

            // Remains empty when a Device action finds no matching property, type or item, so the
            // result is then just the delay text.
            String temp = "";
            // executeType must be non-null because equals is called on it.
            if (getExecuteType().equals("Device")) {
                if (getExecuteTargetProperty() == null) return delayStr + temp;
                // Unlike in ConditionsBean, targetActionCode is not normalized here. The explicit
                // non-empty test on the property code is what rejects an unset code, and equals on
                // a non-empty code returns false for a null targetActionCode.
                if (StringUtils.isNotEmpty(getExecuteTargetProperty().getCode())
                        && getExecuteTargetProperty().getCode().equals(getTargetActionCode())) {
                    // getDataType never returns null, so this switch cannot throw; an unlisted
                    // type leaves temp empty.
                    switch (getExecuteTargetProperty().getDataType()) {
                        case "Boolean":
                        case "Enum": {
                            // Same item lookup as getCondition: the last item whose key equals
                            // targetActionArg wins, and both items and targetActionArg must be
                            // non-null.
                            for (int i = 0; i < getExecuteTargetProperty().getItems().size(); i++) {
                                if (getTargetActionArg().equals(getExecuteTargetProperty().getItems().get(i).getKey())) {
                                    // 枚举
                                    temp = MainApp.getAppInstance().getString(R.string.str_open_the) + getExecuteTargetProperty().getName() + getExecuteTargetProperty().getItems().get(i).getValName();
                                }
                            }
                        }
                        break;
                        // Numeric types show the open text, the property name, the argument and
                        // the unit with no separators. Example: name Level, arg 80, unit % gives
                        // the open text followed by Level80%.
                        case "Double":
                        case "Number":
                        case "Percentage": {
                            // 数值 百分比
                            temp = MainApp.getAppInstance().getString(R.string.str_open_the) + getExecuteTargetProperty().getName() + getTargetActionArg() + getExecuteTargetProperty().getUnit();
                        }
                        break;
                        // Color actions show the property name only; the argument is not rendered.
                        case "Color": {
                            temp = MainApp.getAppInstance().getString(R.string.str_open_the) + getExecuteTargetProperty().getName();
                        }
                        break;

                        // Date-time and text actions show the set-value text and the argument,
                        // without the open text or the property name.
                        case "DataTime":
                        case "String": {
                            // 文本
                            temp = MainApp.getAppInstance().getString(R.string.str_set_value) + getTargetActionArg();
                        }
                        break;
                    }
                }

            } else if (getExecuteType().equals("Scene")) {
                // 场景
                temp = MainApp.getAppInstance().getString(R.string.str_scene) + getExecuteTargetName();
            } else if (getExecuteType().equals("BindTarget")) {
                // 联动
                temp = MainApp.getAppInstance().getString(R.string.str_set_value) + getTargetActionArg();
            } else {
                // 通知
                temp = MainApp.getAppInstance().getString(R.string.str_notice) + getTargetActionArg();
            }
            // The delay text always leads. Example: an action with delay 0 and executeType Scene
            // gives the immediate text, then the scene text, then executeTargetName.
            return delayStr + temp;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getExecuteTarget() {
            return executeTarget;
        }

        public String getExecuteTargetName() {
            return executeTargetName;
        }

        /**
         * Never returns null. A null field yields a new empty bean on each call, and changes made
         * to it are not stored.
         */
        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            return executeTargetProperty == null ? new ExecuteTargetPropertyBean() : executeTargetProperty;
        }

        public String getExecuteType() {
            return executeType;
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedAt() {
            return lastModifiedAt;
        }

        public String getSmartId() {
            return smartId;
        }

        public String getSortNo() {
            return sortNo;
        }

        public String getTargetActionArg() {
            return targetActionArg;
        }

        /**
         * Returned unchanged, so it may be null or empty; getActionDetail relies on the
         * property-code test instead.
         */
        public String getTargetActionCode() {
            return targetActionCode;
        }

        public String getTargetActionType() {
            return targetActionType;
        }

        public int getTargetDelayMs() {
            return targetDelayMs;
        }

        public String getVersion() {
            return version;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setExecuteTarget(String executeTarget) {
            this.executeTarget = executeTarget;
        }

        public void setExecuteTargetName(String executeTargetName) {
            this.executeTargetName = executeTargetName;
        }

        public void setExecuteTargetProperty(ExecuteTargetPropertyBean executeTargetProperty) {
            this.executeTargetProperty = executeTargetProperty;
        }

        public void setExecuteType(String executeType) {
            this.executeType = executeType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedAt(String lastModifiedAt) {
            this.lastModifiedAt = lastModifiedAt;
        }

        public void setSmartId(String smartId) {
            this.smartId = smartId;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public void setTargetActionArg(String targetActionArg) {
            this.targetActionArg = targetActionArg;
        }

        public void setTargetActionCode(String targetActionCode) {
            this.targetActionCode = targetActionCode;
        }

        public void setTargetActionType(String targetActionType) {
            this.targetActionType = targetActionType;
        }

        public void setTargetDelayMs(int targetDelayMs) {
            this.targetDelayMs = targetDelayMs;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Returns 0; no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel layout of an action: eight strings, the int delay, four more strings, then
            // the nested property; it must mirror the Parcel constructor.
            dest.writeString(id);
            dest.writeString(smartId);
            dest.writeString(executeType);
            dest.writeString(executeTarget);
            dest.writeString(executeTargetName);
            dest.writeString(targetActionType);
            dest.writeString(targetActionCode);
            dest.writeString(targetActionArg);
            dest.writeInt(targetDelayMs);
            dest.writeString(sortNo);
            dest.writeString(createdAt);
            dest.writeString(lastModifiedAt);
            dest.writeString(version);
            // A null property is written as a null marker and read back as null by readParcelable.
            dest.writeParcelable(executeTargetProperty, flags);
        }


        /**
         * Property of the device an action drives. getActionDetail reads its code, dataType, name,
         * unit and items. Its fields and Parcel layout match the condition-side property class,
         * yet it is a separate type.
         */
        public static class ExecuteTargetPropertyBean implements Parcelable {

            public String id;
            public String deviceId;
            public String permissions;
            public String dataType;
            public String code;
            public String name;
            public String unit;
            public String val;
            public String sortNo;
            public int disabled;
            public String createdAt;
            public String lastModifiedAt;
            public List<ItemsBean> items;
            public String min;
            public String max;
            public int step;

            /**
             * Leaves every field null; getExecuteTargetProperty uses such an instance in place of
             * a missing property.
             */
            public ExecuteTargetPropertyBean() {
            }

            /**
             * Reads in writeToParcel order; any change here must be made in writeToParcel as well.
             */
            public ExecuteTargetPropertyBean(Parcel in) {
                id = in.readString();
                deviceId = in.readString();
                permissions = in.readString();
                dataType = in.readString();
                code = in.readString();
                name = in.readString();
                unit = in.readString();
                val = in.readString();
                sortNo = in.readString();
                disabled = in.readInt();
                createdAt = in.readString();
                lastModifiedAt = in.readString();
                // Rebuilds the list with this class's ItemsBean.CREATOR; a null list written to
                // the Parcel comes back as null.
                items = in.createTypedArrayList(ItemsBean.CREATOR);
                min = in.readString();
                max = in.readString();
                step = in.readInt();
            }

            /**
             * Parcel factory for action-side properties.
             */
            public static final Creator<ExecuteTargetPropertyBean> CREATOR = new Creator<ExecuteTargetPropertyBean>() {
                @Override
                public ExecuteTargetPropertyBean createFromParcel(Parcel in) {
                    return new ExecuteTargetPropertyBean(in);
                }

                @Override
                public ExecuteTargetPropertyBean[] newArray(int size) {
                    return new ExecuteTargetPropertyBean[size];
                }
            };

            /**
             * Turns a null or empty code into the empty string, so the isNotEmpty test in
             * getActionDetail sees an empty string rather than null for an unset code.
             */
            public String getCode() {
                return StringUtils.isNotEmpty(code) ? code : "";
            }

            public String getCreatedAt() {
                return createdAt;
            }

            /**
             * Never null, so it can serve directly as a switch selector; an unset type becomes the
             * empty string and matches no case.
             */
            public String getDataType() {
                return StringUtils.isNotEmpty(dataType) ? dataType : "";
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

            /**
             * Returned as stored, possibly null.
             */
            public List<ItemsBean> getItems() {
                return items;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Field order is the Parcel layout read by the constructor above; disabled and
                // step must stay ints on both sides.
                dest.writeString(id);
                dest.writeString(deviceId);
                dest.writeString(permissions);
                dest.writeString(dataType);
                dest.writeString(code);
                dest.writeString(name);
                dest.writeString(unit);
                dest.writeString(val);
                dest.writeString(sortNo);
                dest.writeInt(disabled);
                dest.writeString(createdAt);
                dest.writeString(lastModifiedAt);
                // The typed-list form pairs with createTypedArrayList in the constructor.
                dest.writeTypedList(items);
                dest.writeString(min);
                dest.writeString(max);
                dest.writeInt(step);
            }

            /**
             * One selectable value of an action-side property: key is compared with the action's
             * targetActionArg, and valName is appended to the sentence when the two match.
             */
            public static class ItemsBean implements Parcelable {

                public String key;
                public String val;
                public String valName;
                public int disabled;

                /**
                 * Builds an item directly from its four values, without a Parcel.
                 */
                public ItemsBean(String key, String val, String valName, int disabled) {
                    this.key = key;
                    this.val = val;
                    this.valName = valName;
                    this.disabled = disabled;
                }

                /**
                 * Reads key, val and valName, then disabled, in the order writeToParcel uses.
                 */
                public ItemsBean(Parcel in) {
                    key = in.readString();
                    val = in.readString();
                    valName = in.readString();
                    disabled = in.readInt();
                }

                /**
                 * Parcel factory that createTypedArrayList uses for each element of items.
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Layout: three strings, then one int; it must mirror the Parcel constructor.
                    dest.writeString(key);
                    dest.writeString(val);
                    dest.writeString(valName);
                    dest.writeInt(disabled);
                }
            }
        }
    }
}
