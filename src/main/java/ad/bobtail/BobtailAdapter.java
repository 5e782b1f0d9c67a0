/*
 * Connects the Bobtail SDK to the AdLoader contract. loadAd initializes BobtailApi with an
 * SdkConfig built from the request's posId, then reports success to the listener as soon as the
 * init call returns, without waiting for any SDK callback. Seven slot getters return null and four
 * return a new adapter instance on each call. Bid outcomes go to the shared BobtailBiddingAdHolder
 * with a boolean flag, and SingletonHolder keeps one shared BobtailAdapter.
 */
package ad.bobtail;

import android.content.Context;

import androidx.annotation.NonNull;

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

import com.meta.ad.adapter.bobtail.BobtailBiddingAdHolder;
import com.meta.ad.adapter.bobtail.banner.BobtailBannerAdapter;
import com.meta.ad.adapter.bobtail.splash.BobtailSplashAdapter;
import com.meta.ad.adapter.bobtail.video.FullScreenVideoAdapter;
import com.meta.ad.adapter.bobtail.video.RewardVideoAdapter;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.param.SdkConfig;

import ads.load.AdLoadListener2;
import ads.load.AdLoader;
import ads.load.AdRequest;

import logging.Logger2;

import ad.config.AdInfo2;

public final class BobtailAdapter extends AdLoader {
    public final String TAG = BobtailAdapter.class.getSimpleName();

    @Override 
    public AdDrawSlot getBidder() {
        // Returns null, as do the next six getters, so callers must handle a null slot.
        return null;
    }

    @Override 
    public AdMediaSlot getCacheConfig() {
        return null;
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
    public AdAdapter getFeedConfig() {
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
    public AdBase getBannerConfig() {
        // Each call builds a new adapter, so a caller that needs the same object across calls must
        // keep the returned one; the next three getters behave the same way.
        return new FullScreenVideoAdapter();
    }

    @Override 
    public AdAdapterBase getRewardConfig() {
        return new BobtailSplashAdapter();
    }

    @Override 
    public RewardAdBase getDrawConfig() {
        return new RewardVideoAdapter();
    }

    @Override 
    public AdPlacement getAdCallbackHolder() {
        return new BobtailBannerAdapter();
    }

    @Override 
    public void loadAd(Context context, AdRequest request, @NonNull AdLoadListener2 listener) {
        Logger2.log(TAG, "init Bobtail start");

        BobtailApi.get().init(context, new SdkConfig.Builder(request.posId).showNotification(true).build());

        // Success is reported whenever init returns normally, whatever state it leaves the SDK in;
        // if init throws, onSuccess is skipped.
        listener.onSuccess();
    }

    @Override 
    public void onBidResult(AdInfo2 winnerInfo, AdInfo2 loserInfo) {
        // A win passes false with both infos, while onBidLoss below passes true with a null winner
        // and only the loser's info.
        BobtailBiddingAdHolder.getInstance().reportResult(false, winnerInfo, loserInfo);
    }

    @Override 
    public void onBidLoss(AdInfo2 info) {
        BobtailBiddingAdHolder.getInstance().reportResult(true, null, info);
    }

    public static final class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, under Java class-initialization rules,
         * so the first read of instance creates the adapter.
         */
        public static final BobtailAdapter instance = new BobtailAdapter();
    }
}
