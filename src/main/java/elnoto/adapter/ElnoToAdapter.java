/*
 * Sets up the mediation SDK and hands out the ad-type objects the host ad layer asks for. loadAd
 * uses the request's posId as the mediation app id and providerName as the app name. It reads the
 * OAID from the shared ad config as the publisher device id, then builds the Pangle and privacy
 * options and initializes GMMediationAdSdk. It then reports success to the caller at once. Each
 * getter returns a fresh object per call or null, so no ad state is shared through this class.
 */
package elnoto.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;

import ads.load.AdLoadListener2;
import ads.load.AdLoader;
import ads.load.AdRequest;
import app.ad.AdInitializer;
import app.ad2.FullVideoAd;
import app.ad2.RewardVideoAd;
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
import logging.Logger2;

public final class ElnoToAdapter extends AdLoader {
    private ElnoToAdapter() {
    }

    public static final class ElnoToAdapterHolder {
        /**
         * Built when ElnoToAdapterHolder is first initialized; the private constructor stops other
         * classes from creating more.
         */
        public static final ElnoToAdapter instance = new ElnoToAdapter();
    }

    @Override
    public void loadAd(@NonNull Context context, AdRequest request, @NonNull AdLoadListener2 callback) {
        Logger2.log("ElnotoAdapter", "init", request.posId, request.providerName);
        final String appId = request.posId;
        final String appName = request.providerName;

        // Debug logging and ADN test mode are both hard-wired off here, so they reach the builder
        // below as false.
        final boolean isDebug = false;
        boolean isOpenAdnTest = false;//是否开启adn测试模式

        // The adapter passed in is not used by PrivacyConfig's constructor.
        PrivacyConfig privacyConfig = new PrivacyConfig(this);
        GMPangleOption pangleOption = new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 5, 3)//允许直接下载的网络状态集合
                .setIsUseTextureView(true)
                .setNeedClearTaskReset(new String[]{})
                .setKeywords("")//穿山甲透传关键词到adn
                .build();


        GMAdConfig.Builder builder = new GMAdConfig.Builder();
        // Set on the builder before the chained calls; the chain keeps using this same builder, so
        // the value survives into build().
        builder.setPublisherDid(AdInitializer.INSTANCE.getAdConfig().getDeviceIdStore().getOaid());
        GMAdConfig config = builder
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(isDebug)   // 是否打开debug模式，可以查看更多日志
                .setOpenAdnTest(isOpenAdnTest)
                .setPangleOption(pangleOption)
                .setPrivacyConfig(privacyConfig)
                .build();

        // 传入GMAdConfig真正初始化
        GMMediationAdSdk.initialize(context, config);

        // Reported as soon as initialize returns, even if the remote config is still loading. This
        // is why the banner and interstitial classes check configLoadSuccess before they request
        // an ad.
        callback.onSuccess();
    }


    @Override
    public AdBase getBannerConfig() {
        // Each call returns a new object, so two callers never share one ad's state; the same
        // holds for the next four getters.
        return new FullVideoAd();
    }

    @Override
    public AdAdapterBase getRewardConfig() {
        return new ElnoToSplashAd();
    }

    @Override
    public AdPlacement getAdCallbackHolder() {
        return new ElnoToBannerAd();
    }

    @Override
    public AdAdapter getFeedConfig() {
        return new ElnoToInterstitialAd();
    }

    @Override
    public RewardAdBase getDrawConfig() {
        return new RewardVideoAd();
    }

    @Override
    public AdMediaSlot getCacheConfig() {
        // Returns null, like the five getters after it; a caller must handle null for these types.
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
    public AdFeedSlot getTrackerConfig() {
        return null;
    }

    @Override
    public AdDrawSlot getBidder() {
        return null;
    }

    @Override
    public AdDownloadSlot getSplashConfig() {
        return null;
    }
}
