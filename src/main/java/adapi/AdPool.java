package adapi;

import java.util.Set;

import ads.load.AbsMetaAd;

/**
 * The loaded ads waiting to be shown: one is taken out for a position, and a shown bidding ad
 * reports its win.
 */
public interface AdPool {
    AbsMetaAd takeShowAd(int position, int adLibType, Set<Integer> adType);

    void reportBiddingWin(AbsMetaAd ad);
}
