package com.meta.box.ui.logoff;

import androidx.lifecycle.ViewModelStoreOwner;

import mp.KoinQualifier;

import op.KoinScope;

import y.FragmentToastKt;

import yn.Lambda;
import yn.Reflection;

import xn.Function0;

/**
 * Builds the LogoffViewModel factory from the owner and the Koin scope. The qualifier and second
 * producer arguments are ignored, and nulls are passed in their place.
 */
public final class KoinViewModelProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final KoinScope scope;

    public KoinViewModelProvider(Function0 function0, KoinQualifier qualifier, Function0 function02, KoinScope scope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return FragmentToastKt.getViewModelFactory(
                owner,
                Reflection.getOrCreateKotlinClass(LogoffViewModel.class),
                null,
                null,
                null,
                this.scope
        );
    }
}
