/*
 * ScrollView that, when asked to scroll a child into view, can aim at a fixed target view named by
 * an XML attribute instead of the requested rectangle.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.meta.box.party.R;

public final class FocusableScrollView extends ScrollView {
    public final int targetViewId;

    public FocusableScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FocusableScrollView);
        // -1 means no target, and the only constructor needs the attribute set from inflation.
        this.targetViewId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
    }

    @Override // android.widget.ScrollView, android.view.View
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (this.targetViewId != -1 && getChildCount() > 0) {
            View findViewById = findViewById(this.targetViewId);
            View childAt = getChildAt(0);
            if (findViewById != null) {
                if (findViewById.equals(childAt)) {
                    // If the target is the direct child, the child's bottom is returned as the
                    // scroll delta without calling super.
                    return childAt.getBottom();
                }
                // The caller's rect is overwritten with the target's bounds in this view's
                // coordinates, so super then computes the delta for the target; a missing target
                // leaves the rect as given.
                findViewById.getDrawingRect(rect);
                offsetDescendantRectToMyCoords(findViewById, rect);
            }
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect);
    }
}
