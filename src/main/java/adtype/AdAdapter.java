package adtype;

import android.app.Activity;

import ads.load.AbsMetaAd;

/**
 * A loaded ad of the bidding library (library 3, kind 3). An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdAdapter extends AbsMetaAd {
    /** Shows the loaded ad over the activity (show(Activity) loads it). */
    public abstract void showAd(Activity activity);
}
