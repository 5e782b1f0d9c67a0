/*
 * Builds the view-model factory for MineFragment. invoke() first gets the owner from the owner
 * producer, then returns a KoinViewModelFactory for MineViewModel backed by the Koin scope
 * captured at construction. createViewModelLazy calls it only when the view model is first
 * requested.
 */
package com.meta.box.ui.mine;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MineViewModelProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;
    public final org.koin.core.scope.Scope $scope;

    public MineViewModelProvider(Function0 ownerProducer, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$scope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerProducer.invoke();
        return new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(Reflection.getOrCreateKotlinClass(MineViewModel.class), this.$scope, null, null);
    }
}
