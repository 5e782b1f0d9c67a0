/*
 * Supplies the ViewModelStore of whatever owner the producer returns at call time. With
 * AddFriendFragmentProvider, that is the fragment's own store, so AddFriendViewModel is scoped to
 * that fragment.
 */
package com.meta.box.ui.im.friendadd;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFriendViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public AddFriendViewModelStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
