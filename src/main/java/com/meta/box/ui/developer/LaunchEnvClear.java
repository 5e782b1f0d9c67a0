/*
 * Callback with no arguments that starts a coroutine in the fragment's view lifecycle scope, and
 * that coroutine calls restartApp with the captured fragment and DevEnvType.
 */
package com.meta.box.ui.developer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.meta.box.data.model.DevEnvType;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchEnvClear extends Lambda implements Function0 {
    public final DeveloperEnvFragment fragment;
    public final DevEnvType devEnvType;

    public LaunchEnvClear(DeveloperEnvFragment developerEnvFragment, DevEnvType devEnvType) {
        super(0);
        this.fragment = developerEnvFragment;
        this.devEnvType = devEnvType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeveloperEnvFragment developerEnvFragment = this.fragment;
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must be invoked while the view exists.
        LifecycleOwner viewLifecycleOwner = developerEnvFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The lambda is launched in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed first; invoke returns as soon as the launch is scheduled, before restartApp
        // finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RestartAppCoroutineKt.restartApp(developerEnvFragment, this.devEnvType, continuation));
        return Unit.INSTANCE;
    }
}
