/*
 * Wraps one loaded rewarded video bean for a placement and starts BobRewardVideoActivity to play
 * it. After the listeners are set, showAd copies the SDK-wide package name and optional pos onto
 * the bean and reports a show request. checkAndLaunch then rejects an unloaded ad with 1003 or an
 * expired one with 1004, sending the expiry report only once. Otherwise it launches the player by
 * position id. reset clears the bean, the listeners and the report flag so the object holds no ad.
 */
package com.meta.android.bobtail.manager.core.rewardvideo;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.manager.bean.ad.RewardVideoBean;
import com.meta.android.bobtail.manager.core.bidding.BiddingAdWrapper;
import com.meta.android.bobtail.manager.core.source.BiddingAdSource;
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.ui.activity.BobRewardVideoActivity;

import java.util.Map;

public final class RewardVideoImpl extends BiddingAdWrapper implements IRewardVideoAd,
        BiddingAdSource {

    /**
     * Final, so reset leaves it in place; the player screen uses it to fetch this object from
     * AdManager.
     */
    private final String positionId;

    // 展示后，上报过期后为置为true，防止重复上报
    private boolean expiredReported = false;

    /**
     * Not final because reset sets it to null.
     */
    private RewardVideoBean rewardBean;

    private IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener
            interactionListener;
    private ApkDownloadListener apkDownloadListener;

    public RewardVideoImpl(RewardVideoBean rewardBean, String positionId) {
        super(rewardBean);
        this.rewardBean = rewardBean;
        this.positionId = positionId;
    }

    @Override
    public void setInteractionListener(
            @NonNull IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener
                    listener) {
        this.interactionListener = listener;
    }

    public IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener
    getInteractionListener() {
        return interactionListener;
    }

    /**
     * After reset, showAd must not be called, because it dereferences rewardBean before any check.
     */
    public void reset() {
        rewardBean = null;
        interactionListener = null;
        apkDownloadListener = null;
        // Cleared so that an expired ad set on this object later can be reported once again.
        expiredReported = false;
    }

    @Override
    public boolean isAdReady() {
        // True only when AdManager reports the bean as not expired and the bean is non-null.
        return AdManager.getInstance().isNotExpired(this.rewardBean) && rewardBean != null;
    }


    @Override
    public void setApkDownLoadListener(@NonNull ApkDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
    }

    @Override
    public void showAd(@NonNull Activity activity, AdVideoPlayParam adVideoPlayParam) {

        // Parameters come from BobtailSdkParam on every call; each field is set only when the
        // global value is non-empty or non-null.
        AdVideoPlayParam.Builder builder = new AdVideoPlayParam.Builder();
        if (!TextUtils.isEmpty(BobtailSdkParam.gamePackageName)) {
            builder.setGamePackageName(BobtailSdkParam.gamePackageName);
        }

        if (BobtailSdkParam.ExtraInfo != null) {
            builder.setExtraInfo(BobtailSdkParam.ExtraInfo);
        }
        AdVideoPlayParam param = builder.build();
        Logger2.getInstance().log("RewardVideoImpl", param);
        rewardBean.getBaseAdExtraInfoBean().setGamePackageName(param.getGamePackageName());
        Map<String, Object> extraInfo = param.getExtraInfo();
        // pos is copied only when present and non-null; a value that is not an Integer throws
        // ClassCastException at the cast.
        if (extraInfo != null && extraInfo.size() > 0 && extraInfo.get("pos") != null) {
            int pos = (int) extraInfo.get("pos");
            rewardBean.getBaseAdExtraInfoBean().setPos(pos);
        }

        // Sent before readiness is checked, so a failed show still counts as a show request.
        AdEventReporter.reportShowRequest(rewardBean);//激励视频展示上报
        checkAndLaunch(activity,param);

    }

    private void checkAndLaunch(@NonNull Activity activity, AdVideoPlayParam adVideoPlayParam) {
        // Order of checks: loaded first (1003), then not expired (1004), and only then launch.
        if (!AdManager.getInstance().isAdLoaded(rewardBean)) {
            IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener
                    listener =
                    interactionListener;
            if (listener != null) {
                listener.onAdShowError(1003, "reward video not ready");
            }
            return;
        }
        boolean adNotExpired = AdManager.getInstance().isNotExpired(rewardBean);
        if (!adNotExpired) {
            // The flag keeps the expiry report to one per object until reset, while every attempt
            // still gets the 1004 callback.
            if (!expiredReported) {
                expiredReported = true;
                // 广告过期，上报
                AdEventReporter.reportExpired(rewardBean);
            }
            IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener
                    listener =
                    interactionListener;
            if (listener != null) {
                listener.onAdShowError(1004, "reward video expired");
            }
            return;
        }
        // The launched activity resolves this object from AdManager with the same position id.
        com.meta.android.bobtail.manager.core.video.VideoAdLauncher.launch(
                activity, positionId, adVideoPlayParam, BobRewardVideoActivity.class);
    }

    /**
     * Read each time by the player screen; null until set or after reset.
     */
    public ApkDownloadListener getApkDownloadListener() {
        return apkDownloadListener;
    }
}
