/*
 * Loads and shows a mediation interstitial for one ad unit. The host's show(Activity) only starts
 * loading. It keeps the activity weakly and either loads now or waits on configCallback until the
 * SDK config is ready. showAd then checks the activity and readiness, attaches the event listener
 * and displays the ad. Closing or a show failure destroys the SDK ad, drops the activity and
 * unregisters configCallback. Show callbacks copy the winning network unit id and price into
 * adInfo before they report exposure.
 */
package elnoto.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.lang.ref.WeakReference;

import aderror.AdError2;
import adtype.AdAdapter;
import logging.Logger2;

public final class ElnoToInterstitialAd extends AdAdapter {
    public GMInterstitialAd interstitialAd;

    /**
     * Weak, so waiting for config does not pin the activity; it is set to null once the ad closes
     * or fails to show.
     */
    public WeakReference<Activity> activityRef;

    /**
     * config 加载回调
     */
    public final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Logger2.log("ElnoToInterstitialAd", "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    @Override
    public void show(final Activity context) {
        Logger2.log("ElnoToInterstitialAd", "startLoad", adInfo.unitId);
        activityRef = new WeakReference<>(context);
        //检测config是否已加载，已加载则直接加载广告，否则注册config监听
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger2.log("ElnoToInterstitialAd", "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            Logger2.log("ElnoToInterstitialAd", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            notifyLoadError(AdError2.NO_ACTIVITY);
            return;
        }
        // Replaces any earlier ad object; showAd and the listeners read this field, so they act on
        // the newest one.
        interstitialAd = new GMInterstitialAd(activity, adInfo.unitId);

        // Baidu and GDT options come from the SDK's default builders. The image size is 300 by 300
        // and the volume is 0.5.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度渠道选项
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//广点通渠道选项
                .setImageAdSize(300, 300)
                .setVolume(0.5F)
                .setBidNotify(true).build();
        interstitialAd.loadAd(adSlot, new InterstitialLoadCallback());
    }

    public class InterstitialLoadCallback implements GMInterstitialAdLoadCallback {
        @Override
        public void onInterstitialLoad() {
            Logger2.log("ElnoToInterstitialAd", "onInterstitialLoad", adInfo.unitId);
            //广告物料加载成功的回调
            boolean ready = interstitialAd != null && interstitialAd.isReady();
            if (ready) {
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.LOAD_NOT_READY);
            }
        }

        @Override
        public void onInterstitialLoadFail(@NonNull AdError adError) {
            Logger2.log("ElnoToInterstitialAd", "onInterstitialLoadFail", adInfo.unitId);
            //广告物料加载失败的回调
            notifyLoadError(AdError2.loadError(adInfo.provider, adError.code, adError.message));
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log("ElnoToInterstitialAd", "showAd", adInfo.unitId);
        if (activity == null) {
            notifyShowError(AdError2.NO_ACTIVITY_FOR_SHOW);
            return;
        }

        //调用isReady 检测广告是否准备好
        boolean ready = interstitialAd != null && interstitialAd.isReady();
        if (!ready) {
            notifyShowError(AdError2.NOT_READY);
            return;
        }

        // The listener is attached before showAd, so the show and close callbacks fired by that
        // call are not missed.
        interstitialAd.setAdInterstitialListener(new InterstitialListener());
        //展示广告
        interstitialAd.showAd(activity);
        // Set right after the call, without waiting for onInterstitialShow, so a later failure
        // callback still finds shown true.
        shown = true;
    }

    public class InterstitialListener implements GMInterstitialAdListener {
        @Override
        public void onInterstitialShow() {
            Logger2.log("ElnoToInterstitialAd", "onInterstitialShow", adInfo.unitId);
            GMAdEcpmInfo ecpm = interstitialAd.getShowEcpm();
            if (ecpm != null) {
                Logger2.log("ElnoToInterstitialAd", "getAdNetworkRitId", ecpm.getAdNetworkRitId());
                Logger2.log("ElnoToInterstitialAd", "getPreEcpm", ecpm.getPreEcpm());
                Logger2.log("ElnoToInterstitialAd", "getReqBiddingType", ecpm.getReqBiddingType());

                adInfo.detailUnitId = ecpm.getAdNetworkRitId();
                try {
                    // getPreEcpm returns text, for example "3.2" becomes 3.2f. If parsing fails,
                    // adInfo.price keeps its previous value and exposure is still reported.
                    adInfo.price = Float.parseFloat(ecpm.getPreEcpm());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            //广告展示回调
            reportExposure();
        }

        @Override
        public void onInterstitialAdClick() {
            Logger2.log("ElnoToInterstitialAd", "onInterstitialAdClick", adInfo.unitId);
            //广告点击回调
            onAdClick();
        }

        @Override
        public void onInterstitialClosed() {
            Logger2.log("ElnoToInterstitialAd", "onInterstitialClosed", adInfo.unitId);
            //广告关闭回调

            onAdClose();

            //释放资源
            if (null != interstitialAd) {
                interstitialAd.destroy();
            }
            activityRef = null;
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
        }

        @Override
        public void onInterstitialShowFail(@NonNull AdError adError) {
            Logger2.log("ElnoToInterstitialAd", "onInterstitialShowFail", adInfo.unitId);
            //广告展示失败回调
            notifyShowError(AdError2.showError(adInfo.provider, adError.code, adError.message));
            //释放资源
            if (null != interstitialAd) {
                interstitialAd.destroy();
            }
            activityRef = null;
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
        }

        @Override
        public void onAdOpened() {
            Logger2.log("ElnoToInterstitialAd", "onAdOpened", adInfo.unitId);
        }

        @Override
        public void onAdLeftApplication() {
            Logger2.log("ElnoToInterstitialAd", "onAdLeftApplication", adInfo.unitId);
        }
    }
}
