/*
 * Builds a KoinViewModelFactory for EditorsChoiceTabViewModel, resolved in the given Koin scope
 * with no qualifier or parameters. The tab fragment passes it to createViewModelLazy, where it is
 * consulted only when the store lacks that view model.
 */
package com.meta.box.ui.editorschoice;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TabViewModelFactory extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    @Override
    public Object invoke() {
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(EditorsChoiceTabViewModel.class), this.scope, null, null);
    }

    public TabViewModelFactory(Function0 function0, Qualifier koinQualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }
}
