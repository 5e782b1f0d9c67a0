/*
 * Builds the ViewModelProvider.Factory that GameRoomDialog's view model lazy uses to create a
 * GameRoomViewModel from the dialog's Koin scope.
 */
package com.meta.box.ui.detail.room;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

public final class RoomViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Function0 ownerProducer;

    /**
     * The dialog's Koin scope, captured at construction and shared by every factory this lambda
     * returns.
     */
    public final Scope scope;

    public RoomViewModelFactory(Function0 function0, Qualifier qualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }

    @Override // jvmfunctions.Function0
    public ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        // Each invoke builds a new KoinViewModelFactory for GameRoomViewModel from the captured
        // scope, with null for its last two arguments.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(GameRoomViewModel.class), this.scope, null, null);
    }
}
