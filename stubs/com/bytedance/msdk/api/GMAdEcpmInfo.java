// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the eCPM facts of a shown ad. The stand-in
// fills every unit itself, unpriced and outside any bidding, so the network unit is the unit itself.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String adNetworkRitId;

    public GMAdEcpmInfo(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public int getReqBiddingType() {
        return 0;
    }
}
