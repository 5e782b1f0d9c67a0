package com.meta.android.bobtail.ad.interaction;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.meta.box.ui.detail.base.FullScreenGameDetailVideoPlayFragment;
import com.meta.box.ui.parental.MetaGameSearchView;

/**
 * Routes a touch to one of three handlers chosen by type. Type 0 expects a BaseAdActivity target,
 * type 1 a GestureDetector, and any other value a MetaGameSearchView. A target that does not match
 * its type throws ClassCastException.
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
                return ((BaseAdActivity) this.target).dispatchTouch(view, motionEvent);
            case 1:
                return FullScreenGameDetailVideoPlayFragment.onGestureTouch((GestureDetector) this.target, view, motionEvent);
            default:
                return MetaGameSearchView.onEditQueryTouch((MetaGameSearchView) this.target, view, motionEvent);
        }
    }

    public final int type;
    public final Object target;
}
