/*
 * Adds an 8dp gap between the cells of a two-column grid. It offsets the top of each cell below
 * the first row and the right of each cell that is not in the last column.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.ViewExtKt;

public final class FourGridCardItemProvider$itemDecoration$1 extends RecyclerView.ItemDecoration {

    private int spacing = ViewExtKt.dpToPxInt(8);

    private int spanCount = 2;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Example: position 3 gives row 1 and column 1, so the cell keeps its top gap but loses
        // its right gap.
        int row = childAdapterPosition / this.spanCount;
        int column = childAdapterPosition % this.spanCount;
        // No top spacing on the first row, no right spacing on the last column
        outRect.set(0, this.spacing, this.spacing, 0);
        if (row == 0) {
            outRect.top = 0;
        }
        if (column == this.spanCount - 1) {
            outRect.right = 0;
        }
    }
}
