/*
 * Pairs a gateway name with a selection flag that the setter can change.
 */
package com.priralia.onlink.bean;

public class GatewayBean {
    public boolean isSelect;
    public String gatewayName;

    /**
     * The flag comes first here, unlike FloorChooseBean, where the name comes first.
     */
    public GatewayBean(boolean isSelect, String gatewayName) {
        this.isSelect = isSelect;
        this.gatewayName = gatewayName;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
