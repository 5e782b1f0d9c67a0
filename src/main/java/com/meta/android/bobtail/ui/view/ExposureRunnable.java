/*
 * Runs one of two deferred actions chosen by classId: 0 handles a banner render listener's
 * exposure, and any other value reopens a SplashAdView's click guard, with target cast to the
 * matching type.
 */
package com.meta.android.bobtail.ui.view;

public final class ExposureRunnable implements Runnable {

    public final int classId;
    public final Object target;

    public ExposureRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                BannerRenderListener.handleExposure((BannerRenderListener) this.target);
                return;
            default:
                SplashAdView.resetClickGuardStatic((SplashAdView) this.target);
                return;
        }
    }
}
