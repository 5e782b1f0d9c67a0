/*
 * Zero-argument function that supplies the ViewModelProvider factory for BuildConfigViewModel,
 * creating the view model through Koin from the given scope.
 */
package com.meta.box.ui.developer;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.ui.developer.viewmodel.BuildConfigViewModel;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BuildConfigFragment$ViewModelFactory extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    public BuildConfigFragment$ViewModelFactory(Function0 function0, Qualifier qualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner invoke = (ViewModelStoreOwner) this.ownerProducer.invoke();
        // Builds a Koin view-model factory keyed on the BuildConfigViewModel class and the scope
        // captured at construction; the two trailing nulls pass no further options.
        return new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BuildConfigViewModel.class), this.scope, null, null);
    }
}
