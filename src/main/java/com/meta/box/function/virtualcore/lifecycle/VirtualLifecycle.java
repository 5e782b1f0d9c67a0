/*
 * Base for per-game lifecycle hooks: each activity, application and broadcast callback is an empty
 * method for subclasses to override, and the activity and application ones only check their
 * arguments for null. It also acts as a ViewModelStoreOwner, whose store must be set through
 * setViewModelStore$app_partyRelease before anything asks it for view models.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.lifecycle.VirtualCore;

import kotlin.jvm.internal.Intrinsics;

public class VirtualLifecycle implements ViewModelStoreOwner {
    /**
     * Null until set. Being public, it can be assigned directly, which bypasses the setter's null
     * check.
     */
    public ViewModelStore viewModelStore;

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public ViewModelStore getViewModelStore() {
        if (this.viewModelStore != null) {
            return getViewModelStore$app_partyRelease();
        }
        throw new IllegalStateException("You can't request ViewModel before Application onCreate call.");
    }

    /**
     * Returns the store, or throws UninitializedPropertyAccessException when it is null.
     */
    public final ViewModelStore getViewModelStore$app_partyRelease() {
        ViewModelStore viewModelStore2 = this.viewModelStore;
        if (viewModelStore2 != null) {
            return viewModelStore2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelStore");
        throw null;
    }

    public void onActivityAll(Activity activity, VirtualCore.ActivityEvent activityEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activityEvent, "event");
    }

    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onAfterApplicationCreated(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
    }

    public void onApplicationAll(Application application, VirtualCore.InitTiming initTiming) {
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(initTiming, "event");
    }

    public void onBeforeApplicationCreated(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
    }

    /**
     * The only hook with no argument checks, so all three arguments may be null.
     */
    public void onBroadcastIntent(String str, ComponentName componentName, Bundle bundle) {
    }

    public void onActivityCreatedCreatedWithBundle(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Rejects null, so this setter cannot clear a store once it is set.
     */
    public final void setViewModelStore$app_partyRelease(ViewModelStore viewModelStore2) {
        Intrinsics.checkNotNullParameter(viewModelStore2, "<set-?>");
        this.viewModelStore = viewModelStore2;
    }
}
