package adtype;

import android.app.Activity;

import ads.load.AbsMetaAd;

/**
 * A loaded ad of library 4, kind 5. An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdPlacement extends AbsMetaAd {
    /** Loads the banner for this ad's unit; the result arrives through notifyLoadSuccess / notifyLoadError. */
    public abstract void loadAd(Activity activity);

    @Override
    public void show(Activity activity) {
        loadAd(activity);
    }
}
