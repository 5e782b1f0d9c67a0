/*
 * Loads and shows a full-screen video ad through the mediation SDK for the unit in adInfo. show()
 * only starts loading: it keeps the activity weakly and either loads at once when the SDK config
 * is ready or registers configCallback, whose configLoad() later runs startAdLoad(). The load
 * callback reports success only when the ad is ready, and play() then attaches FullVideoListener
 * and displays it. The listener copies the shown ad's ecpm data into adInfo before
 * reportExposure(), and both close and show failure end in destroy(), which releases the ad and
 * unregisters configCallback.
 */
package app.ad2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import adtype.AdBase;

import aderror.AdError2;

import app.ad.AdInitializer;

import logging.Logger2;

import java.lang.ref.WeakReference;

public final class FullVideoAd extends AdBase {

    private static final String TAG = "ElnoToFullVideoAd";

    /**
     * Kept weakly because a config wait may outlast the activity; if it has been collected by the
     * time startAdLoad runs, the load fails with LOAD_NO_ACTIVITY.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Null until the first startAdLoad and replaced on every later one, so isReady() is false
     * before any load.
     */
    public GMFullVideoAd fullVideoAd;

    public void destroy() {
        Logger2.log(TAG, "destroy");
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
        // Unregistering here also keeps a still-pending config wait from starting a load after the
        // ad has been closed.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    @Override
    public void show(Activity activity) {
        Logger2.log(TAG, "startLoad", adInfo.unitId);

        activityRef = new WeakReference<>(activity);

        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger2.log(TAG, "load ad 当前config配置存在，直接加载广告");
            // Config already present, so the load starts synchronously inside show().
            startAdLoad();
        } else {
            Logger2.log(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    @Override
    public void play(Activity activity) {
        Logger2.log(TAG, "showAd", isReady());
        // The activity is checked before readiness, so a null activity reports SHOW_NO_ACTIVITY
        // even when no ad is loaded.
        if (activity == null) {
            notifyShowError(AdError2.SHOW_NO_ACTIVITY);
            return;
        }
        if (!isReady()) {
            notifyShowError(AdError2.SHOW_NOT_READY);
            return;
        }
        // A new listener is attached just before showing, so show, click and close callbacks reach
        // this instance's adInfo.
        fullVideoAd.setFullVideoAdListener(new FullVideoListener());
        fullVideoAd.showFullAd(activity);
        // Set once showFullAd returns, whether or not the SDK later reports a show failure.
        shown = true;
        Logger2.log(TAG, "showAd start", adInfo.unitId);
    }

    public boolean isReady() {
        return fullVideoAd != null && fullVideoAd.isReady();
    }

    public final void startAdLoad() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            notifyLoadError(AdError2.LOAD_NO_ACTIVITY);
            return;
        }
        // Each call builds a new ad object; the previous one is not destroyed here.
        fullVideoAd = new GMFullVideoAd(activity, adInfo.unitId);

        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(AdInitializer.INSTANCE.getAdConfig().getAccountCache().getUserId())
                .setOrientation(1)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setBidNotify(true)
                .build();
        // The outcome arrives asynchronously in FullVideoLoadCallback.
        fullVideoAd.loadAd(adSlot, new FullVideoLoadCallback());
    }

    public class FullVideoLoadCallback implements GMFullVideoAdLoadCallback {

        @Override
        public void onFullVideoCached() {
            Logger2.log(TAG, "onFullVideoCached", adInfo.unitId);
        }

        @Override
        public void onFullVideoLoadFail(@NonNull AdError adError) {
            Logger2.log(TAG, "onFullVideoLoadFail",
                    adInfo.unitId, adError.code, adError.message);
            notifyLoadError(AdError2.loadFail(adInfo.provider, adError.code, adError.message));
        }

        @Override
        public void onFullVideoAdLoad() {
            Logger2.log(TAG, "onFullVideoAdLoad", adInfo.unitId);
            // A load is reported as successful only if isReady() also holds; otherwise it counts
            // as failed with LOAD_NOT_READY.
            if (isReady()) {
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.LOAD_NOT_READY);
            }
        }
    }

    public class FullVideoListener implements GMFullVideoAdListener {

        @Override
        public void onFullVideoAdShow() {
            Logger2.log(TAG, "onFullVideoAdShow", adInfo.unitId);
            // Ecpm data is read at show time and overwrites detailUnitId and price in adInfo
            // before the exposure is reported.
            GMAdEcpmInfo adEcpmInfo = fullVideoAd.getShowEcpm();
            if (adEcpmInfo != null) {
                Logger2.log(TAG, "getAdNetworkRitId", adEcpmInfo.getAdNetworkRitId());
                Logger2.log(TAG, "getPreEcpm", adEcpmInfo.getPreEcpm());
                Logger2.log(TAG, "getReqBiddingType", adEcpmInfo.getReqBiddingType());
                adInfo.detailUnitId = adEcpmInfo.getAdNetworkRitId();
                try {
                    // For example, a pre-ecpm of "12.5" stores 12.5f; a non-numeric string leaves
                    // the previous price in place.
                    adInfo.price = Float.parseFloat(adEcpmInfo.getPreEcpm());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Runs even when no ecpm info is available, in which case adInfo keeps its earlier
            // values.
            reportExposure();
        }

        @Override
        public void onVideoComplete() {
            Logger2.log(TAG, "onVideoComplete", adInfo.unitId);
        }

        @Override
        public void onVideoError() {
            Logger2.log(TAG, "onVideoError", adInfo.unitId);
        }

        @Override
        public void onSkippedVideo() {
            Logger2.log(TAG, "onSkippedVideo", adInfo.unitId);
            onAdSkip();
        }

        @Override
        public void onFullVideoAdClosed() {
            Logger2.log(TAG, "onFullVideoAdClosed", adInfo.unitId);
            // Close is reported to the base class first, then the ad is released; playing again
            // needs a new show() and load.
            onAdClose();
            destroy();
        }

        @Override
        public void onFullVideoAdClick() {
            Logger2.log(TAG, "onFullVideoAdClick", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onFullVideoAdShowFail(@NonNull AdError adError) {
            Logger2.log(TAG, "onFullVideoAdShowFail",
                    adInfo.unitId, adError.code, adError.message);
            notifyShowError(AdError2.showFail(adInfo.provider, adError.code, adError.message));
            destroy();
        }

        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            Logger2.log(TAG, "onRewardVerify", adInfo.unitId);
        }
    }

    /**
     * Kept as a field so destroy() can unregister the same instance that show() registered.
     */
    public final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Logger2.log(TAG, "load ad 在config 回调中加载广告");
            startAdLoad();
        }
    };
}
