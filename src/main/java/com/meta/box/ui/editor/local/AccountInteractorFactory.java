/*
 * Supplies the AccountInteractor on demand. Each invoke resolves it from the Koin scope tied to
 * the given ComponentCallbacks, so the lookup waits until EditorLocalFragment first reads its
 * account property.
 */
package com.meta.box.ui.editor.local;

import android.content.ComponentCallbacks;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class AccountInteractorFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // The scope is fetched on every invoke rather than once in the constructor.
        Scope koin = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks);
        return koin.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public AccountInteractorFactory(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        callbacks = componentCallbacks;
    }
}
