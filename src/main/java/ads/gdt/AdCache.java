package ads.gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.HashMap;
import java.util.Map;

import ad.config.AdInfo2;
import logging.Logger2;

public final class AdCache {

    public final String tag = AdCache.class.getSimpleName();

    public AdCache() {
    }

    /**
     * 激励视频广告
     */
    public final Map<String, RewardVideoAD> rewardVideoAds = new HashMap<>();
    public final Map<String, UnifiedInterstitialAD> fullVideoAds = new HashMap<>();
    public final Map<String, UnifiedInterstitialAD> interstitialAds = new HashMap<>();
    public final Map<String, NativeUnifiedADData> nativeAds = new HashMap<>();
    public final Map<String, SplashAD> splashAds = new HashMap<>();
    public final Map<String, UnifiedBannerView> bannerAds = new HashMap<>();

    public void reportResult(boolean isWin, AdInfo2 winner, AdInfo2 bidder) {
        Logger2.log(tag, "reportResult", isWin, bidder.getType());
        switch (bidder.getType()) {
            case 1 -> {
                String adId = bidder.uniqueId;
                RewardVideoAD ad = rewardVideoAds.get(adId);
                rewardVideoAds.remove(adId);
                if (ad == null) {
                    Logger2.log(tag, "rewardVideo Ad 不存在");
                } else if (isWin) {
                    ad.sendWinNotification((int) bidder.price);
                } else {
                    ad.sendLossNotification((int) winner.getPriceWithMargin(), 1, "WinAdnID");
                }
            }
            case 4 -> {
                String adId = bidder.uniqueId;
                UnifiedInterstitialAD ad = fullVideoAds.get(adId);
                fullVideoAds.remove(adId);
                if (ad == null) {
                    Logger2.log(tag, "fullVideo AD 不存在");
                } else if (isWin) {
                    ad.sendWinNotification((int) bidder.price);
                } else {
                    ad.sendLossNotification((int) winner.getPriceWithMargin(), 1, "WinAdnID");
                }
            }
            case 3 -> {
                String adId = bidder.uniqueId;
                UnifiedInterstitialAD ad = interstitialAds.get(adId);
                interstitialAds.remove(adId);
                if (ad == null) {
                    Logger2.log(tag, "Interstitial AD 不存在");
                } else if (isWin) {
                    ad.sendWinNotification((int) bidder.price);
                } else {
                    ad.sendLossNotification((int) winner.getPriceWithMargin(), 1, "WinAdnID");
                }
            }
            case 2 -> {
                String adId = bidder.uniqueId;
                NativeUnifiedADData ad = nativeAds.get(adId);
                nativeAds.remove(adId);
                if (ad == null) {
                    Logger2.log(tag, "banner AD不存在");
                } else if (isWin) {
                    ad.sendWinNotification((int) bidder.price);
                } else {
                    ad.sendLossNotification((int) winner.getPriceWithMargin(), 1, "WinAdnID");
                }
            }
            case 5 -> {
                String adId = bidder.uniqueId;
                UnifiedBannerView ad = bannerAds.get(adId);
                bannerAds.remove(adId);
                if (ad == null) {
                    Logger2.log(tag, "banner AD不存在");
                } else if (isWin) {
                    ad.sendWinNotification((int) bidder.price);
                } else {
                    ad.sendLossNotification((int) winner.getPriceWithMargin(), 1, "WinAdnID");
                }
            }
            case 0 -> {
                String adId = bidder.uniqueId;
                SplashAD ad = splashAds.get(adId);
                splashAds.remove(adId);
                if (ad == null) {
                    Logger2.log(tag, "splash AD不存在");
                } else if (isWin) {
                    ad.sendWinNotification((int) bidder.price);
                } else {
                    ad.sendLossNotification((int) winner.getPriceWithMargin(), 1, "WinAdnID");
                }
            }
            default -> {
            }
        }
    }

    public static class SingletonHolder {
        public static final AdCache INSTANCE = new AdCache();
    }
}
