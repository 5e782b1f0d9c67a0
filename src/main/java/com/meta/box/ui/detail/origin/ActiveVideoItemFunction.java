/*
 * A no-argument function object that returns the active PlayableWrapper of the GameDetailFragment
 * held as its receiver.
 */
package com.meta.box.ui.detail.origin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActiveVideoItemFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        // Throws ClassCastException if the receiver is not a GameDetailFragment.
        return ((GameDetailFragment) this.receiver).getActiveVideoItem();
    }

    public ActiveVideoItemFunction(Object obj) {
        super(0, obj, GameDetailFragment.class, "getActiveVideoItem", "getActiveVideoItem()Lcom/meta/box/data/model/video/PlayableWrapper;", 0);
    }
}
