/*
 * Three kinds, each tied to a lowercase string key that getActType returns.
 */
package com.meta.box.data.model.welfare;

public enum ActType {
    LINK("link"),
    CDKEY("cdkey"),
    COUPON("coupon");
    
    private final String actType;

    ActType(String actType) {
        this.actType = actType;
    }

    public final String getActType() {
        return this.actType;
    }
}
