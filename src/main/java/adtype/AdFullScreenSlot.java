package adtype;

import ads.load.AbsMetaAd;

/**
 * A loaded full-screen ad of library 4 (kind 2). An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdFullScreenSlot extends AbsMetaAd {
}
