/*
 * Supplies the view model factory for LogoffViewModel when the lazy view model first asks for it.
 * Each invoke takes the current owner from ownerProducer and builds a factory for that owner, the
 * LogoffViewModel class and the stored scope.
 */
package com.meta.box.ui.logoff;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Scope scope;
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        // The two nulls are the factory's qualifier and parameters.
        return new KoinViewModelFactory(
                Reflection.getOrCreateKotlinClass(LogoffViewModel.class),
                scope,
                null,
                null);
    }

    public ViewModelFactoryProvider(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.scope = scope;
    }
}
