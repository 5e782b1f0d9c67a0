package adtype;

import ads.load.AbsMetaAd;

/**
 * A loaded banner ad (library 1, kind 4). An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdBase extends AbsMetaAd {
}
