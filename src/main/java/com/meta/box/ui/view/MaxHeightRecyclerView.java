/*
 * A RecyclerView whose measured height is capped by a maxHeight taken from the layout attributes
 * or set in code. init runs from both constructors and reads the first attribute of the
 * MaxHeightRecyclerView styleable, and onMeasure applies the cap on each measure pass.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.party.R;

import kotlin.jvm.internal.Intrinsics;

public final class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero or null means no cap; onMeasure ignores any value that is not positive.
     */
    private Integer maxHeight = 0;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, attrs);
    }

    public final Integer getMaxHeight() {
        return maxHeight;
    }

    public final void init(Context context, AttributeSet attr) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.MaxHeightRecyclerView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026le.MaxHeightRecyclerView)");
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // and so leave the view uncapped.
        maxHeight = a.getLayoutDimension(0, maxHeight != null ? maxHeight : 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int heightSpec_ = heightSpec;
        // A positive cap replaces the parent's height spec with AT_MOST, limited to the smaller
        // of the cap and the height the parent allows.
        if ((maxHeight != null ? maxHeight : 0) > 0) {
            int cap = maxHeight != null ? maxHeight : 0;
            if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
                // Example: a cap of 300 under EXACTLY 500 gives AT_MOST 300, under AT_MOST 200
                // gives AT_MOST 200, and under UNSPECIFIED stays AT_MOST 300.
                cap = Math.min(cap, MeasureSpec.getSize(heightSpec));
            }
            heightSpec_ = MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec_);
    }

    /**
     * Takes effect at the next measure pass; it does not request a layout itself.
     */
    public final void setMaxHeight(Integer num) {
        maxHeight = num;
    }
}
