// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: the SDK object. init succeeds for an app id and
// key (told on the main thread); the do-not-track switch is kept.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private volatile boolean doNotTrack;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        String appId = config == null ? null : config.get("appId");
        String appKey = config == null ? null : config.get("appKey");
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            handler.post(() -> listener.onInitFail("appId or appKey is empty"));
        } else {
            handler.post(listener::onInitSuccess);
        }
    }

    public void setDoNotTrackStatus(boolean status) {
        doNotTrack = status;
    }
}
