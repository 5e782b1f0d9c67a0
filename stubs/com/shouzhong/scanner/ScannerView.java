// Stand-in for the Scanner SDK (com.shouzhong.scanner): the camera preview that reads codes and
// ID cards. There is no camera or decoding engine here: the view shows its view finder over a
// dark plain background and never reads anything, as on a device without a camera.
package com.shouzhong.scanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    private IViewFinder viewFinder;
    private Callback callback;
    private boolean saveBmp;
    private boolean enableIdCard;
    private boolean previewing;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setViewFinder(IViewFinder viewFinder) {
        if (this.viewFinder instanceof View) removeView((View) this.viewFinder);
        this.viewFinder = viewFinder;
        if (viewFinder instanceof View) addView((View) viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSaveBmp(boolean saveBmp) {
        this.saveBmp = saveBmp;
    }

    public void setEnableIdCard(boolean enableIdCard) {
        this.enableIdCard = enableIdCard;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts the preview again after delay ms: no camera here, so nothing is read. */
    public void restartPreviewAfterDelay(long delay) {
        postDelayed(() -> previewing = isAttachedToWindow(), delay);
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }
}
