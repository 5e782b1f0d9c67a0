/*
 * Wraps a bound reference to EditorNoticeFragment.jump2BuildList as a one-argument function, so it
 * can be passed where a Function1 over notices is expected, like EditorNoticeAdapter's click
 * callback.
 */
package com.meta.box.ui.editor.notice;

import com.meta.box.data.model.archived.ArchivedNotice;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeJumpToBuildList extends FunctionReference implements Function1 {
    public NoticeJumpToBuildList(Object obj) {
        super(1, obj, EditorNoticeFragment.class, "jump2BuildList", "jump2BuildList(Lcom/meta/box/data/model/archived/ArchivedNotice$Notice;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ArchivedNotice.Notice notice = (ArchivedNotice.Notice) obj;
        Intrinsics.checkNotNullParameter(notice, "p0");
        ((EditorNoticeFragment) this.receiver).jump2BuildList(notice);
        return Unit.INSTANCE;
    }
}
