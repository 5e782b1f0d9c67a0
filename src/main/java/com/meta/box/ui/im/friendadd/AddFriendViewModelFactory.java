/*
 * Produces the ViewModelProvider factory for AddFriendViewModel. Each invoke builds a
 * KoinViewModelFactory for that class, bound to the Koin scope captured at construction.
 * createViewModelLazy in AddFriendFragment calls it when the view model is first needed.
 */
package com.meta.box.ui.im.friendadd;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

public final class AddFriendViewModelFactory extends Lambda implements Function0 {
    public final Scope koinScope;
    public final Function0 ownerProducer;

    public AddFriendViewModelFactory(Function0 function0, Qualifier koinQualifier, Function0 qualifier, Scope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.koinScope = koinScope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(AddFriendViewModel.class), this.koinScope, null, null);
    }
}
