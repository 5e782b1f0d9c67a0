package com.meta.box.ui.detail.room;

import androidx.lifecycle.ViewModelStoreOwner;

import jvmfunctions.Function0;

import jvminternal.Lambda;
import jvminternal.Reflection;

import koinqualifier.Qualifier;

import koinscope.KoinScope;

import koinviewmodel.FragmentToastKt;

/**
 * Builds GameRoomViewModel through Koin for the owner from ownerProducer, using the dialog's
 * scope.
 */
public final class RoomViewModelFactory extends Lambda implements Function0<GameRoomViewModel> {

    public final Function0 ownerProducer;

    public final KoinScope scope;

    public RoomViewModelFactory(Function0 function0, Qualifier qualifier, Function0 function02, KoinScope koinScope) {
        super(0);
        this.ownerProducer = function0;
        this.scope = koinScope;
    }

    @Override // jvmfunctions.Function0
    public GameRoomViewModel invoke() {
        // The owner is resolved on every call, not held. The cast throws ClassCastException if the
        // producer returns something that is not a ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        KoinScope koinScope = this.scope;
        return FragmentToastKt.getViewModel(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(GameRoomViewModel.class), null, null, null, koinScope);
    }
}
