/*
 * Ad loader that supplies a controller object for each ad slot type and initializes the TTAdSdk
 * library. Each getter builds a new object per call, or returns null for the slots this loader
 * does not fill. loadAd builds the SDK configuration from the request, starts initialization, and
 * relays the SDK's success or failure callback to the given listener. InstanceHolder keeps one
 * shared instance of the loader.
 */
package ralvevik;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.express.ExpressAdLoader;
import ad.splash.SplashAdPresenter;
import ad.video.FullScreenVideoAdController;
import ad.video.RewardVideoAdController;
import ads.load.AdLoadListener2;
import ads.load.AdLoader;
import ads.load.AdRequest;
import app.ad.toutiao.ToutiaoFeedAd;
import app.ads.BannerAdController;

import adtype.AdAdapter;
import adapter.AdAdapterBase;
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

import org.json.JSONArray;
import org.json.JSONObject;

public final class PangleSdkProvider extends AdLoader {
    /**
     * Log tag used for every message from loadAd.
     */
    public final String tag = PangleSdkProvider.class.getSimpleName();

    /**
     * Each getter creates a fresh object, so repeated calls never share controller state.
     */
    @Override
    public AdBase getBannerConfig() {
        return new FullScreenVideoAdController();
    }

    @Override
    public AdAdapterBase getRewardConfig() {
        return new SplashAdPresenter();
    }

    @Override
    public AdPlacement getAdCallbackHolder() {
        return new BannerAdController();
    }

    @Override
    public AdAdapter getFeedConfig() {
        return new ExpressAdLoader();
    }

    /**
     * Null here means this loader provides no object for the slot.
     */
    @Override
    public AdDrawSlot getBidder() {
        return null;
    }

    @Override
    public RewardAdBase getDrawConfig() {
        return new RewardVideoAdController();
    }

    @Override
    public AdDownloadSlot getSplashConfig() {
        return null;
    }

    @Override
    public AdFeedSlot getTrackerConfig() {
        return null;
    }

    @Override
    public AdInterstitialSlot getNativeConfig() {
        return null;
    }

    @Override
    public AdMediaSlot getCacheConfig() {
        return new ToutiaoFeedAd();
    }

    @Override
    public AdFullScreenSlot getInterstitialConfig() {
        return null;
    }

    @Override
    public void loadAd(@NonNull Context pContext, @NonNull AdRequest pRequest, @NonNull AdLoadListener2 pListener) {
        Logger2.log(tag, "init toutiao start");

        // A bidding value of true gives "1" and false gives "0"; the string is sent as
        // personal_ads_type in the SDK data.
        String personalAds = pRequest.bidding ? "1" : "0";
        String data = "";
        // If building the JSON throws, data stays the empty string and initialization still
        // proceeds.
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", personalAds);
            array.put(object);

            // Serializes to a one-element JSON array holding the name and value object.
            data = array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // appId comes from the request's posId and appName from the app's package name. The
        // outcome reaches the listener only through the callback below.
        TTAdSdk.init(pContext, new TTAdConfig.Builder()
            .appId(pRequest.posId)
            .useTextureView(true)
            .appName(pContext.getPackageName())
            .titleBarTheme(1)
            .allowShowNotify(true)
            .asyncInit(true)
            .data(data)
            .directDownloadNetworkType(6, 5, 4, 3, 2, 1)
            .supportMultiProcess(true)
            .build(), new TTAdSdk.InitCallback() {

            @Override
            public void fail(int pCode, String pError) {
                // Forwards the SDK's error code and message to the listener unchanged.
                Logger2.log(tag, "toutiao init fail", pCode, pError);
                pListener.onFailed(pCode, pError);
            }

            @Override
            public void success() {
                // Success carries no data, so the listener only learns that initialization
                // finished.
                Logger2.log(tag, "toutiao init success");
                pListener.onSuccess();
            }
        });
    }

    public PangleSdkProvider() {
    }

    /** Holds the lazily created shared instance. */
    public static final class InstanceHolder {
        public static final PangleSdkProvider instance = new PangleSdkProvider();
    }
}
