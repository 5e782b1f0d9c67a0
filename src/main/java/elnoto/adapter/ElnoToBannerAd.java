/*
 * Loads a mediation banner for one ad unit and turns the SDK's callbacks into the host placement's
 * notify and report calls. loadAd(Activity) keeps the activity weakly. If the SDK config is not
 * ready yet, it waits on configCallback. The no-arg loadAd builds the banner, attaches a fresh
 * BannerListener and requests the ad. A readiness check decides between load success and error.
 * The show callback records the winning network unit id and price into adInfo before it reports
 * exposure.
 */
package elnoto.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.lang.ref.WeakReference;

import aderror.AdError2;
import adtype.AdPlacement;
import logging.Logger2;
import util.MainThreadPoster;

public final class ElnoToBannerAd extends AdPlacement {
    public GMBannerAd bannerAd;

    /**
     * Held weakly so a pending config wait does not keep the activity alive; if it is collected
     * first, the load fails with NO_ACTIVITY.
     */
    public WeakReference<Activity> activityRef;

    /**
     * config 加载回调
     */
    public final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Logger2.log("ElnoToBannerAd", "load ad 在config 回调中加载广告");
            GMMediationAdSdk.unregisterConfigCallback(this);
            loadAd();
        }
    };

    @Override
    public void loadAd(final Activity context) {
        Logger2.log("ElnoToBannerAd", "startLoad", adInfo.unitId);
        activityRef = new WeakReference<>(context);
        //检测config是否已加载，已加载则直接加载广告，否则注册config监听
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger2.log("ElnoToBannerAd", "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            Logger2.log("ElnoToBannerAd", "load ad 当前config配置不存在，正在请求config配置....");
            // No load happens now; loadAd() runs later from configCallback, using the activity
            // stored just above.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        // A null ref means loadAd(Activity) never ran, and a cleared ref means the activity is
        // gone; both end in NO_ACTIVITY.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            notifyLoadError(AdError2.NO_ACTIVITY);
            return;
        }
        // Replaces any earlier banner. The callbacks read this field, not a captured copy, so they
        // always see the latest banner.
        bannerAd = new GMBannerAd(activity, adInfo.unitId);
        // A new listener is made per load, so its one-time exposure flag starts over for every new
        // banner.
        bannerAd.setAdBannerListener(new BannerListener());
        GMAdSlotBanner adSlot = new GMAdSlotBanner
                .Builder()
                .setBannerSize(6)
                .setImageAdSize(0, 0)
                .setAllowShowCloseBtn(true)
                .setBidNotify(true)
                .build();

        bannerAd.loadAd(adSlot, new BannerLoadCallback());
    }


    public class BannerLoadCallback implements GMBannerAdLoadCallback {
        @Override
        public void onAdLoaded() {
            Logger2.log("ElnoToBannerAd", "showAd", adInfo.unitId);
            // The SDK's load callback alone is not enough; isReady must also pass, or the load
            // counts as LOAD_NOT_READY.
            if (bannerAd != null && bannerAd.isReady()) {
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.LOAD_NOT_READY);
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdError adError) {
            Logger2.log("ElnoToBannerAd", "showAd", adInfo.unitId);
            notifyLoadError(AdError2.loadError(adInfo.provider, adError.code, adError.message));
        }
    }

    public class BannerListener implements GMBannerAdListener {
        /**
         * onAdShow can fire more than once per listener; this flag limits reportExposure to the
         * first, while the ad is marked shown every time.
         */
        public boolean shown = false;

        @Override
        public void onAdClicked() {
            Logger2.log("ElnoToBannerAd", "onAdClicked", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onAdLeftApplication() {
            Logger2.log("ElnoToBannerAd", "onAdLeftApplication", adInfo.unitId);
        }

        @Override
        public void onAdOpened() {
            Logger2.log("ElnoToBannerAd", "onAdOpened", adInfo.unitId);
        }

        @Override
        public void onAdClosed() {
            Logger2.log("ElnoToBannerAd", "onAdClosed", adInfo.unitId);
            onAdClose();
        }

        @Override
        public void onAdShow() {
            Logger2.log("ElnoToBannerAd", "onAdShow", adInfo.unitId);
            // Read at show time, because the winning network and price are known only after
            // mediation picks an ad.
            GMAdEcpmInfo ecpm = bannerAd.getShowEcpm();
            if (ecpm != null) {
                Logger2.log("ElnoToBannerAd", "getAdNetworkRitId", ecpm.getAdNetworkRitId());
                Logger2.log("ElnoToBannerAd", "getPreEcpm", ecpm.getPreEcpm());
                Logger2.log("ElnoToBannerAd", "getReqBiddingType", ecpm.getReqBiddingType());

                adInfo.detailUnitId = ecpm.getAdNetworkRitId();
                try {
                    // getPreEcpm is a string, for example "12.5" becomes 12.5f. If the text does
                    // not parse, the exception is only printed and adInfo.price keeps its earlier
                    // value.
                    adInfo.price = Float.parseFloat(ecpm.getPreEcpm());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!shown) {
                //广告展现后，上报广告
                reportExposure();
                shown = true;
            }
            // Every show callback (a refresh too) marks the ad shown, unlike reportExposure above.
            MainThreadPoster.post(() -> ElnoToBannerAd.this.shown = true);
        }

        @Override
        public void onAdShowFail(@NonNull AdError adError) {
            Logger2.log("ElnoToBannerAd", "onAdShowFail", adInfo.unitId);
            notifyShowError(AdError2.showError(adInfo.provider, adError.code, adError.message));
        }
    }
}
