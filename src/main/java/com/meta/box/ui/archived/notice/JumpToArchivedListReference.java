/*
 * Exposes jump2ArchivedList of an ArchivedNoticeFragment receiver as a one-argument Kotlin
 * function that takes a notice and returns Unit.
 */
package com.meta.box.ui.archived.notice;

import com.meta.box.data.model.archived.ArchivedNotice;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class JumpToArchivedListReference extends FunctionReferenceImpl implements Function1 {
    public JumpToArchivedListReference(Object obj) {
        super(1, obj, ArchivedNoticeFragment.class, "jump2ArchivedList", "jump2ArchivedList(Lcom/meta/box/data/model/archived/ArchivedNotice$Notice;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a notice fails here with a ClassCastException before the
        // fragment is called.
        ArchivedNotice.Notice notice = (ArchivedNotice.Notice) obj;
        ((ArchivedNoticeFragment) this.receiver).jump2ArchivedList(notice);
        return Unit.INSTANCE;
    }
}
