package com.meta.box.ui.editorschoice;

import androidx.lifecycle.ViewModelStoreOwner;

import scope.KoinScope;

import functions.Function0;

import viewmodel.FragmentToastKt;

import qualifier.KoinQualifier;

import runtime.Lambda;
import runtime.Reflection;

/**
 * Resolves EditorsChoiceTabViewModel for the owner from ownerProducer within the given Koin scope.
 * The qualifier and parameter arguments are dropped, so resolution always passes null for them.
 */
public final class TabViewModelFactory extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final KoinScope scope;

    @Override
    public Object invoke() {
        Function0 function0 = this.ownerProducer;
        return FragmentToastKt.resolveViewModel((ViewModelStoreOwner) function0.invoke(), Reflection.getOrCreateKotlinClass(EditorsChoiceTabViewModel.class), null, null, null, this.scope);
    }

    public TabViewModelFactory(Function0 function0, KoinQualifier koinQualifier, Function0 function02, KoinScope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }
}
