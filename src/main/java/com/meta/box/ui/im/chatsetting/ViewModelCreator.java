/*
 * Builds a KoinViewModelFactory for RemarkViewModel from the stored Koin scope on each call, with
 * no qualifier and no parameters. The constructor does not keep the qualifier and parameters
 * passed to it.
 */
package com.meta.box.ui.im.chatsetting;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

public final class ViewModelCreator extends Lambda implements Function0 {

    public final Function0 $ownerProducer;
    public final Scope scope;

    public ViewModelCreator(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.scope = scope;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(RemarkViewModel.class), this.scope, null, null);
    }
}
