/*
 * Zero-argument function that yields a Koin view model factory for GameManagerModel, resolved
 * against the Koin scope captured at construction. The game manager fragment passes it to
 * createViewModelLazy as its factory producer.
 */
package com.meta.box.ui.parental;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameManagerViewModelFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;
    public final org.koin.core.scope.Scope koinScope;

    public GameManagerViewModelFactory(kotlin.jvm.functions.Function0 ownerProducer,
            org.koin.core.qualifier.Qualifier qualifier,
            kotlin.jvm.functions.Function0 parameters,
            org.koin.core.scope.Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.koinScope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        // Each call builds a new KoinViewModelFactory bound to the stored scope.
        return new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(Reflection.getOrCreateKotlinClass(GameManagerModel.class), this.koinScope, null, null);
    }
}
