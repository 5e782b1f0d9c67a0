/*
 * Supplies the JerryAdInteractor from Koin's global root scope as a no-argument function, which
 * BannerAdReceiver uses to build its lazy interactor.
 */
package com.meta.box.function.ad.receiver;

import org.koin.core.Koin;

import app.interactor.JerryAdInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class JerryAdInteractorProvider extends Lambda<JerryAdInteractor> implements kotlin.jvm.functions.Function0<JerryAdInteractor> {
    public static final JerryAdInteractorProvider INSTANCE = new JerryAdInteractorProvider();

    public JerryAdInteractorProvider() {
        super(0);
    }

    @Override
    public final JerryAdInteractor invoke() {
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            // Fails fast with IllegalStateException when no global Koin instance exists, instead
            // of returning null.
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (JerryAdInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(JerryAdInteractor.class), null, null);
    }
}
