/*
 * Wraps one loaded full-screen video ad bean for a placement and starts its player screen. A
 * caller sets the interaction and APK download listeners, then calls showAd. showAd copies the
 * SDK-wide game package name and extra info onto the bean and reports a show request.
 * checkAndLaunch then either sends an error code to the interaction listener or passes the
 * position id to VideoAdLauncher together with BobFullScreenActivity. That activity looks the ad
 * up again by position and reads the listeners through the getters each time it needs them, so it
 * sees whatever is stored at that moment.
 */
package com.meta.android.bobtail.manager.core.fullscreen;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.manager.bean.base.AdBean;
import com.meta.android.bobtail.manager.core.bidding.BiddingAdWrapper;
import com.meta.android.bobtail.manager.core.source.FullScreenAdHolder;
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.ui.activity.BobFullScreenActivity;

import java.util.Map;

public final class FullScreenVideoImpl extends BiddingAdWrapper
        implements IFullScreenVideoAd, FullScreenAdHolder {

    /**
     * Placement id given to the launcher; the player screen passes it to AdManager.getAd to find
     * its ad.
     */
    private final String positionId;

    // 展示后，上报过期后为置为true，防止重复上报
    private boolean expiredReported = false;

    /**
     * The same bean handed to the superclass, kept here for the ready, expiry and reporting calls.
     */
    private AdBean adBean3;

    private IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener
            interactionListener;
    private ApkDownloadListener apkDownloadListener;

    public FullScreenVideoImpl(AdBean adBean, String positionId) {
        super(adBean);
        this.adBean3 = adBean;
        this.positionId = positionId;
    }


    @Override
    public boolean isAdReady() {
        // True only when AdManager reports the bean as not expired and the bean is non-null.
        return AdManager.getInstance().isNotExpired(this.adBean3) && adBean3 != null;
    }


    @Override
    public void setInteractionListener(
            @NonNull IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener
                    listener) {
        this.interactionListener = listener;
    }


    @Override
    public void setApkDownLoadListener(@NonNull ApkDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
    }

    @Override
    public void showAd(@NonNull Activity activity, AdVideoPlayParam adVideoPlayParam) {

        // Play parameters are rebuilt from BobtailSdkParam on every call; a blank package name or
        // null extra info leaves that builder field unset.
        AdVideoPlayParam.Builder builder = new AdVideoPlayParam.Builder();
        if (!TextUtils.isEmpty(BobtailSdkParam.gamePackageName)) {
            builder.setGamePackageName(BobtailSdkParam.gamePackageName);
        }

        if (BobtailSdkParam.ExtraInfo != null) {
            builder.setExtraInfo(BobtailSdkParam.ExtraInfo);
        }
        AdVideoPlayParam param = builder.build();
        Logger2.getInstance().log("RewardVideoImpl", param);
        // Written onto the bean before reportShowRequest below is called.
        adBean3.getBaseAdExtraInfoBean().setGamePackageName(param.getGamePackageName());
        Map<String, Object> extraInfo = param.getExtraInfo();
        // pos is read only from a non-empty map holding a non-null pos entry; the cast needs that
        // entry to be an Integer, or a ClassCastException is thrown.
        if (extraInfo != null && extraInfo.size() > 0 && extraInfo.get("pos") != null) {
            int pos = (int) extraInfo.get("pos");
            adBean3.getBaseAdExtraInfoBean().setPos(pos);
        }

        // Reported before the load and expiry checks, so a show request is reported even when the
        // show then fails.
        AdEventReporter.reportShowRequest(adBean3);//全屏视频展示上报
        checkAndLaunch(activity, param);
    }

    private void checkAndLaunch(@NonNull Activity activity, AdVideoPlayParam adVideoPlayParam) {
        // Load is checked before expiry: an ad that is not loaded gets 1003, a loaded but expired
        // one gets 1004, and only an ad passing both checks is launched.
        if (!AdManager.getInstance().isAdLoaded(adBean3)) {
            IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener
                    listener =
                    interactionListener;
            if (listener != null) {
                listener.onAdShowError(1003, "reward video not ready");
            }
            return;
        }
        boolean adNotExpired = AdManager.getInstance().isNotExpired(adBean3);
        if (!adNotExpired) {
            // The expiry report is sent at most once per object, but each repeated show of an
            // expired ad still delivers 1004 to the listener.
            if (!expiredReported) {
                expiredReported = true;
                // 广告过期，上报
                AdEventReporter.reportExpired(adBean3);
            }
            IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener
                    listener =
                    interactionListener;
            if (listener != null) {
                listener.onAdShowError(1004, "reward video expired");
            }
            return;
        }
        // Launches by position id and activity class; the activity binds to this object through
        // AdManager rather than receiving it directly.
        com.meta.android.bobtail.manager.core.video.VideoAdLauncher.launch(
                activity, positionId, adVideoPlayParam, BobFullScreenActivity.class);
    }

    /**
     * Read by the player screen; null until setApkDownLoadListener is called.
     */
    public ApkDownloadListener getApkDownloadListener() {
        return apkDownloadListener;
    }


    public IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener
    getInteractionListener() {
        return interactionListener;
    }
}
