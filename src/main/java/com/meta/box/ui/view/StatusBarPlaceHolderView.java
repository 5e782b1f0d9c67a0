/*
 * Empty view whose height matches the system status bar, used to reserve that space in a layout;
 * the width is taken from the measure spec whatever its mode.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public final class StatusBarPlaceHolderView extends View {
    public StatusBarPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Fallback of 24dp in pixels, e.g. density 2.75 gives 66.5, cast down to 66; used when the
        // platform dimen is missing or its lookup throws.
        int def_height = (int) (displayMetrics.density * 24.0F + 0.5F);

        int height;
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            height = identifier > 0 ? resources.getDimensionPixelSize(identifier) : def_height;
        } catch (Throwable e) {
            height = def_height;
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
