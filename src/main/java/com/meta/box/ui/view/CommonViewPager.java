/*
 * A ViewPager whose swiping can be switched off with setCanScroll, and whose one-argument
 * setCurrentItem animates or jumps according to setSmoothScroll. Both flags start true.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.ResultKt;

public final class CommonViewPager extends ViewPager {
    private boolean canScroll = true;
    private boolean isSmoothScroll = true;

    public CommonViewPager(Context context) {
        super(context);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean shouldTouchEvent() {
        return canScroll;
    }

    public final boolean getCanScroll() {
        return this.canScroll;
    }

    public final boolean isSmoothScroll() {
        return this.isSmoothScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When canScroll is false, super is never called, so the pager neither takes touches
            // from its children nor moves by drag.
            return shouldTouchEvent() && super.onInterceptTouchEvent(event);
        } catch (Throwable th) {
            // Any exception from ViewPager's touch handling is passed to ResultKt.createFailure
            // and the event is reported as not handled instead of propagating.
            ResultKt.createFailure(th);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return shouldTouchEvent() && super.onTouchEvent(event);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return false;
        }
    }

    public final void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void setCurrentItem(int i) {
        // The two-argument overload is not overridden and ignores isSmoothScroll.
        super.setCurrentItem(i, this.isSmoothScroll);
    }

    public final void setSmoothScroll(boolean isSmoothScroll) {
        this.isSmoothScroll = isSmoothScroll;
    }
}
