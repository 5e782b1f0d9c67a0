package com.meta.box.ui.parental;

import androidx.lifecycle.ViewModelStoreOwner;

import yn.j_2;
import yn.z_2;

/**
 * The qualifier and parameters are accepted but not kept. The owner is resolved only when invoke
 * runs, not at construction.
 */
public final class GameManagerViewModelFactory extends j_2 implements xn.a {
    public final xn.a ownerProducer;
    public final op.b_2 koinScope;

    public GameManagerViewModelFactory(xn.a ownerProducer,
            mp.a qualifier,
            xn.a parameters,
            op.b_2 scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.koinScope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return y.c_2.i(
                owner,
                z_2.a(GameManagerModel.class),
                null,
                null,
                null,
                this.koinScope
        );
    }
}
