package adtype;

import ads.load.AbsMetaAd;

/**
 * A loaded interstitial video ad (library 1, kind 2, video). An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdInterstitialSlot extends AbsMetaAd {
}
