package com.priralia.onlink.bean;

import java.util.List;

/**
 * A data dictionary entry with its list of values.
 */
public class DataDictionary {

    /**
     * This may be null when the entry has no values.
     */
    private List<ValuesBean> values;

    public List<ValuesBean> getValues() {
        return values;
    }

    /**
     * One value of the dictionary.
     */
    public static class ValuesBean {

        private String val;
        private String name;

        public String getVal() {
            return val;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // A null name shows as an empty string, so adapters that call toString never show
            // "null".
            return name == null ? "" : name;
        }
    }
}
