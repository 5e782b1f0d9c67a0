package com.meta.android.bobtail.manager.core.source;

/**
 * Marker for sources that take part in bidding; it adds nothing to AccountInteractor.
 */
public interface BiddingAdSource  extends AccountInteractor {

}
