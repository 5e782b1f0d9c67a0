/*
 * Adapts HomepageArticleFragment.onAddVideo to a two-argument Kotlin function: invoke casts both
 * untyped arguments to String, calls the fragment and returns Unit.
 */
package com.meta.box.ui.community.homepage.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnAddVideoFunction extends FunctionReferenceImpl implements Function2 {
    public OnAddVideoFunction(Object target) {
        super(2, target, HomepageArticleFragment.class, "onAddVideo", "onAddVideo(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object rawFirst, Object rawSecond) {
        // A non-String argument throws ClassCastException here, and a null argument passes through
        // as null.
        String first = (String) rawFirst;
        String second = (String) rawSecond;
        ((HomepageArticleFragment) this.receiver).onAddVideo(first, second);
        return Unit.INSTANCE;
    }
}
