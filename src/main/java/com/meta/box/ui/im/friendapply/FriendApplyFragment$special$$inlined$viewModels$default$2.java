/*
 * Supplies the ViewModelStore that holds FriendApplyViewModel. It calls ownerProducer for the
 * owner, which here is the fragment itself, and fails at once if that owner's store is null.
 */
package com.meta.box.ui.im.friendapply;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendApplyFragment$special$$inlined$viewModels$default$2 extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public FriendApplyFragment$special$$inlined$viewModels$default$2(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
