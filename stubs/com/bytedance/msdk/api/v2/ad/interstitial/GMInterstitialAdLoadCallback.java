// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: told how an interstitial load ended.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdLoadCallback {
    void onInterstitialLoadFail(AdError adError);

    void onInterstitialLoad();
}
