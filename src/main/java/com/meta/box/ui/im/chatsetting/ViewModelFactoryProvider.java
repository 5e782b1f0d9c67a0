/*
 * Builds the factory for ChatSettingViewModel. On each invoke it takes the store owner from
 * ownerProducer and passes it, together with the stored scope, to viewModelFactory. The qualifier
 * and second function given to the constructor are discarded, and null goes in their place.
 */
package com.meta.box.ui.im.chatsetting;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    public ViewModelFactoryProvider(Function0 function0, Qualifier koinQualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ChatSettingViewModel.class), this.scope, null, null);
    }
}
