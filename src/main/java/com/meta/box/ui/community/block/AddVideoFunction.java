/*
 * Exposes CircleBlockFragment.onAddVideo as a two-argument Kotlin function, bound to the fragment
 * passed to the constructor, so it can be handed around as a callback.
 */
package com.meta.box.ui.community.block;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AddVideoFunction extends FunctionReferenceImpl implements Function2 {
    public AddVideoFunction(Object obj) {
        super(2, obj, CircleBlockFragment.class, "onAddVideo", "onAddVideo(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object rawResId, Object rawUrl) {
        // A non-String argument makes these casts throw ClassCastException.
        String resId = (String) rawResId;
        String url = (String) rawUrl;
        ((CircleBlockFragment) this.receiver).onAddVideo(resId, url);
        return Unit.INSTANCE;
    }
}
