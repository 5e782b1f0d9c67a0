// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: the ids of an ad unit
// that its callbacks carry.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;
    private final String unitId;
    private final String bidToken;

    public MBridgeIds(String placementId, String unitId, String bidToken) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.bidToken = bidToken;
    }

    @Override
    public String toString() {
        return "MBridgeIds(" + placementId + ", " + unitId + ", " + bidToken + ")";
    }
}
