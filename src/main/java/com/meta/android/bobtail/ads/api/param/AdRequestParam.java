package com.meta.android.bobtail.ads.api.param;

/**
 * What an ad load asks the ad server for: the ad unit (position) id.
 */
public final class AdRequestParam {

    private final String unitId;
    private final int expressWidth;

    private AdRequestParam(Builder builder) {
        this.unitId = builder.unitId;
        this.expressWidth = builder.expressWidth;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * The width in pixels the host gives a banner; 0 when it left it to the SDK.
     */
    public int getExpressWith() {
        return expressWidth;
    }

    public static class Builder {
        private String unitId;
        private int expressWidth;

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        /**
         * The size in pixels the host has room for (a banner's width is kept).
         */
        public Builder setExpressViewAcceptedSize(int width, int height) {
            this.expressWidth = width;
            return this;
        }

        public AdRequestParam build() {
            return new AdRequestParam(this);
        }
    }
}
