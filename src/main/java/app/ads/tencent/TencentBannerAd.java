/*
 * Loads a Tencent GDT unified banner for one ad placement and passes the SDK's callbacks on to the
 * AdPlacement notification methods. loadAd builds the view with a fresh listener, sets its
 * auto-refresh period and starts the request. The listener then reports success or failure,
 * records the bidding price and caches the view, reports exposure, and forwards close and click
 * events.
 */
package app.ads.tencent;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import adtype.AdPlacement;
import aderror.AdError2;
import util.MainThreadPoster;
import logging.Logger2;
import ads.gdt.AdCache;

public final class TencentBannerAd extends AdPlacement {
    /**
     * Replaced on every loadAd call; the inner listener reads this field directly, so its
     * callbacks act on whichever view was created last.
     */
    public UnifiedBannerView bannerView;

    @Override
    public void loadAd(Activity activity) {
        Logger2.log("TencentBannerAd", "loadAd");

        bannerView = new UnifiedBannerView(activity, adInfo.unitId, new BannerListener());

        int refreshTimes = adInfo.getRefreshInterval();

        if (bannerView != null) {
            // Only an interval from 30 to 120 inclusive is used as given. For example, 45 is
            // passed through, while 0, 15 or 300 fall back to 60.
            if (refreshTimes >= 30 && refreshTimes <= 120) {
                bannerView.setRefresh(refreshTimes);
            } else {
                // 默认值
                bannerView.setRefresh(60);
            }
        }

        bannerView.loadAD();

        Logger2.log("TencentBannerAd", "loadAd start", adInfo.unitId);
    }

    public class BannerListener implements UnifiedBannerADListener {

        /**
         * Kept per listener, and loadAd creates a new listener each time, so reportExposure fires
         * at most once per load.
         */
        public boolean exposed = false;

        @Override
        public void onADReceive() {
            Logger2.log("TencentBannerAd", "onADReceive", adInfo.unitId);

            // Bidding placements take their price from the SDK's eCPM and store the view in the
            // shared cache under uniqueId before success is signalled, so the cache entry already
            // exists when notifyLoadSuccess runs.
            if (adInfo.isBidding) {
                adInfo.price = bannerView.getECPM();

                AdCache.SingletonHolder.INSTANCE.bannerAds.put(adInfo.uniqueId, bannerView);
            }

            notifyLoadSuccess();
        }

        @Override
        public void onNoAD(AdError adError) {
            Logger2.log("TencentBannerAd", "onNoAD", adError.getErrorCode(), adError.getErrorMsg(), adInfo.unitId);

            notifyLoadError(AdError2.create(adInfo.provider, adError.getErrorCode(), adError.getErrorMsg()));
        }

        @Override
        public void onADExposure() {
            Logger2.log("TencentBannerAd", "onADExposure", adInfo.unitId);


            // reportExposure runs once per listener; every exposure (a refresh too) marks the ad
            // shown.
            if (!exposed) {
                reportExposure();

                exposed = true;
            }

            // The shown flag is written on the main thread through the poster, possibly after this
            // callback has returned.
            MainThreadPoster.post(() -> shown = true);
        }

        @Override
        public void onADClosed() {
            Logger2.log("TencentBannerAd", "onADClosed", adInfo.unitId);

            onAdClose();
        }

        @Override
        public void onADLeftApplication() {
            Logger2.log("TencentBannerAd", "onADLeftApplication");
        }

        @Override
        public void onADClicked() {
            Logger2.log("TencentBannerAd", "onADClicked", adInfo.unitId);

            onAdClick();
        }
    }
}
