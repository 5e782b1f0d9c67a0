/*
 * Adapts the onArchiveShow method of an ArchivedILikeFragment receiver to a one-argument Kotlin
 * function that takes a boxed number and returns Unit.
 */
package com.meta.box.ui.archived.mylike;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnArchiveShowReference extends FunctionReferenceImpl implements Function1 {
    public OnArchiveShowReference(Object obj) {
        super(1, obj, ArchivedILikeFragment.class, "onArchiveShow", "onArchiveShow(J)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number subtype is narrowed to long here, and a non-number argument fails with a
        // ClassCastException.
        long longValue = ((Number) obj).longValue();
        ((ArchivedILikeFragment) this.receiver).onArchiveShow(longValue);
        return Unit.INSTANCE;
    }
}
