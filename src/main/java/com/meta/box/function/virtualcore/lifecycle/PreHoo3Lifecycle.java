/*
 * Ties the FcmService from ServiceRegistry to the hosted app's lifecycle. It initializes the
 * service with the application before creation and supplements it with each created activity.
 * Failures are reported and do not propagate.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.Objects;

import app.crash.CrashReporter;
import app.lifecycle.FcmService;
import app.lifecycle.ServiceRegistry;
import app.lifecycle.VirtualCore;

import kotlin.jvm.internal.Intrinsics;


public final class PreHoo3Lifecycle extends VirtualLifecycle {
    @Override
    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityCreated(activity);
        try {
            // A null VirtualCore.INSTANCE throws here, so the catch reports it and supplement is
            // skipped.
            Objects.requireNonNull(VirtualCore.INSTANCE);
            ((FcmService) ServiceRegistry.fcmService.getValue()).supplement(activity);
        } catch (Throwable th) {
            CrashReporter.createFailure(th);
        }
    }

    @Override
    public void onBeforeApplicationCreated(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        super.onBeforeApplicationCreated(app);
        try {
            // The same null check comes before initialize, and any failure is reported without
            // stopping application creation.
            Objects.requireNonNull(VirtualCore.INSTANCE);
            ((FcmService) ServiceRegistry.fcmService.getValue()).initialize(app);
        } catch (Throwable th) {
            CrashReporter.createFailure(th);
        }
    }
}
