/*
 * Reports vertical scrollability from the first ViewPager2 child, so a parent that asks this
 * layout, such as VideoLoadMoreLayout, sees the pager's scroll state. It falls back to its own
 * answer when no pager exists.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class WrapFrameLayout extends FrameLayout {
    public View viewPager;

    public WrapFrameLayout(Context context,
                           AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // The search runs again on each call until a ViewPager2 is found; after that the cached
        // view is reused.
        if (viewPager == null) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof ViewPager2) {
                    viewPager = child;
                    break;
                }
            }
        }

        boolean retVal;
        if (viewPager != null) {
            retVal = viewPager.canScrollVertically(direction);
        } else {
            retVal = super.canScrollVertically(direction);
        }
        return retVal;
    }
}
