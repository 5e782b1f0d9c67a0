/*
 * Supplies the view model factory for ParentalViewModel as a no-argument function. Each invoke
 * first calls the owner producer, then builds a new KoinViewModelFactory for ParentalViewModel
 * that is bound to the Koin scope given at construction.
 */
package com.meta.box.ui.parental;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ParentalViewModelFactory extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    public ParentalViewModelFactory(Function0 function0, Qualifier qualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ParentalViewModel.class), this.scope, null, null);
    }
}
