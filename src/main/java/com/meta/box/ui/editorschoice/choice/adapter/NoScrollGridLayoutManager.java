/*
 * Grid layout manager that keeps the span layout of GridLayoutManager but always answers that it
 * cannot scroll vertically, so its list never scrolls up or down on its own.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class NoScrollGridLayoutManager extends GridLayoutManager {
    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
