package com.meta.android.bobtail.manager.core.source;

import com.meta.android.bobtail.ads.api.base.IBiddingAd;

/**
 * Marker for full-screen ads that take part in bidding; it adds nothing to IBiddingAd.
 */
public interface FullScreenAdHolder extends IBiddingAd {

}
