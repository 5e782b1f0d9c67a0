package com.meta.android.bobtail.ad.interaction;

import android.view.MotionEvent;
import android.view.View;

/**
 * Routes a touch to a handler chosen by type. Type 0 expects a BaseAdActivity target (the other
 * kinds, whose handlers exist nowhere, were cut); other types leave the touch unconsumed.
 */
public final class TouchDispatchListener implements View.OnTouchListener {
    public TouchDispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return ((BaseAdActivity) this.target).recordTouch(view, motionEvent);
            default:
                return false;
        }
    }

    public final int type;
    public final Object target;
}
