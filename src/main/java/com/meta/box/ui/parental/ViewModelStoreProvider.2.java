package com.meta.box.ui.parental;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import yn.i_2;
import yn.j_2;

/**
 * Resolves the owner on each call and returns its store. The producer must yield a
 * ViewModelStoreOwner or the cast throws.
 */
public final class ViewModelStoreProvider extends j_2 implements xn.a {
    public final xn.a ownerProducer;

    public ViewModelStoreProvider(xn.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        i_2.e(store, "ownerProducer().viewModelStore");
        return store;
    }
}
