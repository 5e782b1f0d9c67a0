package ads.gdt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import ad.config.AdInfo2;
import ad.splash2.TencentSplashAd;
import ad.tencent.TencentInFeedAd;
import adapter.AdAdapterBase;
import adtype.AdAdapter;
import adtype.AdBase;
import adtype.AdDownloadSlot;
import adtype.AdDrawSlot;
import adtype.AdFeedSlot;
import adtype.AdFullScreenSlot;
import adtype.AdInterstitialSlot;
import adtype.AdMediaSlot;
import adtype.AdPlacement;
import adtype.RewardAdBase;
import ads.load.AdLoadListener2;
import ads.load.AdLoader;
import ads.load.AdRequest;
import ads.tencent.TencentInterstitialAd;
import ads.tencent2.TencentFullScreenVideoAd;
import ads.tencent2.TencentRewardVideoAd;
import app.ads.tencent.TencentBannerAd;
import logging.Logger2;

/**
 * @Description:腾讯广告适配器
 */
public final class GdtAdapter extends AdLoader {

    public final String tag = GdtAdapter.class.getSimpleName();

    public GdtAdapter() {
    }

    public static final class SingletonHolder {
        public static final GdtAdapter INSTANCE = new GdtAdapter();
    }

    @Override
    public void loadAd(@NonNull Context context, @NonNull AdRequest request, @NonNull AdLoadListener2 adLoadListener) {
        Logger2.log(tag, "init", request.posId);
        GDTAdSdk.init(context, request.posId);
        GlobalSetting.setPersonalizedState(request.bidding ? 0 : 1);
        adLoadListener.onSuccess();
    }

    @Override
    public AdPlacement getAdCallbackHolder() {
        return new TencentBannerAd();
    }

    @Override
    public AdMediaSlot getCacheConfig() {
        return new TencentInFeedAd();
    }

    @Override
    public AdDrawSlot getBidder() {
        return null;
    }

    @Override
    public AdFeedSlot getTrackerConfig() {
        return null;
    }

    @Override
    public AdFullScreenSlot getInterstitialConfig() {
        return null;
    }

    @Override
    public AdInterstitialSlot getNativeConfig() {
        return null;
    }

    @Override
    public AdDownloadSlot getSplashConfig() {
        return null;
    }

    @Override
    public AdAdapter getFeedConfig() {
        return new TencentInterstitialAd();
    }

    @Override
    public AdBase getBannerConfig() {
        return new TencentFullScreenVideoAd();
    }

    @Override
    public AdAdapterBase getRewardConfig() {
        return new TencentSplashAd();
    }

    @Override
    public RewardAdBase getDrawConfig() {
        return new TencentRewardVideoAd();
    }

    @Override
    public void onBidLoss(AdInfo2 bidder) {
        AdCache.SingletonHolder.INSTANCE.reportResult(true, null, bidder);
    }

    /**
     * @param winner  胜利者
     * @param bidders 参与竞价者
     */
    @Override
    public void onBidResult(AdInfo2 winner, AdInfo2 bidders) {
        AdCache.SingletonHolder.INSTANCE.reportResult(false, winner, bidders);
    }
}
