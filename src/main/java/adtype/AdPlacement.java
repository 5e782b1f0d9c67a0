package adtype;

import android.app.Activity;
import android.view.ViewGroup;

import aderror.AdError2;

import ads.load.AbsMetaAd;

/**
 * A loaded ad of library 4, kind 5. An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdPlacement extends AbsMetaAd {
    /** Loads the banner for this ad's unit; the result arrives through notifyLoadSuccess / notifyLoadError. */
    public abstract void loadAd(Activity activity);

    /** Shows the loaded banner in container; a network that has no such view reports NOT_SUPPORTED. */
    public void show(Activity activity, ViewGroup container) {
        notifyShowError(AdError2.NOT_SUPPORTED);
    }

    @Override
    public void show(Activity activity) {
        loadAd(activity);
    }
}
