/*
 * A no-argument factory that looks up AccountInteractor in the Koin scope of the given Android
 * component each time it is invoked; NPSDialog wraps it in a lazy value so the lookup runs once
 * per dialog.
 */
package com.meta.box.ui.nps;

import android.content.ComponentCallbacks;

import app.interactor.AccountInteractor;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NPSDialogAccountInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    @Override
    public final Object invoke() {
        // Null qualifier and parameters ask Koin for the unqualified AccountInteractor definition.
        return AndroidKoinScopeExtKt.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public NPSDialogAccountInteractorProvider(ComponentCallbacks component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
    }
}
