// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the network and slot a custom adapter loads.
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomServiceConfig {
    private final String networkName;
    private final String networkSlotId;

    public GMCustomServiceConfig(String networkName, String networkSlotId) {
        this.networkName = networkName;
        this.networkSlotId = networkSlotId;
    }

    public String getADNNetworkName() {
        return networkName;
    }

    public String getADNNetworkSlotId() {
        return networkSlotId;
    }
}
