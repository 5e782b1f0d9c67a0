/*
 * Describes one ad unit as a value object assembled through the nested AdInfoBuilder. The caller
 * fills the builder's public fields, and build() passes the builder to the constructor, which
 * copies each field. Most fields are final; price, floorPrice and detailUnitId can still be
 * changed after construction. Two getters derive values: a price raised by a fixed margin and a
 * refresh interval forced into a range.
 */
package ad.config;

public final class AdInfo2 {
    public final String uniqueId;
    public final int refreshInterval;
    public final String provider;
    public final String unitId;
    public final int type;
    public final boolean isBidding;
    public float price;
    public final int pos;
    public final int adLibType;
    public final int videoType;
    public int floorPrice;
    public final int extraValue;
    /**
     * Set equal to unitId by the constructor and changeable afterwards.
     */
    public String detailUnitId;

    public AdInfo2(AdInfoBuilder builder) {
        this.uniqueId = builder.uniqueId;
        this.provider = builder.provider;
        this.unitId = builder.unitId;
        this.detailUnitId = this.unitId;
        this.type = builder.type;
        this.adLibType = builder.adLibType;
        this.videoType = builder.videoType;
        this.refreshInterval = builder.refreshInterval;
        this.isBidding = builder.isBidding;
        this.price = builder.price;
        this.pos = builder.pos;
        this.floorPrice = builder.floorPrice;
        this.extraValue = builder.extraValue;
    }


    /**
     * Adds a fixed 500 to price without changing the field; for example, a price of 1200.0 gives
     * 1700.0.
     */
    public float getPriceWithMargin() {
        return this.price + 500.0F;
    }

    public int getRefreshInterval() {
        int interval = this.refreshInterval;
        // Any value outside 30 to 120 inclusive becomes 60; for example, 20 gives 60, 121 gives 60
        // and 45 stays 45.
        return (interval < 30 || interval > 120) ? 60 : interval;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("AdInfo{uniqueId='");
        sb2.append(this.uniqueId).append('\'').append(", provider='");
        sb2.append(this.provider).append('\'').append(", unitId='");
        sb2.append(this.unitId).append('\'').append(", detailUnitId='");
        sb2.append(this.detailUnitId).append('\'').append(", type=");
        sb2.append(this.type);
        sb2.append(", adLibType=");
        sb2.append(this.adLibType);
        sb2.append(", videoType=");
        sb2.append(this.videoType);
        sb2.append(", refreshInterval=");
        sb2.append(this.refreshInterval).append(", width=").append(0).append(", height=");
        return sb2.append(0).append(", isBidding=").append(this.isBidding)
                .append(", pos=").append(this.pos).append(", price=").append(this.price).append(", floorPrice=")
                .append(this.floorPrice).append('}').toString();
    }

    /**
     * Fields start at Java defaults (null, 0, false) unless set. Each call to build() returns a
     * new AdInfo2 holding the builder's current values.
     */
    public static class AdInfoBuilder {
        public String unitId;
        public String uniqueId;
        public String provider;
        public int refreshInterval;
        public int type;
        public boolean isBidding;
        public float price;
        public int pos;
        public int adLibType;
        public int extraValue;
        public int videoType;
        public int floorPrice;

        public AdInfo2 build() {
            return new AdInfo2(this);
        }
    }
}
