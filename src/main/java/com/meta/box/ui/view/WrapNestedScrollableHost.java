/*
 * Decides during touch interception whether ancestors may take the gesture. On a down it blocks
 * ancestor interception. On each move it keeps the block while horizontal travel is less than 1.5
 * times the vertical travel, and releases it otherwise. It never intercepts itself and returns
 * what ConstraintLayout decides.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WrapNestedScrollableHost extends ConstraintLayout {
    private float startX;
    private float startY;

    public WrapNestedScrollableHost(Context context,
                                    AttributeSet attrs) {
        super(context, attrs);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        // getAction is compared without masking, so pointer-indexed actions match neither branch.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, dx 10 and dy 10 give 10 < 15, so ancestors stay blocked. dx 20 and dy
            // 10 give 20 ≥ 15, so ancestors may intercept.
            if (Math.abs(e.getX() - startX) < 1.5f * Math.abs(e.getY() - startY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }
}
