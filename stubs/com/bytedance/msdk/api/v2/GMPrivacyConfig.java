// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the app's privacy answers (whether the SDK
// may read the phone state, which MAC address it reports). The stand-in reads no device data.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }
}
