package adtype;

import ads.load.AbsMetaAd;

/**
 * A loaded in-feed ad without video (library 1, kind 2). An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdFeedSlot extends AbsMetaAd {
}
