/*
 * Gives createViewModelLazy the ViewModelStore of the owner that the producer returns, asking the
 * producer again on every call; with OwnerProvider this is PlayerFragment's own store, and a
 * producer result that is not a ViewModelStoreOwner fails the cast.
 */
package com.meta.box.ui.player;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
    }
}
