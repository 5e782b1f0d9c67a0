/*
 * Shared lazy initializer that looks up GameUserBannedViewModel in the Koin root scope each time
 * it is invoked.
 */
package com.meta.box.function.virtualcore.lifecycle;

import com.meta.box.ui.game.GameUserBannedViewModel;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda<GameUserBannedViewModel> implements Function0<GameUserBannedViewModel> {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    public ViewModelInitializer() {
        super(0);
    }

    @Override
    public GameUserBannedViewModel invoke() {
        // Koin is read at invocation rather than when INSTANCE is created, so it only has to be
        // started before first use; if it is not, IllegalStateException is thrown.
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (GameUserBannedViewModel) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GameUserBannedViewModel.class), null, null);
    }
}
