package adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ad.meta.AdInteractionListener;
import ad.meta.SplashAdController;
import ads.load.AbsMetaAd;
import util.MainThreadPoster;

/**
 * A loaded splash ad of an ad network (pool kind 0): shown with the activity into a container;
 * besides the shared show events it reports a skip.
 */
public abstract class AdAdapterBase extends AbsMetaAd {

    public abstract void show(Activity activity, ViewGroup container);

    /** Loads the ad for this adapter's unit; the result arrives through notifyLoadSuccess / notifyLoadError. */
    public abstract void loadAd(Activity activity);

    @Override
    public void show(Activity activity) {
        loadAd(activity);
    }

    public final void setAdListener(AdInteractionListener listener) {
        this.adCallback = listener;
    }

    /**
     * Tells the listener on the main thread; only a splash listener hears of skips.
     */
    public final void onAdSkip() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                AdInteractionListener listener = AdAdapterBase.this.adCallback;
                if (listener instanceof SplashAdController.SplashAdListener) {
                    ((SplashAdController.SplashAdListener) listener).onAdSkip();
                }
            }
        });
    }
}
