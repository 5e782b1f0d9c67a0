/*
 * Sets horizontal spacing for a seven-column grid. Inner columns get $space on both sides, the
 * first column only on its right and the last column only on its left. For example, with $space 8,
 * position 9 is column 2 and gets 8 on both sides, while position 13 is column 6 and gets left 8
 * and right 0.
 */
package com.meta.box.ui.share;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoShareBottomDialog$initData$3$1 extends RecyclerView.ItemDecoration {
    public final int $space;

    public VideoShareBottomDialog$initData$3$1(int i) {
        this.$space = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // column in a seven-column grid: no outer spacing on the first and last column
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) % 7;
        if (childAdapterPosition != 0) {
            if (childAdapterPosition != 6) {
                Rect rect2 = rect;
                rect2.left = this.$space;
                rect.right = rect2.left;
                return;
            }
            rect.left = this.$space;
            rect.right = 0;
            return;
        }
        rect.left = 0;
        rect.right = this.$space;
    }
}
