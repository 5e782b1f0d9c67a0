/*
 * Wraps a HomepageArticleFragment as a no-argument Kotlin function, so that calling invoke runs
 * the fragment's handleAdapterPlayVideo and returns Unit.
 */
package com.meta.box.ui.community.homepage.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HandleAdapterPlayVideoFunction extends FunctionReferenceImpl implements Function0 {
    public HandleAdapterPlayVideoFunction(Object target) {
        // Arity 0 and the JVM signature describe the bound method that invoke calls.
        super(0, target, HomepageArticleFragment.class, "handleAdapterPlayVideo", "handleAdapterPlayVideo()V", 0);
    }

    @Override
    public Object invoke() {
        ((HomepageArticleFragment) this.receiver).handleAdapterPlayVideo();
        return Unit.INSTANCE;
    }
}
