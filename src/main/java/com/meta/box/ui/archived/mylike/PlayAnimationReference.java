/*
 * Exposes playAnimation on an ArchivedILikeFragment receiver as a two-argument Kotlin function
 * that takes a view holder and a flag and returns Unit.
 */
package com.meta.box.ui.archived.mylike;

import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayAnimationReference extends FunctionReferenceImpl implements Function2 {
    public PlayAnimationReference(Object obj) {
        super(2, obj, ArchivedILikeFragment.class, "playAnimation", "playAnimation(Lcom/meta/box/ui/base/BaseVBViewHolder;Z)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BaseVBViewHolder holder = (BaseVBViewHolder) obj;
        // A null or non-Boolean second argument throws here before the fragment is reached, so
        // callers must pass a real Boolean.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ((ArchivedILikeFragment) this.receiver).playAnimation(holder, booleanValue);
        return Unit.INSTANCE;
    }
}
