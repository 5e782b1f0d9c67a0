/*
 * Closes an ad activity through an AdFreeObserver once ad removal applies to the current game. On
 * create, it adds the skip view for every channel except "8". On resume, it first checks for
 * channel "8" with the activity held in activityRef. Failing that, it needs an allowed activity
 * equal to pendingActivity. In either case, when the view was shown and the service reports the ad
 * removed, it notifies the purchase callback, removes the skip view and finishes the activity.
 * When the pending activity is destroyed, it resets the state and unregisters the observer's
 * stored callbacks.
 */
package adfree;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdRemoveLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * This is shared state: the callbacks read channel, activityRef, pendingActivity,
     * gamePackageName and purchaseCallback, and they write viewShown back.
     */
    public final AdFreeObserver adRemoveControl;

    public AdRemoveLifecycleCallbacks(AdFreeObserver control) {
        this.adRemoveControl = control;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String message = "ad_free_去广告AdRemoveControl.onActivityCreated." + activity.getLocalClassName();
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
        // Channel "8" gets no skip view here; its activity is handled only on resume, by matching
        // activityRef.
        if (!Intrinsics.areEqual(this.adRemoveControl.channel, "8")) {
            this.adRemoveControl.addSkipView(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String message = "ad_free_去广告AdRemoveControl.onActivityResumed." + activity.getClass().getName();
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
        // A cleared activityRef yields null and never matches, so a channel "8" activity that is
        // not the held one falls through to the pendingActivity check below.
        if (Intrinsics.areEqual(this.adRemoveControl.channel, "8") && Intrinsics.areEqual(this.adRemoveControl.activityRef.get(), activity)) {
            AdFreeObserver control = this.adRemoveControl;
            // Both checks must pass: the view was shown, and the service confirms removal for this
            // game and channel. Otherwise the activity stays open.
            if (control.viewShown && control.adFreeService.isRemoveAdByGame(control.gamePackageName, control.channel)) {
                PurchaseCallbacks callback = this.adRemoveControl.purchaseCallback;
                if (callback != null) {
                    callback.onAdRemoved();
                }
                AdFreeObserver current = this.adRemoveControl;
                // viewShown is reset before finishing, so a later resume of the same activity
                // cannot fire onAdRemoved a second time.
                current.viewShown = false;
                current.removeSkipView(activity);
                activity.finish();
                timber.log.Timber.Forest.d("ad_free_插屏广告移除");
            }
        } else if (!this.adRemoveControl.isActivityAllowed(activity) || !Intrinsics.areEqual(activity, this.adRemoveControl.pendingActivity)) {
        } else {
            // This branch is reached only for an allowed activity equal to pendingActivity. It
            // takes the same steps as the channel "8" branch, without the closing log line.
            AdFreeObserver control = this.adRemoveControl;
            if (control.viewShown && control.adFreeService.isRemoveAdByGame(control.gamePackageName, control.channel)) {
                PurchaseCallbacks callback = this.adRemoveControl.purchaseCallback;
                if (callback != null) {
                    callback.onAdRemoved();
                }
                AdFreeObserver current = this.adRemoveControl;
                current.viewShown = false;
                current.removeSkipView(activity);
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String message = "去广告AdRemoveControl.onActivityPaused." + activity.getLocalClassName();
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String message = "ad_free_去广告AdRemoveControl.onActivityDestroyed." + activity.getLocalClassName();
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
        // Cleanup runs only when the destroyed activity is the allowed pending one; other
        // activities leave the shared state as it is.
        if (this.adRemoveControl.isActivityAllowed(activity)) {
            Activity pendingActivity = this.adRemoveControl.pendingActivity;
            if (pendingActivity != null && Intrinsics.areEqual(pendingActivity, activity)) {
                AdFreeObserver control = this.adRemoveControl;
                control.viewShown = false;
                control.removeSkipView(activity);
                // Unregistering needs an Application, which is taken from the host in activityRef.
                // If that reference was cleared, the callbacks stay registered.
                Application.ActivityLifecycleCallbacks callbacks = this.adRemoveControl.lifecycleCallbacks;
                if (callbacks != null) {
                    AppCompatActivity hostActivity = (AppCompatActivity) this.adRemoveControl.activityRef.get();
                    if (hostActivity != null) {
                        Application app = hostActivity.getApplication();
                        if (app != null) {
                            app.unregisterActivityLifecycleCallbacks(callbacks);
                        }
                    }
                }
            }
        }
    }
}
