/*
 * Holds a type name, a selection flag and a list of detail strings.
 */
package com.priralia.onlink.bean;

import java.util.List;

public class HelpCenterBean {
    public  String typeName;
    public  boolean isSelect;
    /**
     * The constructor keeps the given list reference rather than a copy, and getDetail returns
     * that same list, so edits through it change this bean.
     */
    public  List<String> detail;

    public HelpCenterBean(String typeName, boolean isSelect, List<String> detail) {
        this.typeName = typeName;
        this.isSelect = isSelect;
        this.detail = detail;
    }

    public List<String> getDetail() {
        return detail;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
