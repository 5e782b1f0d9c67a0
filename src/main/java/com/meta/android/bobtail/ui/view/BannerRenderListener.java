/*
 * Handles the image-load result for a banner's icon. On success it calls onAdShow, then one second
 * later records exposure and view sizes and reports show success. On failure it calls
 * onAdShowError with code 1009 and reports a show failure. It reads the banner's fields through
 * BannerAdView's static accessors.
 */
package com.meta.android.bobtail.ui.view;

import android.os.Handler;

import com.meta.android.bobtail.core.image.ImageLoader;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;

/**
 * 图片加载监听
 */
class BannerRenderListener implements ImageLoader.ImageLoadListener {

    private final BannerAdView adView;

    public BannerRenderListener(BannerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onShow() {
        if (BannerAdView.getInteractionListener(adView) != null) {
            BannerAdView.getInteractionListener(adView).onAdShow();
        }
        // The Handler binds to the calling thread's looper, so this must run on a looper thread.
        // The one-second delay lets the covered check judge the settled layout.
        new Handler().postDelayed(() -> handleExposure(BannerRenderListener.this), 1000L);
    }

    @Override
    public void onShowError() {
        if (BannerAdView.getInteractionListener(adView) != null) {
            BannerAdView.getInteractionListener(adView).onAdShowError(1009, "splash ad rendering failed");
        }
        AdEventReporter.reportShowFail(BannerAdView.getAdBeanForError(adView), adView.getAdInteractionInfo()
                .setShowErrCode(1009).setShowErrMsg("splash ad rendering failed"));
    }

    public static void handleExposure(BannerRenderListener w) {
        w.trackExposure();
    }

    private void trackExposure() {
        // The report is sent whether or not the view is visible; the flag only marks whether the
        // exposure counts as effective.
        boolean isVisible = !adView.isCovered();
        // 记录曝光信息
        adView.getAdInteractionInfo().setExposureEffective(isVisible)
                .setAdViewWidth(BannerAdView.getAdViewWidth(adView))
                .setAdViewHeight(BannerAdView.getAdViewHeight(adView))
                .setScreenWidth(BannerAdView.getScreenWidth(adView))
                .setScreenHeight(BannerAdView.getScreenHeight(adView));
        // 有效曝光上报
        AdEventReporter.reportShowSuccess(BannerAdView.getAdBean(adView), adView.getAdInteractionInfo());
    }
}
