/*
 * Keeps bobtail ads that took part in bidding, keyed by the ad's unique id, so the auction result
 * can later be sent back to the SDK object that placed the bid. Adapters store an ad with the
 * matching put method right after a bidding load. reportResult picks a per-type report method by
 * ad type, and that method takes the ad out of its map. It then sends either a win notice carrying
 * the ad's own bidding eCPM or a loss notice carrying the winner's price, unit id and provider.
 * Every lookup removes the entry, so a second report for the same id finds nothing and only logs.
 */
package com.meta.ad.adapter.bobtail;

import androidx.annotation.Keep;

import com.meta.android.bobtail.ads.api.ad.IBannerAd;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.ad.ISplashAd;

import java.util.HashMap;
import java.util.Map;

import ad.config.AdInfo2;
import logging.Logger2;

@Keep
public class BobtailBiddingAdHolder {

    private final String TAG = "BobtailBiddingAdHolder";
    /**
     * The single instance is built when this nested class is first initialized, which happens on
     * the first getInstance call or the first direct read of instance.
     */
    public static class InstanceHolder {
        public static final BobtailBiddingAdHolder instance = new BobtailBiddingAdHolder();
    }

    public static BobtailBiddingAdHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each map is keyed by AdInfo2.uniqueId, one map per ad type that reportResult handles.
     */
    private final Map<String, IRewardVideoAd> rewardAdMap;
    private final Map<String, IFullScreenVideoAd> fullAdMap;
    private final Map<String, IBannerAd> bannerAdMap;
    private final Map<String, ISplashAd> splashAdMap;

    private BobtailBiddingAdHolder() {
        rewardAdMap = new HashMap<>();
        fullAdMap = new HashMap<>();
        bannerAdMap = new HashMap<>();
        splashAdMap = new HashMap<>();
    }


    /**
     * On a win the ad reports its own bidding eCPM back to the SDK. On a loss it sends the
     * winner's price cast to int, the fixed value 1, and the winner's unit id and provider; a
     * fractional price such as 12.9 would be sent as 12.
     */
    private void reportBiddingSplashResult(boolean isWin, AdInfo2 winNotifyInfo, AdInfo2 adInfo) {
        // The lookup also removes the entry, so whatever the outcome, this ad can be reported only
        // once.
        ISplashAd splashAd = getSplashAd(adInfo.uniqueId);
        if (splashAd == null) {
            Logger2.log(TAG, "splash AD不存在");
            return;
        }

        if (isWin) {
            int ecpm = splashAd.getBiddingECPM();
            splashAd.sendWinNotification(ecpm);
        } else {
            // winNotifyInfo is read only on this loss path, so a win report does not touch it.
            int price = (int) winNotifyInfo.price;
            splashAd.sendLossNotification(price, 1, winNotifyInfo.unitId, winNotifyInfo.provider);
        }
    }

    /**
     * Same win/loss handling as the splash case, applied to a reward video taken out of
     * rewardAdMap.
     */
    private void reportBiddingRewardResult(boolean isWin, AdInfo2 winNotifyInfo, AdInfo2 adInfo) {
        IRewardVideoAd rewardVideoAd = getRewardVideo(adInfo.uniqueId);
        if (rewardVideoAd == null) {
            Logger2.log(TAG, "rewardVideo Ad 不存在");
            return;
        }

        if (isWin) {
            int ecpm = rewardVideoAd.getBiddingECPM();
            rewardVideoAd.sendWinNotification(ecpm);
        } else {
            int price = (int) winNotifyInfo.price;
            rewardVideoAd.sendLossNotification(price, 1, winNotifyInfo.unitId, winNotifyInfo.provider);
        }
    }

    /**
     * Same win/loss handling as the splash case, applied to a full-screen video taken out of
     * fullAdMap.
     */
    private void reportBiddingFullResult(boolean isWin, AdInfo2 winNotifyInfo, AdInfo2 adInfo) {
        IFullScreenVideoAd fullVideoAd = getFullVideo(adInfo.uniqueId);
        if (fullVideoAd == null) {
            Logger2.log(TAG, "fullVideo AD 不存在");
            return;
        }

        if (isWin) {
            int ecpm = fullVideoAd.getBiddingECPM();
            fullVideoAd.sendWinNotification(ecpm);
        } else {
            int price = (int) winNotifyInfo.price;
            fullVideoAd.sendLossNotification(price, 1, winNotifyInfo.unitId, winNotifyInfo.provider);
        }
    }

    /**
     * Same win/loss handling as the splash case; getInterAd reads bannerAdMap.
     */
    private void reportBiddingBannerResult(boolean isWin, AdInfo2 winNotifyInfo, AdInfo2 adInfo) {
        IBannerAd iBannerAd = getInterAd(adInfo.uniqueId);
        if (iBannerAd == null) {
            Logger2.log(TAG, "Banner AD 不存在");
            return;
        }
        if (isWin) {
            int ecpm = iBannerAd.getBiddingECPM();
            iBannerAd.sendWinNotification(ecpm);
        } else {
            int price = (int) winNotifyInfo.price;
            iBannerAd.sendLossNotification(price, 1, winNotifyInfo.unitId, winNotifyInfo.provider);
        }
    }

    /**
     * Dispatch is on adInfo.getType(): 0 splash, 1 reward video, 4 full-screen video, 5 banner.
     * Any other type is only logged, and any stored ad for it stays in its map. adInfo must be
     * non-null because getType is called before any branch.
     */
    public void reportResult(boolean isWin, AdInfo2 winNotifyInfo, AdInfo2 adInfo) {
        Logger2.log(TAG, "reportResult", isWin, adInfo.getType());
        switch (adInfo.getType()) {
            case 0:
                reportBiddingSplashResult(isWin, winNotifyInfo, adInfo);
                break;
            case 1:
                reportBiddingRewardResult(isWin, winNotifyInfo, adInfo);
                break;
            case 4:
                reportBiddingFullResult(isWin, winNotifyInfo, adInfo);
                break;
            case 5:
                reportBiddingBannerResult(isWin, winNotifyInfo, adInfo);
                break;
            default:
                break;
        }
    }

    /**
     * This is a one-shot take: the ad is returned and dropped from the map in one call, and the
     * result is null if nothing was stored under that id.
     */
    private ISplashAd getSplashAd(String uniqueId) {
        ISplashAd iSplashAd = splashAdMap.get(uniqueId);
        splashAdMap.remove(uniqueId);
        return iSplashAd;
    }

    private IRewardVideoAd getRewardVideo(String uniqueId) {
        IRewardVideoAd iRewardVideoAd = rewardAdMap.get(uniqueId);
        rewardAdMap.remove(uniqueId);
        return iRewardVideoAd;
    }

    private IFullScreenVideoAd getFullVideo(String uniqueId) {
        IFullScreenVideoAd iFullScreenVideoAd = fullAdMap.get(uniqueId);
        fullAdMap.remove(uniqueId);
        return iFullScreenVideoAd;
    }

    private IBannerAd getInterAd(String uniqueId) {
        IBannerAd iBannerAd = bannerAdMap.get(uniqueId);
        bannerAdMap.remove(uniqueId);
        return iBannerAd;
    }


    /**
     * A second put under the same unique id replaces the earlier ad, so only the latest one can
     * receive the bidding result.
     */
    public void putBannerAd(String mUniqueId, IBannerAd iBannerAd) {
        bannerAdMap.put(mUniqueId, iBannerAd);
    }

    public void putFullVideo(String mUniqueId, IFullScreenVideoAd iFullScreenVideoAd) {
        fullAdMap.put(mUniqueId, iFullScreenVideoAd);
    }

    public void putRewardVideo(String mUniqueId, IRewardVideoAd rewardVideoAd) {
        rewardAdMap.put(mUniqueId, rewardVideoAd);
    }

    public void putSplashAd(String mUniqueId, ISplashAd splashAd) {
        splashAdMap.put(mUniqueId,splashAd);
    }
}
