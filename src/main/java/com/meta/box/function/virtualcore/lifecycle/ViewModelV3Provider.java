/*
 * Supplies RealNameViewModelV3 from Koin's root scope as a no-argument function, the initializer
 * behind RealNameLifecycle's view-model holder; one shared INSTANCE serves every caller.
 */
package com.meta.box.function.virtualcore.lifecycle;

import com.meta.box.ui.realname.RealNameViewModelV3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ViewModelV3Provider extends Lambda<RealNameViewModelV3> implements Function0<RealNameViewModelV3> {
    public static final ViewModelV3Provider INSTANCE = new ViewModelV3Provider();

    public ViewModelV3Provider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public RealNameViewModelV3 invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        // Throws IllegalStateException if Koin has not been started when the value is first
        // requested; the view model is only ever taken from Koin, never built here.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (RealNameViewModelV3) koin.getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(RealNameViewModelV3.class), null, null);
    }
}
