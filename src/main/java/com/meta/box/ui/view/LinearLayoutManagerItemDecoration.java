/*
 * Adds spacing around each RecyclerView item through getItemOffsets, reading the orientation and
 * item count from a LinearLayoutManager. Each item gets an offset on its leading side and on both
 * cross-axis sides, and only the last item also gets its trailing side, so n items fully laid out
 * have n+1 gaps along the scrolling axis.
 */
package com.meta.box.ui.view;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LinearLayoutManagerItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;

    private final int topBottom;

    public LinearLayoutManagerItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // The cast throws for a layout manager that is not a LinearLayoutManager or a subclass of
        // it; with no layout manager the offsets are left as they came in.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) return;

        // 当前Item在adapter里面真实的位置
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Used only in the log line below.
        int layoutPosition = parent.getChildLayoutPosition(view);

        Log.i("LLM", "isMeasuring:" + state.isMeasuring()
                + " isPreLayout:" + state.isPreLayout()
                + " layoutPosition:" + layoutPosition
                + " adapterPosition:" + adapterPosition
                + " layoutManager.itemCount:" + layoutManager.getItemCount());

        // 水平分割线
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // 顶部用topBottom
            if (adapterPosition == layoutManager.getItemCount() - 1) outRect.bottom = topBottom;
            outRect.top = topBottom;
            // 左右设置为leftRight
            outRect.left = outRect.right = leftRight;
        } else { // 垂直分割线
            // Horizontal example: leftRight 8 on three items gives left 8 on each and right 8 on
            // the third only, so gaps of 8 before, between and after them.
            if (adapterPosition == layoutManager.getItemCount() - 1) outRect.right = leftRight;
            outRect.top = outRect.bottom = topBottom;
            outRect.left = leftRight;
        }
    }
}
