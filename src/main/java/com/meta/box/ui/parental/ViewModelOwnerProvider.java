/*
 * Supplies a Koin view model factory for GameManagerModel on demand, built from the Koin scope
 * given at construction.
 */
package com.meta.box.ui.parental;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    /**
     * Producer of the view model store owner; it is invoked on each call to invoke.
     */
    public final Function0 $viewModelStoreOwnerProducer;
    /**
     * Koin scope the factory resolves GameManagerModel from.
     */
    public final Scope $scope;

    public ViewModelOwnerProvider(Function0 function0, Qualifier qualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.$viewModelStoreOwnerProducer = function0;
        this.$scope = koinScope;
    }

    // Produces the factory used to create GameManagerModel for the given store owner
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Calls the owner producer on every invocation, with its result cast to
        // ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.$viewModelStoreOwnerProducer.invoke();
        // A new factory is made on each call.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(GameManagerModel.class), this.$scope, null, null);
    }
}
