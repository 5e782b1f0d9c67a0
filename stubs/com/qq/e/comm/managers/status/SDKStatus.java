// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: the SDK version.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "4.480.1350";
    }
}
