package adtype;

import ads.load.AbsMetaAd;

/**
 * A loaded ad of library 4, kind 5. An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdPlacement extends AbsMetaAd {
}
