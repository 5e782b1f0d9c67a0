package com.meta.box.function.analytics.observer;

import di.core.b_2;

import app.interactor.SessionParamCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the lazily resolved SessionParamCache from the Koin container.
 */
public final class HomeFeedListAdFilterProvider extends Lambda<SessionParamCache> implements Function0<SessionParamCache> {
    public static final HomeFeedListAdFilterProvider INSTANCE = new HomeFeedListAdFilterProvider();

    public HomeFeedListAdFilterProvider() {
        super(0);
    }

    @Override
    public SessionParamCache invoke() {
        b_2 application = fp.a.b;
        // Resolving before Koin has started throws, so the lazy value must not be read earlier.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (SessionParamCache) application.a_4.d.a(Reflection.getOrCreateKotlinClass(SessionParamCache.class), null, null);
    }
}
