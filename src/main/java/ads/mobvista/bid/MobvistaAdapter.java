/*
 * Sets MBridge up as an ad loader: loadAd reads the app id and key from the request's position id,
 * starts the MBridge SDK with them and reports how the init went to the listener. Bid results go
 * to the shared BidResultNotifier, and each getter returns either a new adapter object or null.
 */
package ads.mobvista.bid;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import ad.config.AdInfo2;
import ads.adapter.MintegralInterstitial;
import ads.banner.BannerAdLoader;
import app.mintegral.MintegralInterstitialAdapter;
import aderror.AdError2;
import ads.load.AdLoadListener2;
import ads.load.AdLoader;
import ads.load.AdRequest;
import ads.adapter.MintegralRewardVideo;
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
import splashad.SplashAdAdapter;

public final class MobvistaAdapter extends AdLoader {

    /**
     * A holder class, so the single instance is built when AdapterHolder is first used.
     */
    public static final class AdapterHolder {
        public static final MobvistaAdapter instance = new MobvistaAdapter();
    }

    public final String tag = MobvistaAdapter.class.getSimpleName();

    @Override
    public void onBidLoss(AdInfo2 adInfo2) {
        BidResultNotifier.SingletonHolder.instance.notifyBidResult(true, adInfo2);
    }

    @Override
    public void onBidResult(AdInfo2 adInfo2, AdInfo2 adInfo22) {
        // Only the second AdInfo2 argument is used, as the key for the stored response.
        BidResultNotifier.SingletonHolder.instance.notifyBidResult(false, adInfo22);
    }

    @Override
    public AdPlacement getAdCallbackHolder() {
        // Returns a new BannerAdLoader on each call, and the config getters below also build a
        // fresh object every time.
        return new BannerAdLoader();
    }

    @Override
    public void loadAd(
            @NonNull
            Context context,
            @NonNull
            AdRequest adRequest,
            @NonNull
            AdLoadListener2 adLoadListener
    ) {
        Logger2.log(tag, "init Mobvista start");
        String adId = adRequest.posId;
        // The id holds the app id and the app key joined by "_"
        String[] strArr = adId.split("_");
        if (strArr.length < 2) {
            Logger2.log(tag, "Mobvista init fail; appId is error");
            AdError2 adError = AdError2.APP_ID_ERROR;
            adLoadListener.onFailed(adError.code, adError.message);
            return;
        }
        String appId = strArr[0];
        String appKey = strArr[1];
        MBridgeConstans.DEBUG = false;
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // The result reaches adLoadListener only through these callbacks and never as a return
        // value.
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), context, new SDKInitStatusListener() {
            @Override
            public void onInitFail(String message) {
                Logger2.log(tag, "Mobvista onInitFail", message);
                AdError2 err = AdError2.INIT_FAILED;
                // Uses the INIT_FAILED code with the SDK's own message instead of the enum's text,
                // unlike the app-id failure above.
                adLoadListener.onFailed(err.code, message);
            }

            @Override
            public void onInitSuccess() {
                Logger2.log(tag, "Mobvista onInitSuccess");
                adLoadListener.onSuccess();
                // Runs after onSuccess, so the listener has already been notified when the
                // do-not-track status is set from adRequest.bidding.
                sdk.setDoNotTrackStatus(adRequest.bidding);
            }
        });
    }

    @Override
    public AdAdapterBase getRewardConfig() {
        return new SplashAdAdapter();
    }

    @Override
    public RewardAdBase getDrawConfig() {
        return new MintegralRewardVideo();
    }

    @Override
    public AdBase getBannerConfig() {
        return new MintegralInterstitial();
    }

    @Override
    public AdAdapter getFeedConfig() {
        return new MintegralInterstitialAdapter();
    }

    @Override
    public AdDrawSlot getBidder() {
        // This getter and the slot getters after it return null, so callers must check for a
        // missing slot.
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
    public AdFullScreenSlot getInterstitialConfig() {
        return null;
    }

    @Override
    public AdMediaSlot getCacheConfig() {
        return null;
    }

    @Override
    public AdFeedSlot getTrackerConfig() {
        return null;
    }
}
