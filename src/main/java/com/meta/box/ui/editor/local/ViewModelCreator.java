/*
 * Produces the factory that creates EditorLocalViewModel from the fragment's Koin scope when the
 * view-model lazy is first read. invoke returns a KoinViewModelFactory for the
 * EditorLocalViewModel class, bound to the stored scope with a null qualifier and null parameters.
 */
package com.meta.box.ui.editor.local;

import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelCreator extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    @Override
    public Object invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditorLocalViewModel.class);
        return new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(kClass, scope, null, null);
    }

    public ViewModelCreator(Function0 function0, Qualifier koinQualifier, Function0 function02, Scope koinScope) {
        super(0);
        ownerProducer = function0;
        scope = koinScope;
    }
}
