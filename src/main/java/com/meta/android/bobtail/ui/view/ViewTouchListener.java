/*
 * Sends a touch event to one of several private-handler bridges chosen by classId: 0 goes to
 * BannerAdView and any other value to SplashAdView.
 */
package com.meta.android.bobtail.ui.view;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements android.view.View.OnTouchListener {

    public final int classId;
    public final Object target;

    public ViewTouchListener(Object view, int i) {
        this.classId = i;
        this.target = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // target must be of the type the case casts to, or a ClassCastException is thrown.
        switch (this.classId) {
            case 0:
                return BannerAdView.handleTouch((BannerAdView) this.target, view, motionEvent);
            default:
                return SplashAdView.handleTouchStatic((SplashAdView) this.target, view, motionEvent);
        }
    }
}
