/*
 * Factory producer for YouthsHomeViewModel. Each invoke asks the owner producer for the
 * ViewModelStoreOwner and passes it, the view model class and the stored scope to c_2.i, then
 * returns what that call yields.
 */
package com.meta.box.ui.youthslimit;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import y.c_2;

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
        // The owner is fetched when invoke runs rather than at construction.
        ViewModelStoreOwner owner = this.$ownerProducer.invoke();
        return c_2.i(owner, Reflection.getOrCreateKotlinClass(YouthsHomeViewModel.class), null, null, null, this.$scope);
    }
}
