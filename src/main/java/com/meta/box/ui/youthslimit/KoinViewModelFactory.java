/*
 * Factory producer for YouthsHomeViewModel: each invoke gives Koin's view-model factory for that
 * class over the stored scope.
 */
package com.meta.box.ui.youthslimit;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinViewModelFactory extends Lambda implements Function0 {
    public final Function0<? extends ViewModelStoreOwner> $ownerProducer;
    public final Scope $scope;

    public KoinViewModelFactory(Function0<? extends ViewModelStoreOwner> function0, Qualifier qualifier, Function0<?> function02, Scope scope) {
        super(0);
        this.$ownerProducer = function0;
        this.$scope = scope;
    }

    @Override
    public Object invoke() {
        return new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(Reflection.getOrCreateKotlinClass(YouthsHomeViewModel.class), this.$scope, null, null);
    }
}
