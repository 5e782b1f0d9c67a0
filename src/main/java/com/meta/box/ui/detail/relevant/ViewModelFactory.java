/*
 * Builds the ViewModelProvider.Factory that RelevantInfoFragment's view model lazy uses to create
 * a RelevantInfoViewModule. Each invoke returns a new KoinViewModelFactory for that class, passing
 * the Koin scope captured here and null for its last two arguments.
 */
package com.meta.box.ui.detail.relevant;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

public final class ViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Function0 ownerProducer;

    /**
     * The fragment's Koin scope, captured at construction and used for every factory this lambda
     * returns.
     */
    public final Scope scope;

    public ViewModelFactory(Function0 function0, Qualifier qualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }

    @Override // jvmfunctions.Function0
    public ViewModelProvider.Factory invoke() {
        // The factory builds the view model from the fragment's Koin scope each time the owner's
        // store asks for one.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(RelevantInfoViewModule.class), this.scope, null, null);
    }
}
