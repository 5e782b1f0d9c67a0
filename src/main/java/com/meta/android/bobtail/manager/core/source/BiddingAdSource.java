package com.meta.android.bobtail.manager.core.source;

import com.meta.android.bobtail.ads.api.base.IBiddingAd;

/**
 * Marker for sources that take part in bidding; it adds nothing to IBiddingAd.
 */
public interface BiddingAdSource  extends IBiddingAd {

}
