package com.meta.android.bobtail.ads.api.param;

/**
 * What an ad load asks the ad server for: the ad unit (position) id.
 */
public final class AdRequestParam {

    private final String unitId;

    private AdRequestParam(Builder builder) {
        this.unitId = builder.unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    public static class Builder {
        private String unitId;

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public AdRequestParam build() {
            return new AdRequestParam(this);
        }
    }
}
