package com.meta.android.bobtail.manager.core.report;

import android.text.TextUtils;

/**
 * Rules that depend on which DSP (demand-side platform) served an ad.
 */
public final class AdDspChecker {

    private AdDspChecker() {
    }

    /**
     * The monitor and landing URLs of an ad from an outside DSP (one with a DSP id) carry macros
     * that the SDK fills; the SDK's own ads (no DSP id) come filled. The ad type does not change
     * this.
     */
    public static boolean shouldReplace(int type, String dspId) {
        return !TextUtils.isEmpty(dspId);
    }

    /**
     * An outside DSP's (one with a DSP id) non-web links, such as an app market's, are handed to
     * the app that opens them; the SDK's own ads keep them in the landing page.
     */
    public static boolean isMarketDsp(String dspId) {
        return !TextUtils.isEmpty(dspId);
    }

    /**
     * An outside DSP's (one with a DSP id) video ad goes straight to its landing page when the
     * video ends or is closed, in place of the ending page; the SDK's own ads show the ending page.
     * The ad type does not change this.
     */
    public static boolean isDirectLanding(int type, String dspId) {
        return !TextUtils.isEmpty(dspId);
    }
}
