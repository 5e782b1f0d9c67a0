/*
 * Resolves the IOpenApi payment handler on demand. Invoking it looks up the Koin scope attached to
 * the stored component callbacks and fetches the IOpenApi binding from it, with no qualifier or
 * parameters. QQPayCallbackActivity passes itself in and wraps this in a lazy holder.
 */
package com.meta.box.qqapi;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PayHandlerInitializer extends Lambda<Object> implements Function0<Object> {
    private final ComponentCallbacks componentCallbacks;

    public PayHandlerInitializer(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // resolves the pay handler from the dependency container
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(com.tencent.mobileqq.openpay.api.IOpenApi.class), null, null);
    }
}
