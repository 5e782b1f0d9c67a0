/*
 * Adapts the ad SDK's RewardAd to RewardAdBase. show requests one ad asynchronously, and
 * RewardLoadListener keeps the returned ad in rewardAd and reports load success or error.
 * playReward later attaches a RewardListener that turns playback events into the base class's
 * reward, exposure, click, skip, close and error notifications. Loading must complete before
 * playReward, otherwise playReward reports NOT_READY.
 */
package app.rewardad;

import android.app.Activity;

import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import adtype.RewardAdBase;
import aderror.AdError2;
import logging.Logger2;

/**
 * Reward video ad backed by a single RewardAd: show loads and stores the ad, playReward plays it
 * at most once.
 */
public final class RewardVideoAd
    extends RewardAdBase
{
    public final String tag;
    /**
     * Null until onAdLoaded delivers a non-null ad.
     */
    public RewardAd rewardAd;

    public RewardVideoAd()
    {
        this.tag = RewardVideoAd.class.getSimpleName();
    }

    @Override
    public void show(Activity activity)
    {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        RewardLoadListener rewardLoadListener = new RewardLoadListener();

        RewardAdRequest.Builder builder = new RewardAdRequest.Builder();
        // unitId must parse as a long, or Long.parseLong throws NumberFormatException before any
        // request is made; the request asks for one ad with sound on.
        builder.autoMute(false).setRewardTrigger(5).setPosId(Long.parseLong(adInfo.unitId)).setAdCount(1);
        RewardAdRequest rewardAdRequest = builder.build();
        // Returns before loading finishes; results arrive on rewardLoadListener.
        RewardAd.load(rewardAdRequest, rewardLoadListener);
    }

    @Override
    public void playReward(Activity activity)
    {
        // Playable only when an ad is loaded, the SDK still reports it valid and this instance has
        // not shown one yet.
        boolean canShow = this.rewardAd != null && this.rewardAd.isValid() && !shown;
        if (canShow == false)
        {
            notifyShowError(AdError2.NOT_READY);
            return;
        }
        RewardListener rewardListener = new RewardListener();
        this.rewardAd.setListener(rewardListener);
        this.rewardAd.show();
        // Set only after show(), so a second playReward on the same ad reports NOT_READY.
        shown = true;
        Logger2.log(this.tag, "showAd", adInfo.provider, adInfo.unitId);
    }

    public class RewardLoadListener
        implements RewardAd.RewardAdLoadListener
    {
        @Override
        public void onVideoPrepared(RewardAd rewardAd)
        {
            Logger2.log(tag, "onVideoPrepared");
        }

        @Override
        public void onAdLoaded(RewardAd rewardAd)
        {
            // A null ad is reported as EMPTY_AD.
            Logger2.log(tag, "onRewardVideoAdLoad");
            if (rewardAd != null)
            {
                // Stored before notifyLoadSuccess so that a playReward issued in response to that
                // notification finds the ad.
                RewardVideoAd.this.rewardAd = rewardAd;
                notifyLoadSuccess();
            }
            else
            {
                notifyLoadError(AdError2.EMPTY_AD);
            }
        }

        @Override
        public void onAdLoadError(int code, String msg)
        {
            Logger2.log(tag, "onError", code, msg);
            // The SDK's code and message are wrapped together with the provider into a load error.
            notifyLoadError(AdError2.buildLoadError(adInfo.provider, code, msg));
        }
    }

    public class RewardListener
        implements RewardAd.RewardAdListener
    {
        @Override
        public void onReward()
        {
            Logger2.log(tag, "onReward", adInfo.provider, adInfo.unitId);
            // Qualified with RewardVideoAd.this because an unqualified onReward here would call
            // this listener method itself and recurse endlessly.
            RewardVideoAd.this.onReward();
        }

        @Override
        public void onVideoComplete()
        {
            // Only logged; the reward itself is granted through onReward.
            Logger2.log(tag, "onVideoComplete", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onAdShow()
        {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);
            // Exposure is reported when the ad actually appears, not when playReward is called.
            reportExposure();
        }

        @Override
        public void onAdSkip()
        {
            Logger2.log(tag, "onAdSkip", adInfo.provider, adInfo.unitId);
            onSkipToEnd();
        }

        @Override
        public void onAdClick()
        {
            Logger2.log(tag, "onAdClick", adInfo.provider, adInfo.unitId);
            // Qualified for the same reason as onReward, since this listener also declares
            // onAdClick.
            RewardVideoAd.this.onAdClick();
        }

        @Override
        public void onAdClosed()
        {
            Logger2.log(tag, "onAdClosed", adInfo.provider, adInfo.unitId);
            onAdClose();
        }

        @Override
        public void onAdError(int code, String msg)
        {
            Logger2.log(tag, "onAdError", adInfo.provider, adInfo.unitId);
            // Playback failures go through notifyShowError, while loading failures use
            // notifyLoadError.
            notifyShowError(AdError2.buildShowError(adInfo.provider, code, msg));
        }
    }
}
