/*
 * Callback with no arguments that, when invoked, asks the captured DeveloperEnvFragment to clear
 * data and apply the captured DevEnvType; it keeps no other state and does nothing else.
 */
package com.meta.box.ui.developer;

import com.meta.box.data.model.DevEnvType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearDataAndApplyEnv extends Lambda implements Function0 {
    public final DeveloperEnvFragment fragment;
    public final DevEnvType devEnvType;

    public ClearDataAndApplyEnv(DeveloperEnvFragment developerEnvFragment, DevEnvType devEnvType) {
        super(0);
        this.fragment = developerEnvFragment;
        this.devEnvType = devEnvType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.clearDataAndApplyEnv(this.devEnvType);
        // Unit is returned only to satisfy Function0; callers get no result from it.
        return Unit.INSTANCE;
    }
}
