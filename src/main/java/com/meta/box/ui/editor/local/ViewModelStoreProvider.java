/*
 * Yields the ViewModelStore of whatever owner the producer returns. EditorLocalFragment gives it
 * to createViewModelLazy so the view model is kept in the fragment's own store.
 */
package com.meta.box.ui.editor.local;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        // A null store fails here with the "ownerProducer().viewModelStore" message, rather than
        // later inside the view-model lazy.
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        ownerProducer = function0;
    }
}
