package com.priralia.onlink.bean;

import java.util.List;

/**
 * A model group name with its versions, built on the client from the model map.
 */
public class BrandModelBean {

    private String name;
    private List<ModelBean> modelBeanList;

    public BrandModelBean(String name, List<ModelBean> modelBeanList) {
        this.name = name;
        // The list is kept as passed, not copied, so later changes to it show here.
        this.modelBeanList = modelBeanList;
    }

    public String getName() {
        return name;
    }

    public List<ModelBean> getModelBeanList() {
        return modelBeanList;
    }
}
