/*
 * Resolves RealNameViewModelV3 from the root scope of the global Koin instance for ShareView's
 * lazy view model. It holds no state, so one shared INSTANCE serves every view.
 */
package com.meta.box.ui.realname;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ShareView$ViewModelSupplier extends Lambda<RealNameViewModelV3> implements Function0<RealNameViewModelV3> {

    public static final ShareView$ViewModelSupplier INSTANCE = new ShareView$ViewModelSupplier();

    public ShareView$ViewModelSupplier() {
        super(0);
    }

    @Override
    public RealNameViewModelV3 invoke() {
        // Throws IllegalStateException if Koin has not started by the time the view model is first
        // needed.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            String msg = "KoinApplication has not been started";
            throw new IllegalStateException(msg.toString());
        }
        return (RealNameViewModelV3) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RealNameViewModelV3.class), null, null);
    }
}
