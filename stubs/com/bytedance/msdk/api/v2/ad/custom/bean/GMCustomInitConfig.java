// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the app id a custom network is started with.
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomInitConfig {
    private final String appId;

    public GMCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
