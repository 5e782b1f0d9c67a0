/*
 * Lazily resolves FloatingBallViewModel from the Koin root scope for FloatingBallViewLifecycle,
 * and throws IllegalStateException when Koin has not been started.
 */
package com.meta.box.ui.floatingball;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class FloatingBallViewLifecycle$viewModel$2 extends Lambda<FloatingBallViewModel> implements Function0<FloatingBallViewModel> {
    /**
     * One stateless instance serves as the lazy initializer.
     */
    public static final FloatingBallViewLifecycle$viewModel$2 INSTANCE = new FloatingBallViewLifecycle$viewModel$2();

    public FloatingBallViewLifecycle$viewModel$2() {
        super(0);
    }

    @Override
    public final FloatingBallViewModel invoke() {
        // getOrNull yields null until a Koin application is started, which triggers the exception
        // below.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (FloatingBallViewModel) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FloatingBallViewModel.class), null, null);
    }
}
