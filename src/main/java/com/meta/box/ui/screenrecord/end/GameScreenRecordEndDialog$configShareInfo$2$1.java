/*
 * Spaces RecyclerView items horizontally by picking left and right offsets from the item's adapter
 * position divided by seven; the top and bottom of the out rect are never changed.
 */
package com.meta.box.ui.screenrecord.end;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// 内部部分间距
public final class GameScreenRecordEndDialog$configShareInfo$2$1 extends RecyclerView.ItemDecoration {
    /**
     * Gap applied to each inner side of an item; a side at an edge gets zero instead.
     */
    public final int $space;

    public GameScreenRecordEndDialog$configShareInfo$2$1(int i) {
        this.$space = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Integer division groups positions in sevens: positions 0 to 6 give 0, so no left gap; 42
        // to 48 give 6, so no right gap; position 10 gives 1, so both sides get the gap.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) / 7;
        if (childAdapterPosition == 0) {
            rect.left = 0;
            rect.right = this.$space;
        } else if (childAdapterPosition != 6) {
            int i = this.$space;
            rect.left = i;
            rect.right = i;
        } else {
            rect.left = this.$space;
            rect.right = 0;
        }
    }
}
