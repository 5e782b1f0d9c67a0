package app.callbacks;

import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.manager.core.splash.SplashAdLoader;

/**
 * Requests a splash ad off the main thread (SplashAdLoader.loadAd); the shrinker's kind 0, ExoPlayer's
 * period-queue update, is cut: the player library keeps that lambda.
 */
public final class TaskRunnable implements Runnable {
    public final Object listener;
    public final Object owner;
    public final Object request;
    public final int kind;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.request = obj2;
        this.listener = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                SplashAdLoader loader = (SplashAdLoader) this.owner;
                AdRequestParam param = (AdRequestParam) this.request;
                ISplashAd.SplashAdListener listener = (ISplashAd.SplashAdListener) this.listener;
                loader.loadSplash(param, listener);
                break;
        }
    }
}
