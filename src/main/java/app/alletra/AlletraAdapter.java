/*
 * Adapter that plugs the Klevin ad SDK into the AdLoader contract. loadAd initializes
 * KlevinManager, using the request's posId as the app id, and reports the outcome to the caller's
 * listener. Of the config getters, only getDrawConfig returns an object, a new RewardVideoAd on
 * each call, and every other getter returns null. A shared instance is reached through
 * SingletonHolder.
 */
package app.alletra;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

import ads.load.AdLoadListener2;
import ads.load.AdLoader;
import ads.load.AdRequest;

import logging.Logger2;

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

import app.rewardad.RewardVideoAd;

public final class AlletraAdapter extends AdLoader {

    /**
     * Holder idiom: the JVM builds instance only when SingletonHolder is first touched, and class
     * initialization makes that creation happen once even across threads.
     */
    public static final class SingletonHolder {
        public static final AlletraAdapter instance = new AlletraAdapter();
    }

    public final String tag = AlletraAdapter.class.getSimpleName();

    public AlletraAdapter() {}

    @Override public RewardAdBase getDrawConfig() {
        return new RewardVideoAd();
    }

    @Override public AdBase getBannerConfig() {
        return null;
    }

    @Override public AdDrawSlot getBidder() {
        return null;
    }

    @Override public AdAdapterBase getRewardConfig() {
        return null;
    }

    @Override public AdDownloadSlot getSplashConfig() {
        return null;
    }

    @Override
    public AdPlacement getAdCallbackHolder() {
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
    public AdMediaSlot getCacheConfig() {
        return null;
    }

    @Override
    public void loadAd(@NonNull Context context, @NonNull AdRequest request, @NonNull final AdLoadListener2 listener) {
        Logger2.log(tag, "start Alletra init");
        // The listener is answered from the InitializationListener callbacks below, not when init
        // returns: onError forwards the SDK's code and message to onFailed, and onSuccess maps to
        // onSuccess.
        KlevinManager.init(context, new KlevinConfig
                .Builder()
                .appId(request.posId)
                .directDownloadNetworkType(31)
                .debugMode(false)
                .build(), new InitializationListener() {
            @Override
            public void onError(int code, String msg) {
                Logger2.log(tag, "Alletra init onError", code, msg);
                listener.onFailed(code, msg);
            }

            @Override
            public void onSuccess() {
                Logger2.log(tag, "Alletra init onSuccess");
                listener.onSuccess();
            }

            // This callback does not touch the listener, so it never completes a load.
            @Override
            public void onIdentifier(boolean isPluginUsed, String msg) {
            }
        });
    }
}
