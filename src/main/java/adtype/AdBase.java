package adtype;

import android.app.Activity;

import ad.meta.InterstitialAdSlot;
import ads.load.AbsMetaAd;
import util.MainThreadPoster;

/**
 * A loaded banner ad (library 1, kind 4). An ad source makes it; the ad pool holds it until it is shown.
 */
public abstract class AdBase extends AbsMetaAd {
    /** Plays the loaded video (show(Activity) loads it). */
    public abstract void play(Activity activity);

    /** The user skipped the video: tells an interstitial listener on the main thread. */
    public final void onAdSkip() {
        MainThreadPoster.post(() -> {
            if (adCallback instanceof InterstitialAdSlot.InterstitialAdCallback) {
                ((InterstitialAdSlot.InterstitialAdCallback) adCallback).onAdSkip();
            }
        });
    }
}
