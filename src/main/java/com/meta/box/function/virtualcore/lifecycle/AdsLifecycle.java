/*
 * Drives the VirtualCore hook service through the hosted app's lifecycle. Before the Application
 * is created it sets the proxy receiver; after creation it runs create, init and load in that
 * order; and on each activity start it runs initVideo, then setProxyDefaultHandler. Each step is
 * wrapped so that a Throwable goes to CrashReporter.createFailure instead of aborting the
 * callback.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;

import app.crash.CrashReporter;
import app.lifecycle.VirtualCore;

import kotlin.jvm.internal.Intrinsics;

public final class AdsLifecycle extends VirtualLifecycle {
    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onBeforeApplicationCreated(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        super.onBeforeApplicationCreated(application);
        try {
            VirtualCore.INSTANCE.getHookService().setProxyReceiver(application);
        } catch (Throwable e) {
            CrashReporter.createFailure(e);
        }
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onAfterApplicationCreated(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        super.onAfterApplicationCreated(application);
        try {
            // All three calls share one try, so if create or init throws, the later calls are
            // skipped and only the failure is reported.
            VirtualCore.INSTANCE.getHookService().create(application, null);
            VirtualCore.INSTANCE.getHookService().init(application);
            VirtualCore.INSTANCE.getHookService().load();
        } catch (Throwable e) {
            CrashReporter.createFailure(e);
        }
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityStarted(activity);
        try {
            VirtualCore.INSTANCE.getHookService().initVideo(activity);
            VirtualCore.INSTANCE.getHookService().setProxyDefaultHandler();
        } catch (Throwable e) {
            CrashReporter.createFailure(e);
        }
    }
}
