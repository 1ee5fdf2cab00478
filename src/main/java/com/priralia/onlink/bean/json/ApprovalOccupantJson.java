package com.priralia.onlink.bean.json;

/**
 * Request body for approving (status 3) or rejecting (status 2) an occupant.
 */
public class ApprovalOccupantJson {

    private String remark;
    private int status;

    /**
     * The constructor checks neither value; only 3 and 2 have a meaning.
     */
    public ApprovalOccupantJson(String remark, int status) {
        this.remark = remark;
        this.status = status;
    }
}
