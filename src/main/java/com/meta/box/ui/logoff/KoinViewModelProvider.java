/*
 * Produces a view-model factory for LogoffViewModel on demand. The calling fragment passes its
 * Koin scope and an owner producer, and `createViewModelLazy` invokes this when the view model is
 * first needed.
 */
package com.meta.box.ui.logoff;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

public final class KoinViewModelProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    public KoinViewModelProvider(Function0 function0, Qualifier qualifier, Function0 function02, Scope scope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return new KoinViewModelFactory(
                Reflection.getOrCreateKotlinClass(LogoffViewModel.class),
                this.scope,
                null,
                null
        );
    }
}
