/*
 * Holds a scene and its ordered actions so they can be passed between Android components as a
 * Parcel, and turns the scene type and each action into display text. SceneDetailBean nests
 * ActionsBean, which nests ExecuteTargetPropertyBean, which nests ItemsBean. Each class writes its
 * fields to a Parcel and reads them back in the same order in its Parcel constructor. Lists travel
 * through writeTypedList and createTypedArrayList, and the single property through writeParcelable
 * and readParcelable. getSceneTypeName and ActionsBean.getActionDetail load localized strings
 * through MainApp's application instance, so that instance must exist when either is called.
 * getActionDetail uses the matching property's data type, unit and option items to turn an
 * action's raw argument into a label.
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
 * Scene record whose fields are public and also have getters and setters, so both routes reach the
 * same state. The only constructor shown takes a Parcel.
 */
public class SceneDetailBean implements Parcelable {
    public String accountId;
    /**
     * Actions of the scene. They are written with writeTypedList and rebuilt with
     * createTypedArrayList, so each element is stored as ActionsBean's own fields with no class
     * name in the stream.
     */
    public List<ActionsBean> actions;
    public int areaType;
    public String createdAt;
    public int disabled;
    public String floorId;
    public String floorName;
    public String gatewayCode;
    public int homeDisplay;
    public String houseId;
    public String icon;
    public String iconSelected;
    public String id;
    public String lastModifiedAt;
    public String name;
    public int onOff;
    public String pic;
    public String roomId;
    public String roomName;
    /**
     * Compared in getSceneTypeName against Cloud, Gateway, Local and Logic; the match is
     * case-sensitive.
     */
    public String sceneType;
    public String sortNo;
    public String tenantId;
    public String templateId;
    public String version;

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings and ints interleaved,
     * then the action list, then gatewayCode last. Reading one field out of place shifts every
     * later value, so a field added here must be added at the same position in writeToParcel.
     */
    public SceneDetailBean(Parcel parcel) {
        this.id = parcel.readString();
        this.tenantId = parcel.readString();
        this.templateId = parcel.readString();
        this.areaType = parcel.readInt();
        this.houseId = parcel.readString();
        this.floorId = parcel.readString();
        this.floorName = parcel.readString();
        this.roomId = parcel.readString();
        this.roomName = parcel.readString();
        this.accountId = parcel.readString();
        this.name = parcel.readString();
        this.icon = parcel.readString();
        this.iconSelected = parcel.readString();
        this.pic = parcel.readString();
        this.sceneType = parcel.readString();
        this.homeDisplay = parcel.readInt();
        this.onOff = parcel.readInt();
        this.disabled = parcel.readInt();
        this.sortNo = parcel.readString();
        this.createdAt = parcel.readString();
        this.lastModifiedAt = parcel.readString();
        this.version = parcel.readString();
        // Reads the list written by writeTypedList; a null list written there comes back as null
        // here, not as an empty list.
        this.actions = parcel.createTypedArrayList(ActionsBean.CREATOR);
        // gatewayCode follows the list in the stream, so it can only be read after every action
        // has been consumed.
        this.gatewayCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public List<ActionsBean> getActions() {
        return this.actions;
    }

    public int getAreaType() {
        return this.areaType;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getDisabled() {
        return this.disabled;
    }

    public String getFloorId() {
        return this.floorId;
    }

    public String getFloorName() {
        return this.floorName;
    }

    public String getGatewayCode() {
        return this.gatewayCode;
    }

    public int getHomeDisplay() {
        return this.homeDisplay;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconSelected() {
        return this.iconSelected;
    }

    public String getId() {
        return this.id;
    }

    public String getLastModifiedAt() {
        return this.lastModifiedAt;
    }

    public String getName() {
        return this.name;
    }

    public int getOnOff() {
        return this.onOff;
    }

    public String getPic() {
        return this.pic;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getSceneType() {
        return this.sceneType;
    }

    /**
     * Maps sceneType to a localized label in two steps: the string switch picks an index, then the
     * index chooses a string resource from the application instance. For example, Gateway gives
     * index 1 and the agreement string, and Logic gives 3 and the linkage string. sceneType must
     * be non-null, because a switch on a null String throws NullPointerException.
     */
    public String getSceneTypeName() {
        int typeIndex;
        String typeName;
        String sceneType = getSceneType();
        switch (sceneType) {
            case "Cloud":
                typeIndex = 0;
                break;
            case "Gateway":
                typeIndex = 1;
                break;
            case "Local":
                typeIndex = 2;
                break;
            case "Logic":
                typeIndex = 3;
                break;
            default:
                // Any other value becomes -1, which the chain below turns into an empty label
                // instead of an exception.
                typeIndex = -1;
                break;
        }
        if (typeIndex == 0) {
            typeName = MainApp.getAppInstance().getString(R.string.cloud);
        } else if (typeIndex == 1) {
            typeName = MainApp.getAppInstance().getString(R.string.agreement);
        } else if (typeIndex == 2) {
            typeName = MainApp.getAppInstance().getString(R.string.local);
        } else if (typeIndex != 3) {
            typeName = "";
        } else {
            typeName = MainApp.getAppInstance().getString(R.string.linkage);
        }
        return typeName;
    }

    public String getSortNo() {
        return this.sortNo;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    public void setHomeDisplay(int homeDisplay) {
        this.homeDisplay = homeDisplay;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.tenantId);
        parcel.writeString(this.templateId);
        parcel.writeInt(this.areaType);
        parcel.writeString(this.houseId);
        parcel.writeString(this.floorId);
        parcel.writeString(this.floorName);
        parcel.writeString(this.roomId);
        parcel.writeString(this.roomName);
        parcel.writeString(this.accountId);
        parcel.writeString(this.name);
        parcel.writeString(this.icon);
        parcel.writeString(this.iconSelected);
        parcel.writeString(this.pic);
        parcel.writeString(this.sceneType);
        parcel.writeInt(this.homeDisplay);
        parcel.writeInt(this.onOff);
        parcel.writeInt(this.disabled);
        parcel.writeString(this.sortNo);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.lastModifiedAt);
        parcel.writeString(this.version);
        // Writes a count followed by each action's fields, or a null marker, which
        // createTypedArrayList in the constructor turns back into a list or null.
        parcel.writeTypedList(this.actions);
        parcel.writeString(this.gatewayCode);
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild a scene, or an array of
     * scenes, from a Parcel.
     */
    public static final Parcelable.Creator<SceneDetailBean> CREATOR = new Parcelable.Creator<SceneDetailBean>() {
        @Override
        public SceneDetailBean createFromParcel(Parcel parcel) {
            return new SceneDetailBean(parcel);
        }

        @Override
        public SceneDetailBean[] newArray(int i) {
            return new SceneDetailBean[i];
        }
    };

    /**
     * One step of a scene: what to execute, the action code and argument, a delay, and optionally
     * the device property the action targets. getActionDetail renders it as display text.
     */
    public static class ActionsBean implements Parcelable {
        public String createdAt;
        /**
         * Property used to interpret targetActionArg; its getter substitutes an empty bean while
         * this field is null.
         */
        public ExecuteTargetPropertyBean executeTargetProperty;
        public String id;
        public String lastModifiedAt;
        public String sceneId;
        public String executeType;
        public String executeTarget;
        public String executeTargetName;
        public String targetActionType;
        public String targetActionCode;
        public String targetActionArg;
        /**
         * Delay before the action in milliseconds. getActionDetail shows it in whole seconds up to
         * 60000 and in whole minutes above that.
         */
        public int targetDelayMs;
        public String sortNo;
        public String version;

        /**
         * Describes a device property: its code, data type, unit, range and an option list.
         * getActionDetail uses the option list to translate a raw Boolean or Enum value into a
         * label.
         */
        public static class ExecuteTargetPropertyBean implements Parcelable {
            /**
             * Looked up by readParcelable in ActionsBean's Parcel constructor to rebuild the
             * property.
             */
            public static final Parcelable.Creator<ExecuteTargetPropertyBean> CREATOR = new Parcelable.Creator<ExecuteTargetPropertyBean>() {
                @Override
                public ExecuteTargetPropertyBean createFromParcel(Parcel parcel) {
                    return new ExecuteTargetPropertyBean(parcel);
                }

                @Override
                public ExecuteTargetPropertyBean[] newArray(int i) {
                    return new ExecuteTargetPropertyBean[i];
                }
            };
            public String code;
            public String createdAt;
            public String dataType;
            public String deviceId;
            public int disabled;
            public String id;
            /**
             * Options read by getActionDetail for Boolean and Enum properties, matching an action
             * argument against each key.
             */
            public List<ItemsBean> items;
            public String lastModifiedAt;
            public String max;
            public String min;
            public String name;
            public String permissions;
            public String sortNo;
            public int step;
            public String unit;
            public String val;

            /**
             * One selectable option of a property: key is the raw value compared with an action's
             * argument, and valName is the label shown for it.
             */
            public static class ItemsBean implements Parcelable {
                /**
                 * Passed to createTypedArrayList when a property's option list is read back from a
                 * Parcel.
                 */
                public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
                    @Override
                    public ItemsBean createFromParcel(Parcel parcel) {
                        return new ItemsBean(parcel);
                    }

                    @Override
                    public ItemsBean[] newArray(int i) {
                        return new ItemsBean[i];
                    }
                };
                public int disabled;
                public String key;
                public String val;
                public String valName;

                @Override
                public int describeContents() {
                    return 0;
                }

                public int getDisabled() {
                    return this.disabled;
                }

                public String getKey() {
                    return this.key;
                }

                public String getVal() {
                    return this.val;
                }

                public String getValName() {
                    return this.valName;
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
                 * Builds an option directly, without a Parcel, from the same four values the
                 * Parcel path carries.
                 */
                public ItemsBean(String key, String val, String valName, int disabled) {
                    this.key = key;
                    this.val = val;
                    this.valName = valName;
                    this.disabled = disabled;
                }

                /**
                 * Reads key, val, valName, then disabled, matching writeToParcel below; the two
                 * must change together.
                 */
                public ItemsBean(Parcel parcel) {
                    this.key = parcel.readString();
                    this.val = parcel.readString();
                    this.valName = parcel.readString();
                    this.disabled = parcel.readInt();
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(this.key);
                    parcel.writeString(this.val);
                    parcel.writeString(this.valName);
                    parcel.writeInt(this.disabled);
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getCode() {
                // Returns code only when StringUtils.isNotEmpty accepts it and otherwise the empty
                // string. An unset property therefore fails the code check in getActionDetail.
                return StringUtils.isNotEmpty(this.code) ? this.code : "";
            }

            public String getCreatedAt() {
                return this.createdAt;
            }

            public String getDataType() {
                return this.dataType;
            }

            public String getDeviceId() {
                return this.deviceId;
            }

            public int getDisabled() {
                return this.disabled;
            }

            public String getId() {
                return this.id;
            }

            /**
             * While items is null, each call returns a new empty list that is not stored. Adding
             * to that list does not change the property, and getActionDetail's loop sees size 0.
             */
            public List<ItemsBean> getItems() {
                List<ItemsBean> items = this.items;
                return items == null ? new ArrayList<>() : items;
            }

            public String getLastModifiedAt() {
                return this.lastModifiedAt;
            }

            public String getMax() {
                return this.max;
            }

            public String getMin() {
                return this.min;
            }

            public String getName() {
                return this.name;
            }

            public String getPermissions() {
                return this.permissions;
            }

            public String getSortNo() {
                return this.sortNo;
            }

            public int getStep() {
                return this.step;
            }

            public String getUnit() {
                return this.unit;
            }

            public String getVal() {
                return this.val;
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

            /**
             * Empty property created by ActionsBean.getExecuteTargetProperty when no property is
             * set; all its object fields stay null.
             */
            public ExecuteTargetPropertyBean() {
            }

            /**
             * Reads fields in the order writeToParcel writes them, with the option list in the
             * middle and min, max and step after it. The reads and writes must stay aligned.
             */
            public ExecuteTargetPropertyBean(Parcel parcel) {
                this.id = parcel.readString();
                this.deviceId = parcel.readString();
                this.permissions = parcel.readString();
                this.dataType = parcel.readString();
                this.code = parcel.readString();
                this.name = parcel.readString();
                this.unit = parcel.readString();
                this.val = parcel.readString();
                this.sortNo = parcel.readString();
                this.disabled = parcel.readInt();
                this.createdAt = parcel.readString();
                this.lastModifiedAt = parcel.readString();
                // A null list written by writeTypedList comes back as null, which getItems hides
                // behind an empty list.
                this.items = parcel.createTypedArrayList(ItemsBean.CREATOR);
                this.min = parcel.readString();
                this.max = parcel.readString();
                this.step = parcel.readInt();
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.id);
                parcel.writeString(this.deviceId);
                parcel.writeString(this.permissions);
                parcel.writeString(this.dataType);
                parcel.writeString(this.code);
                parcel.writeString(this.name);
                parcel.writeString(this.unit);
                parcel.writeString(this.val);
                parcel.writeString(this.sortNo);
                parcel.writeInt(this.disabled);
                parcel.writeString(this.createdAt);
                parcel.writeString(this.lastModifiedAt);
                parcel.writeTypedList(this.items);
                parcel.writeString(this.min);
                parcel.writeString(this.max);
                parcel.writeInt(this.step);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Builds a readable summary: delay, property name and the target value.
        public String getActionDetail() {
            // A delay of 0 or less shows the immediate-execution string. Delays from 1 to 60000 ms
            // are formatted in whole seconds and anything above 60000 in whole minutes, both by
            // integer division. For example, 45000 gives 45 seconds, 60000 gives 60 seconds rather
            // than 1 minute, and 150000 gives 150 / 60 = 2 minutes, dropping 30 seconds.
            String delayText = getTargetDelayMs() > 0 ? getTargetDelayMs() <= 60000 ? String.format(MainApp.getAppInstance().getString(R.string.device_timing_sec), Integer.valueOf(getTargetDelayMs() / 1000)) : String.format(MainApp.getAppInstance().getString(R.string.device_timing_minute), Integer.valueOf((getTargetDelayMs() / 1000) / 60)) : MainApp.getAppInstance().getString(R.string.scene_execute_promptly);
            // Both parts start empty. valueText is filled by the type branches below, and
            // propertyName only after them.
            String propertyName = "";
            String valueText = propertyName;
            // The value is rendered only when the property has a non-empty code equal to
            // targetActionCode. getExecuteTargetProperty never returns null, so the null test
            // always passes, and an unset property fails on its empty code instead. When the codes
            // match, dataType must be non-null, because the switch below would otherwise throw
            // NullPointerException.
            if (getExecuteTargetProperty() != null && StringUtils.isNotEmpty(getExecuteTargetProperty().getCode()) && getExecuteTargetProperty().getCode().equals(getTargetActionCode())) {
                // Data types not listed keep -1. Color gets index 5 but has no branch below, so
                // both cases leave the value text empty.
                int typeIndex = -1;
                switch (getExecuteTargetProperty().getDataType()) {
                    case "Boolean":
                        typeIndex = 0;
                        break;
                    case "Color":
                        typeIndex = 5;
                        break;
                    case "DataTime":
                        typeIndex = 7;
                        break;
                    case "Double":
                        typeIndex = 3;
                        break;
                    case "Enum":
                        typeIndex = 1;
                        break;
                    case "Number":
                        typeIndex = 2;
                        break;
                    case "Percentage":
                        typeIndex = 4;
                        break;
                    case "String":
                        typeIndex = 6;
                        break;
                }
                // For Boolean and Enum, the argument is compared with each option key and the
                // matching option's label is used. If several keys match, the last one wins, and
                // if none match the value stays empty. The argument must be non-null whenever
                // there is at least one option. For example, options 0 Off and 1 On with argument
                // 1 give On.
                if (typeIndex == 0 || typeIndex == 1) {
                    for (int i = 0; i < getExecuteTargetProperty().getItems().size(); i++) {
                        if (getTargetActionArg().equals(getExecuteTargetProperty().getItems().get(i).getKey())) {
                            valueText = getExecuteTargetProperty().getItems().get(i).getValName();
                        }
                    }
                } else if (typeIndex == 2 || typeIndex == 3 || typeIndex == 4) {
                    // For Number, Double and Percentage, the raw argument is followed directly by
                    // the unit, so argument 80 with unit % gives 80%.
                    valueText = getTargetActionArg() + getExecuteTargetProperty().getUnit();
                } else if (typeIndex == 6 || typeIndex == 7) {
                    // String and DataTime show the argument unchanged.
                    valueText = getTargetActionArg();
                }
            }
            // The name is added even when the codes did not match, so a mismatched action still
            // shows its delay and property name with an empty value.
            if (getExecuteTargetProperty() != null && StringUtils.isNotEmpty(getExecuteTargetProperty().getName())) {
                propertyName = getExecuteTargetProperty().getName();
            }
            // The three parts are joined with no separator, so any spacing must come from the
            // resource strings or the values themselves. For example, delay 5000, name Brightness,
            // Number argument 80 and unit % give the seconds string for 5, then Brightness, then
            // 80%.
            return delayText + propertyName + valueText;
        }

        public String getCreatedAt() {
            return this.createdAt;
        }

        public String getExecuteTarget() {
            return this.executeTarget;
        }

        public String getExecuteTargetName() {
            return this.executeTargetName;
        }

        public ExecuteTargetPropertyBean getExecuteTargetProperty() {
            // While the field is null, each call returns a new empty bean without storing it, so
            // changes made to that fallback are lost.
            ExecuteTargetPropertyBean executeTargetPropertyBean = this.executeTargetProperty;
            return executeTargetPropertyBean == null ? new ExecuteTargetPropertyBean() : executeTargetPropertyBean;
        }

        public String getExecuteType() {
            return this.executeType;
        }

        public String getId() {
            return this.id;
        }

        public String getLastModifiedAt() {
            return this.lastModifiedAt;
        }

        public String getSceneId() {
            return this.sceneId;
        }

        public String getSortNo() {
            return this.sortNo;
        }

        public String getTargetActionArg() {
            return this.targetActionArg;
        }

        public String getTargetActionCode() {
            return this.targetActionCode;
        }

        public String getTargetActionType() {
            return this.targetActionType;
        }

        public int getTargetDelayMs() {
            return this.targetDelayMs;
        }

        public String getVersion() {
            return this.version;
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

        public void setExecuteTargetProperty(ExecuteTargetPropertyBean executeTargetPropertyBean) {
            this.executeTargetProperty = executeTargetPropertyBean;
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

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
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

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.sceneId);
            parcel.writeString(this.executeType);
            parcel.writeString(this.executeTarget);
            parcel.writeString(this.executeTargetName);
            parcel.writeString(this.targetActionType);
            parcel.writeString(this.targetActionCode);
            parcel.writeString(this.targetActionArg);
            parcel.writeInt(this.targetDelayMs);
            parcel.writeString(this.sortNo);
            parcel.writeString(this.createdAt);
            parcel.writeString(this.lastModifiedAt);
            parcel.writeString(this.version);
            parcel.writeParcelable(this.executeTargetProperty, i);
        }

        /**
         * Used by createTypedArrayList in SceneDetailBean's Parcel constructor to rebuild each
         * action.
         */
        public static final Parcelable.Creator<ActionsBean> CREATOR = new Parcelable.Creator<ActionsBean>() {
            @Override
            public ActionsBean createFromParcel(Parcel parcel) {
                return new ActionsBean(parcel);
            }

            @Override
            public ActionsBean[] newArray(int i) {
                return new ActionsBean[i];
            }
        };

        /**
         * Reads in writeToParcel's order. The property comes last and is read with its own class's
         * class loader so readParcelable can resolve the class name that writeParcelable recorded.
         * A null property comes back as null, which the getter replaces with an empty bean.
         */
        public ActionsBean(Parcel parcel) {
            this.id = parcel.readString();
            this.sceneId = parcel.readString();
            this.executeType = parcel.readString();
            this.executeTarget = parcel.readString();
            this.executeTargetName = parcel.readString();
            this.targetActionType = parcel.readString();
            this.targetActionCode = parcel.readString();
            this.targetActionArg = parcel.readString();
            this.targetDelayMs = parcel.readInt();
            this.sortNo = parcel.readString();
            this.createdAt = parcel.readString();
            this.lastModifiedAt = parcel.readString();
            this.version = parcel.readString();
            this.executeTargetProperty = (ExecuteTargetPropertyBean) parcel.readParcelable(SceneDetailBean.ActionsBean.ExecuteTargetPropertyBean.class.getClassLoader());
        }

        /**
         * Leaves every field at its default. targetDelayMs is 0, so getActionDetail starts with
         * the immediate-execution text, and the getter supplies an empty property.
         */
        public ActionsBean() {
        }
    }
}
