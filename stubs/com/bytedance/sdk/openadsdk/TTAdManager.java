// Stand-in for the Pangle (CSJ, ByteDance) ad SDK (com.bytedance.sdk.openadsdk), which is not served here: makes the ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
