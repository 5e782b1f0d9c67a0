package com.meta.box.ui.community.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on the "more replies" row: tells the row's listener, when it has one. */
public final class ExpandViewClickAction implements Function1<View, Unit> {
    private final CommentReplayExpandView view;

    public ExpandViewClickAction(CommentReplayExpandView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(View clicked) {
        CommentReplayExpandView.OnExpandClickListener listener = view.getExpandClickListener();
        if (listener != null) {
            listener.onExpandClick();
        }
        return Unit.INSTANCE;
    }
}
