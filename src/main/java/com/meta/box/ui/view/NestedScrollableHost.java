/*
 * Wraps one scrollable child inside a ViewPager2 and decides for each gesture whether the child or
 * the pager owns a drag. onInterceptTouchEvent finds the nearest ViewPager2 ancestor, asks
 * canChildScroll about the first child on the pager's axis, and toggles
 * requestDisallowInterceptTouchEvent on its parent, which ViewGroup passes up the chain. Every
 * path returns the FrameLayout result, so this view never intercepts on its own account.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends AllowStateLossFrameLayout {

    public float lastX;
    public float lastY;
    public int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Walks up the ancestors until it meets a ViewPager2 or a parent that is not a View; it
     * returns null when none is found, and then all handling is skipped.
     */
    private final ViewPager2 getParentViewPager() {
        View view = null;
        ViewParent parent = getParent();
        View current = parent instanceof View ? (View) parent : null;
        while (current != null && !(current instanceof ViewPager2)) {
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        if (current instanceof ViewPager2) {
            view = current;
        }
        return (ViewPager2) view;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // The finger delta is negated into a scroll direction: a finger moving right (delta 40)
        // asks whether the child can scroll toward its start (-1). Orientation 0 is horizontal and
        // 1 vertical; any other value throws.
        int direction = -((int) Math.signum(delta));
        boolean canScroll = false;
        if (orientation != 0) {
            if (orientation != 1) {
                throw new IllegalArgumentException();
            }
            View child = getChild();
            if (child != null) {
                canScroll = child.canScrollVertically(direction);
            }
        } else {
            View child = getChild();
            if (child != null) {
                canScroll = child.canScrollHorizontally(direction);
            }
        }
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            if (!canChildScroll(orientation, -1.0f) && !canChildScroll(orientation, 1.0f)) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.lastX = motionEvent.getX();
                this.lastY = motionEvent.getY();
                // Claiming the gesture on down keeps the pager from intercepting before a
                // direction is known; later move deltas are measured from this point.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                float x = motionEvent.getX() - this.lastX;
                float y = motionEvent.getY() - this.lastY;
                boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                // Movement along the pager's axis counts half. With a horizontal pager and slop
                // 16, dx 30 and dy 10 give 15 and 10, so nothing is decided yet; dx 40 gives 20, a
                // horizontal drag, and the child keeps it only if it can scroll that way.
                float scaledDx = Math.abs(x) * (horizontal ? 0.5f : 1.0f);
                float scaledDy = Math.abs(y) * (horizontal ? 1.0f : 0.5f);
                float slop = (float) this.touchSlop;
                if (scaledDx > slop || scaledDy > slop) {
                    // A drag across the pager's axis releases the parent chain so outer views may
                    // take it.
                    if (horizontal == (scaledDy > scaledDx)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (canChildScroll(orientation, horizontal ^ true ? y : x)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
