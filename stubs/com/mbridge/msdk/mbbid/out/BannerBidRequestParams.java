// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: a banner bid request (unit and size).
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    public final String placementId;
    public final String unitId;
    public final int width;
    public final int height;

    public BannerBidRequestParams(String placementId, String unitId, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.width = width;
        this.height = height;
    }
}
