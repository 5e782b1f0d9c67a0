package com.meta.box.ui.detail.relevant;

import androidx.lifecycle.ViewModelStoreOwner;

import jvmfunctions.Function0;

import jvminternal.Lambda;
import jvminternal.Reflection;

import koinqualifier.Qualifier;

import koinscope.KoinScope;

import koinviewmodel.FragmentToastKt;

/**
 * Builds RelevantInfoViewModule through Koin for the owner from ownerProducer, using the
 * fragment's scope.
 */
public final class ViewModelFactory extends Lambda implements Function0<RelevantInfoViewModule> {

    public final Function0 ownerProducer;

    public final KoinScope scope;

    public ViewModelFactory(Function0 function0, Qualifier qualifier, Function0 function02, KoinScope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }

    @Override // jvmfunctions.Function0
    public RelevantInfoViewModule invoke() {
        // The owner is resolved on every call, not held. The cast throws ClassCastException if the
        // producer returns something that is not a ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        KoinScope koinScope = this.scope;
        return FragmentToastKt.getViewModel(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(RelevantInfoViewModule.class), null, null, null, koinScope);
    }
}
