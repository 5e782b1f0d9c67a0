package com.meta.box.ui.im.friendadd;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import op.b_2;

import y.c_2;

/**
 * Creates FriendInfoViewModel for the owner given by the owner provider within the given scope.
 * The owner is produced only when this is invoked.
 */
public final class ViewModelCreator extends Lambda implements Function0 {
    public final Function0 $ownerProvider;
    public final b_2 $scope;

    /**
     * The qualifier and the parameter function are not kept; the call below passes null in their
     * place.
     */
    public ViewModelCreator(Function0 function0, mp.a qualifier, Function0 function02, b_2 scope) {
        super(0);
        this.$ownerProvider = function0;
        this.$scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return c_2.i((ViewModelStoreOwner) this.$ownerProvider.invoke(), Reflection.getOrCreateKotlinClass(FriendInfoViewModel.class), null, null, null, this.$scope);
    }
}
