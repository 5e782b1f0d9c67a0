package com.meta.android.bobtail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.meta.android.bobtail.util.Logger2;

/**
 * The surface the ad video plays on. Detaching it while the player still renders can throw on
 * some devices; that is logged instead of crashing the ad screen.
 */
public class SafeTextureView extends TextureView {

    public SafeTextureView(Context context) {
        super(context);
    }

    public SafeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (RuntimeException e) {
            Logger2.getInstance().log("SafeTextureView", "onDetachedFromWindow", e);
        }
    }
}
