/*
 * Builds the ViewModel factory for FriendApplyViewModel: Koin's factory over the captured Koin
 * scope. The owner is resolved through ownerProducer; the factory itself needs only the scope.
 */
package com.meta.box.ui.im.friendapply;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FriendApplyFragment$special$$inlined$viewModels$default$3 extends Lambda implements Function0 {
    public final Function0 $ownerProducer;
    public final Scope $scope;

    /**
     * The qualifier and parameters arguments are not stored; invoke passes null in their place.
     */
    public FriendApplyFragment$special$$inlined$viewModels$default$3(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$scope = scope;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerProducer.invoke();
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(FriendApplyViewModel.class), this.$scope, null, null);
    }
}
