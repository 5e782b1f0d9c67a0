/*
 * It gives the floating-ball host a single QuitGameFloatView, built from the application, through
 * getFloatingBallAdapter, which the BaseFloatingBallViewLifecycle base type calls.
 */
package com.meta.box.ui.floatingball;

import android.app.Application;
import android.view.View;

import app.overlay.FloatingViewHost;

import com.meta.box.floatball.QuitGameFloatView;

import kotlin.jvm.internal.Intrinsics;

public final class HookEntryFloatingBallLifecycle extends BaseFloatingBallViewLifecycle {
    private final Application app;
    private final FloatingViewHost floatingBallAdapter;

    public HookEntryFloatingBallLifecycle(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        // It is created once in the constructor and returned on every getFloatingBallAdapter call,
        // so every caller shares this same host object.
        this.floatingBallAdapter = new FloatingViewHost() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public View createView(int index) {
                Application application;
                application = HookEntryFloatingBallLifecycle.this.app;
                return new QuitGameFloatView(application);
            }

            @Override
            public int getViewWidth(int index) {
                return 1;
            }

            @Override
            public int getViewHeight(int index) {
                return 1;
            }
        };
    }

    @Override
    public FloatingViewHost getFloatingBallAdapter() {
        return this.floatingBallAdapter;
    }
}
