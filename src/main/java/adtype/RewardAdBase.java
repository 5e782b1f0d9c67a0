package adtype;

import android.app.Activity;

import ad.meta.AdInteractionListener;
import ad.meta.RewardAdController;
import ads.load.AbsMetaAd;
import util.MainThreadPoster;

/**
 * A loaded rewarded video ad (library 1, kind 1). An ad source makes it; the ad pool holds it
 * until it is shown with the activity.
 */
public abstract class RewardAdBase extends AbsMetaAd {

    public final void setAdListener(AdInteractionListener listener) {
        this.adCallback = listener;
    }

    /** Plays the loaded video (show(Activity) loads it). */
    public abstract void playReward(Activity activity);

    /** The user earned the reward: tells a reward listener on the main thread. */
    public final void onReward() {
        MainThreadPoster.post(() -> {
            if (adCallback instanceof RewardAdController.RewardAdListener) {
                ((RewardAdController.RewardAdListener) adCallback).onRewarded();
            }
        });
    }

    /** The user skipped to the end (no reward): tells a reward listener on the main thread. */
    public final void onSkipToEnd() {
        MainThreadPoster.post(() -> {
            if (adCallback instanceof RewardAdController.RewardAdListener) {
                ((RewardAdController.RewardAdListener) adCallback).onAdSkip();
            }
        });
    }
}
