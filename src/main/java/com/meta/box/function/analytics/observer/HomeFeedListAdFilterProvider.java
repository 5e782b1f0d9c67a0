/*
 * Supplies SessionParamCache from the root scope of the global Koin container, serving as the lazy
 * initializer used by HomeAnalyticsObserver.
 */
package com.meta.box.function.analytics.observer;

import org.koin.core.Koin;

import app.interactor.SessionParamCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomeFeedListAdFilterProvider extends Lambda<SessionParamCache> implements Function0<SessionParamCache> {
    public static final HomeFeedListAdFilterProvider INSTANCE = new HomeFeedListAdFilterProvider();

    public HomeFeedListAdFilterProvider() {
        super(0);
    }

    @Override
    public SessionParamCache invoke() {
        Koin application = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Koin must be started before the first lookup; otherwise this throws
        // IllegalStateException.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (SessionParamCache) application.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SessionParamCache.class), null, null);
    }
}
