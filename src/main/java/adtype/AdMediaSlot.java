package adtype;

import ads.load.AbsMetaAd;

/**
 * A loaded ad of library 5, kind 2. An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdMediaSlot extends AbsMetaAd {
}
