/*
 * A page of bind targets. Each record carries the target's id at top level and a nested
 * TargetDeviceBean with its name, icon and floor name, plus a select flag. Apart from select,
 * every field has only a getter.
 */
package com.priralia.onlink.bean;

import java.util.List;

/**
 * One page of devices that can be bound to a device.
 */
public class BindDeviceBean {

    private List<RecordsBean> records;
    /**
     * true on the final page, so paging can stop.
     */
    private boolean last;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * One bind target; select is the screen's check state.
     */
    public static class RecordsBean {

        private String targetDeviceId;
        private TargetDeviceBean targetDevice;
        /**
         * The one field with a setter, so it can change while the rest of the record stays as
         * received.
         */
        private boolean select;

        public String getTargetDeviceId() {
            return targetDeviceId;
        }

        public TargetDeviceBean getTargetDevice() {
            return targetDevice;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The target device.
         */
        public static class TargetDeviceBean {

            private String id;
            private String name;
            private String icon;
            /**
             * The floor name is the only location field here; no room is carried.
             */
            private String houseFloorName;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getHouseFloorName() {
                return houseFloorName;
            }
        }
    }
}
