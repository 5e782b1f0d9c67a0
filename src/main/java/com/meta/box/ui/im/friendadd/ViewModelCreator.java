/*
 * Supplies the factory that builds FriendInfoViewModel from a given Koin scope. The dialog passes
 * it to its view model lazy together with the store provider, which decides where the instance is
 * kept.
 */
package com.meta.box.ui.im.friendadd;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

public final class ViewModelCreator extends Lambda implements Function0 {
    public final Function0 $ownerProvider;
    public final Scope $scope;

    public ViewModelCreator(Function0 function0, org.koin.core.qualifier.Qualifier qualifier, Function0 function02, Scope scope) {
        super(0);
        this.$ownerProvider = function0;
        this.$scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Each call makes a new factory, but once a view model exists in the store, the store
        // returns that one.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(FriendInfoViewModel.class), this.$scope, null, null);
    }
}
