/*
 * Supplies the view model factory for LogoffViewModel when the lazy view model first asks for it.
 * Each invoke takes the current owner from ownerProducer and builds a factory for that owner, the
 * LogoffViewModel class and the stored scope.
 */
package com.meta.box.ui.logoff;

import androidx.lifecycle.ViewModelStoreOwner;

import extensions.FragmentToastKt;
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
        // The owner is cast to ViewModelStoreOwner, and the three nulls fill the factory's
        // remaining optional arguments.
        return FragmentToastKt.getViewModelFactory(
                (ViewModelStoreOwner) ownerProducer.invoke(),
                Reflection.getOrCreateKotlinClass(LogoffViewModel.class),
                null,
                null,
                null,
                scope);
    }

    public ViewModelFactoryProvider(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.scope = scope;
    }
}
