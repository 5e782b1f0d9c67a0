/*
 * Gives the view model lazy the store that YouthsHomeViewModel is kept in. The store is taken from
 * whatever owner the producer returns at call time; with HostFragmentProvider, that is the
 * fragment's own store.
 */
package com.meta.box.ui.youthslimit;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<? extends ViewModelStoreOwner> $ownerProducer;

    public ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$ownerProducer.invoke().getViewModelStore();
    }
}
