/*
 * Grid spacing decoration that splits the gap between columns so every column gets the same total
 * horizontal offset.
 */
package com.meta.box.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    /**
     * Must be called with a non-zero spanCount before the first layout, because with 0 the modulo
     * throws ArithmeticException.
     */
    public final void init(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // column of the item within its row
        int column = childAdapterPosition % this.spanCount;
        int spacing = this.spacing;
        rect.left = spacing - (((spacing * column) / this.spanCount) + 0);
        // Example with spanCount 3 and spacing 30: the columns get left/right offsets of 30/10,
        // 20/20 and 10/30, so the outer edges and the inner gaps all come to 30.
        rect.right = ((column + 1) * spacing) / this.spanCount;
    }
}
