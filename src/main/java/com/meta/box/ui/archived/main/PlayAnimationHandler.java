/*
 * Adapts ArchivedMainFragment.playAnimation into a two-argument function. It casts the first
 * argument to a view holder and unboxes the second as a Boolean, then calls the method on the
 * bound fragment and returns Unit.
 */
package com.meta.box.ui.archived.main;

import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayAnimationHandler extends FunctionReferenceImpl implements Function2 {
    public PlayAnimationHandler(Object obj) {
        super(2, obj, ArchivedMainFragment.class, "playAnimation", "playAnimation(Lcom/meta/box/ui/base/BaseVBViewHolder;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object baseVBViewHolder, Object bool) {
        // A null or non-Boolean second argument throws before playAnimation is reached.
        boolean booleanValue = ((Boolean) bool).booleanValue();
        ((ArchivedMainFragment) this.receiver).playAnimation((BaseVBViewHolder) baseVBViewHolder, booleanValue);
        return Unit.INSTANCE;
    }
}
