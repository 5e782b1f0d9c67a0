package adtype;

import ad.meta.AdInteractionListener;
import ads.load.AbsMetaAd;

/**
 * A loaded rewarded video ad (library 1, kind 1). An ad source makes it; the ad pool holds it
 * until it is shown with the activity.
 */
public abstract class RewardAdBase extends AbsMetaAd {

    public final void setAdListener(AdInteractionListener listener) {
        this.adCallback = listener;
    }
}
