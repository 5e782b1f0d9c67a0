/*
 * Wraps EditorGameLikeFragment.onProjectShow as a one-argument function bound to a fragment
 * instance, so a String passed through Function1 reaches that method and the call returns Unit.
 */
package com.meta.box.ui.editor.like;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnProjectShowRef extends FunctionReferenceImpl implements Function1 {
    public OnProjectShowRef(Object obj) {
        super(1, obj, EditorGameLikeFragment.class, "onProjectShow", "onProjectShow(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((EditorGameLikeFragment) this.receiver).onProjectShow((String) obj);
        return Unit.INSTANCE;
    }
}
