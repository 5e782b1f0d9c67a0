/*
 * Keeps Kuaishou ads that were loaded for bidding, one map per ad format, each keyed by the
 * caller's uniqueId, so the auction result can be reported back to the SDK. Loaders store ads
 * through the put methods. Later, reportResult chooses the map by the ad type, takes the ad out
 * and reports a loss together with the winning eCPM. A single process-wide instance is reached
 * through getInstance.
 */
package com.meta.ad.adapter.kuaishou;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

import ad.config.AdInfo2;
import logging.Logger2;

@Keep
public final class KuaishouBiddingAdHolder {

    private final String TAG = KuaishouBiddingAdHolder.class.getSimpleName();

    /**
     * Each map holds one ad per uniqueId; putting the same id twice keeps only the later ad.
     */
    private final Map<String, KsRewardVideoAd> rewardAdMap = new HashMap<>();

    private final Map<String, KsFullScreenVideoAd> fullAdMap = new HashMap<>();

    private final Map<String, KsInterstitialAd> interstitialAdMap = new HashMap<>();

    private final Map<String, KsNativeAd> inFeedNativeAdMap = new HashMap<>();

    private final Map<String, KsSplashScreenAd> splashAdMap = new HashMap<>();

    /**
     * The instance is created when InstanceHolder is first initialized, which normally happens on
     * the first call here.
     */
    public static KuaishouBiddingAdHolder getInstance() {
        return InstanceHolder.instance;
    }

    public void putRewardVideo(String uniqueId, KsRewardVideoAd ad) {
        rewardAdMap.put(uniqueId, ad);
    }

    /**
     * The entry is read and removed together, so each stored ad is handed out once and a second
     * lookup for the same id returns null. All five getters follow this pattern.
     */
    private KsRewardVideoAd getRewardVideo(String uniqueId) {
        KsRewardVideoAd ad = rewardAdMap.get(uniqueId);
        rewardAdMap.remove(uniqueId);
        return ad;
    }

    public void putFullVideo(String uniqueId, KsFullScreenVideoAd ad) {
        fullAdMap.put(uniqueId, ad);
    }

    private KsFullScreenVideoAd getFullVideo(String uniqueId) {
        KsFullScreenVideoAd ad = fullAdMap.get(uniqueId);
        fullAdMap.remove(uniqueId);
        return ad;
    }

    public void putInterstitialAd(String uniqueId, KsInterstitialAd ad) {
        interstitialAdMap.put(uniqueId, ad);
    }

    private KsInterstitialAd getInterAd(String uniqueId) {
        KsInterstitialAd ad = interstitialAdMap.get(uniqueId);
        interstitialAdMap.remove(uniqueId);
        return ad;
    }

    public void putInFeedNativeAd(String uniqueId, KsNativeAd ad) {
        inFeedNativeAdMap.put(uniqueId, ad);
    }

    private KsNativeAd getInFeedNativeAd(String uniqueId) {
        KsNativeAd ad = inFeedNativeAdMap.get(uniqueId);
        inFeedNativeAdMap.remove(uniqueId);
        return ad;
    }

    public void putSplashAd(String uniqueId, KsSplashScreenAd ad) {
        splashAdMap.put(uniqueId, ad);
    }

    private KsSplashScreenAd getSplashAd(String uniqueId) {
        KsSplashScreenAd ad = splashAdMap.get(uniqueId);
        splashAdMap.remove(uniqueId);
        return ad;
    }

    /**
     * Type codes 0 to 4 select splash, reward, in-feed native, interstitial and full-screen. Any
     * other type is ignored and leaves the maps untouched. Example: a type-1 loss removes the
     * reward ad from rewardAdMap and reports its exposure as failed.
     */
    public void reportResult(boolean isWin, @Nullable AdInfo2 winInfo, @NonNull AdInfo2 mainAdInfo) {
        Logger2.log(TAG, "reportResult", isWin, mainAdInfo.getType());
        switch (mainAdInfo.getType()) {
            case 0:
                reportBiddingSplashResult(isWin, winInfo, mainAdInfo);
                break;
            case 1:
                reportBiddingRewardResult(isWin, winInfo, mainAdInfo);
                break;
            case 2:
                reportBiddingInFeedNativeAdResult(isWin, winInfo, mainAdInfo);
                break;
            case 3:
                reportBiddingInterstitialAdResult(isWin, winInfo, mainAdInfo);
                break;
            case 4:
                reportBiddingFullResult(isWin, winInfo, mainAdInfo);
                break;
            default:
                break;
        }
    }


    /**
     * The winning eCPM is the winner's price cast to int, which truncates toward zero, so a price
     * of 153.8 gives 153. With no winner, 20000 is sent.
     */
    private AdExposureFailedReason getReason(@Nullable AdInfo2 winInfo) {
        AdExposureFailedReason expoReason = new AdExposureFailedReason();
        if (winInfo != null) {
            expoReason.winEcpm = (int) winInfo.price;
        } else {
            expoReason.winEcpm = 20000;
        }
        return expoReason;
    }

    private void reportBiddingSplashResult(boolean isWin, @Nullable AdInfo2 winInfo, AdInfo2 mainAdInfo) {
        // The ad is removed before the win check, so a win also drops the stored entry while
        // reporting nothing to the SDK.
        KsSplashScreenAd ksSplashScreenAd = getSplashAd(mainAdInfo.uniqueId);
        if (ksSplashScreenAd == null) {
            Logger2.log(TAG, "splash AD不存在");
            return;
        }
        if (!isWin) {
            ksSplashScreenAd.reportAdExposureFailed(2, getReason(winInfo));
        }
    }


    private void reportBiddingRewardResult(boolean isWin, @Nullable AdInfo2 winInfo, AdInfo2 mainAdInfo) {
        // The flow matches splash: an entry that was never stored, or was already reported, only
        // produces a log line.
        KsRewardVideoAd rewardVideoAd = getRewardVideo(mainAdInfo.uniqueId);
        if (rewardVideoAd == null) {
            Logger2.log(TAG, "rewardVideo Ad 不存在");
            return;
        }
        if (!isWin) {
            rewardVideoAd.reportAdExposureFailed(2, getReason(winInfo));
        }
    }

    private void reportBiddingInterstitialAdResult(boolean isWin, @Nullable AdInfo2 winInfo, AdInfo2 mainAdInfo) {
        KsInterstitialAd interstitialAd = getInterAd(mainAdInfo.uniqueId);
        if (interstitialAd == null) {
            Logger2.log(TAG, "Interstitial AD 不存在");
            return;
        }
        if (!isWin) {
            interstitialAd.reportAdExposureFailed(2, getReason(winInfo));
        }
    }

    private void reportBiddingInFeedNativeAdResult(boolean isWin, @Nullable AdInfo2 winInfo, AdInfo2 mainAdInfo) {
        KsNativeAd inFeedNativeAd = getInFeedNativeAd(mainAdInfo.uniqueId);
        if (inFeedNativeAd == null) {
            Logger2.log(TAG, "Interstitial AD 不存在");
            return;
        }
        if (!isWin) {
            inFeedNativeAd.reportAdExposureFailed(2, getReason(winInfo));
        }
    }

    private void reportBiddingFullResult(boolean isWin, @Nullable AdInfo2 winInfo, AdInfo2 mainAdInfo) {
        KsFullScreenVideoAd fullVideo = getFullVideo(mainAdInfo.uniqueId);
        if (fullVideo == null) {
            Logger2.log(TAG, "fullVideo AD 不存在");
            return;
        }
        // Only a loss reaches the SDK; a win just discards the entry removed above.
        if (!isWin) {
            fullVideo.reportAdExposureFailed(2, getReason(winInfo));
        }
    }

    /**
     * Class initialization builds the instance lazily on first access to this holder, and the JVM
     * ensures it is built only once.
     */
    public static class InstanceHolder {

        public static final KuaishouBiddingAdHolder instance = new KuaishouBiddingAdHolder();
    }

    /**
     * The constructor is private, so the only instance is the one InstanceHolder creates.
     */
    private KuaishouBiddingAdHolder() {
    }
}
