/*
 * Builds the KoinViewModelFactory that PlayerFragment's ViewModel lazy uses, tied to the Koin
 * scope captured at construction.
 */
package com.meta.box.ui.player;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Supplies the factory used to create PlayerViewModel
public final class ViewModelCreator extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Koin scope from which the factory resolves PlayerViewModel.
     */
    public final Scope $scope;
    /**
     * Owner producer received from PlayerFragment; invoke builds the factory from the scope alone.
     */
    public final Function0 $owner;

    public ViewModelCreator(Function0 function0, Qualifier qualifier, Function0 function02, Scope scope) {
        super(0);
        this.$owner = function0;
        this.$scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // A new factory is built on each call, with no qualifier and no parameters passed to Koin.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), this.$scope, null, null);
    }
}
