/*
 * Exposes CircleBlockFragment.handleAdapterPlayVideo as a no-argument Kotlin function bound to the
 * fragment given to the constructor.
 */
package com.meta.box.ui.community.block;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayVideoFunction extends FunctionReferenceImpl implements Function0 {
    public PlayVideoFunction(Object obj) {
        super(0, obj, CircleBlockFragment.class, "handleAdapterPlayVideo", "handleAdapterPlayVideo()V", 0);
    }

    @Override
    public Object invoke() {
        ((CircleBlockFragment) this.receiver).handleAdapterPlayVideo();
        // Returns Unit because a Kotlin function with no result still yields a value.
        return Unit.INSTANCE;
    }
}
