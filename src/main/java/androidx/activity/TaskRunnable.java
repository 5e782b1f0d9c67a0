/*
 * A Runnable that holds one target and an integer kind. On run() it casts the target to the type
 * that kind needs and does one action on it: refreshing an activity's menu, handing a list or a
 * progress bar to a static helper, delivering a Lottie task's stored result to its listeners,
 * firing an interstitial ad callback, or setting a splash view's busy flag to false. Kinds 0 to 4
 * are explicit, and every other value falls to the splash branch. A target that does not match its
 * kind fails with ClassCastException only when run() executes.
 */
package androidx.activity;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import com.meta.box.ad.entrance.activity.InterstitialAdActivity;
import com.meta.box.ad.relive.splash.SplashAdView;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.utils.Logger;

public final class TaskRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;
    /**
     * Object that is acted on. Its required type is fixed by kind, so a mismatched pair is
     * accepted by the constructor and only fails inside run().
     */
    public final Object target;

    public TaskRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) obj;
                componentActivity.invalidateMenu();
                return;
            case 1:
                CameraUseCaseAdapter.a((List) obj);
                return;
            case 2:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) obj);
                return;
            case 3:
                LottieTask lottieTask = (LottieTask) obj;
                LottieResult lottieResult = lottieTask.d;
                // If the task has no stored result yet, nothing is delivered and the runnable
                // simply returns.
                if (lottieResult != null) {
                    Object value = lottieResult.a;
                    if (value != null) {
                        synchronized (lottieTask) {
                            // The loop walks a copy made while holding the task's lock, so changes
                            // to the listener collection during a callback do not disturb it.
                            for (Object listener : new ArrayList(lottieTask.a)) {
                                ((LottieListener) listener).a(value);
                            }
                        }
                        return;
                    }
                    // A null value is treated as failure, and the stored throwable goes to the
                    // second listener collection instead.
                    Throwable exception = lottieResult.b;
                    synchronized (lottieTask) {
                        ArrayList arrayList = new ArrayList(lottieTask.b);
                        // With no failure listener registered, the error is only logged as a
                        // warning and is not rethrown.
                        if (arrayList.isEmpty()) {
                            Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                            return;
                        }
                        for (Object failureListener : arrayList) {
                            ((LottieListener) failureListener).a(exception);
                        }
                        return;
                    }
                }
                return;
            case 4:
                InterstitialAdActivity interstitialAdActivity = (InterstitialAdActivity) obj;
                InterstitialAdActivity.runShowAdCallback(interstitialAdActivity);
                return;
            default:
                SplashAdView splashAdView = (SplashAdView) obj;
                splashAdView.busy.set(false);
                return;
        }
    }
}
