/*
 * Zero-argument function that resolves the ViewModelStore in which BuildConfigViewModel is kept,
 * by asking the supplied owner producer for its store.
 */
package com.meta.box.ui.developer;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BuildConfigFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<? extends ViewModelStoreOwner> $ownerProducer;

    public BuildConfigFragment$ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer is invoked on every call, so the store always comes from whatever owner it
        // currently returns; with the fragment provider that is the fragment itself.
        ViewModelStore viewModelStore = this.$ownerProducer.invoke().getViewModelStore();
        // Throws with this message if the store comes back null, rather than returning null to the
        // view-model machinery.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
