package com.meta.box.ui.mine;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory producer for MineViewModel. The owner is produced only when invoked; the Koin scope was
 * captured at construction. The qualifier and parameters are dropped.
 */
public final class MineViewModelProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;
    public final op.b_2 $scope;

    public MineViewModelProvider(Function0 ownerProducer, mp.a qualifier, Function0 parameters, op.b_2 scope) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$scope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerProducer.invoke();
        op.b_2 scope = this.$scope;
        return y.c_2.i(owner, Reflection.getOrCreateKotlinClass(MineViewModel.class), null, null, null, scope);
    }
}
