/*
 * Adapts ArchivedMainFragment.onArchiveShow into a one-argument function. It unboxes the incoming
 * Long id, calls the method on the bound fragment and returns Unit.
 */
package com.meta.box.ui.archived.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ArchiveShowHandler extends FunctionReferenceImpl implements Function1 {
    public ArchiveShowHandler(Object obj) {
        super(1, obj, ArchivedMainFragment.class, "onArchiveShow", "onArchiveShow(J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        // The argument must be a Long: any other type throws ClassCastException, and null throws
        // on unboxing.
        long longValue = ((Long) value).longValue();
        ArchivedMainFragment archivedMainFragment = (ArchivedMainFragment) this.receiver;
        archivedMainFragment.onArchiveShow(longValue);
        return Unit.INSTANCE;
    }
}
