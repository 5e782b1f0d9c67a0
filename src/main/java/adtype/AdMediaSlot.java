package adtype;

import android.content.Context;
import android.view.View;

import ads.load.AbsMetaAd;

/**
 * A loaded ad of library 5, kind 2. An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdMediaSlot extends AbsMetaAd {

    /**
     * The ad's view for a list item; null when the ad can't make one (the error is reported).
     */
    public abstract View createAdView(Context context);

    /**
     * The ad's view came into sight in a list; the first time counts as its show (exposure).
     */
    public void onImpress() {
        if (!shown) {
            shown = true;
            reportExposure();
        }
    }
}
