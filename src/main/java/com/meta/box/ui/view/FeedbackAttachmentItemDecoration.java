/*
 * Item decoration that leaves a 10 dp gap to the right of each item.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedbackAttachmentItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Context context = view.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounded to the nearest pixel: at density 3, 30 + 0.5 truncates to 30; the other sides
        // are left as passed in.
        rect.right = (int) ((10 * displayMetrics.density) + 0.5f);
    }
}
