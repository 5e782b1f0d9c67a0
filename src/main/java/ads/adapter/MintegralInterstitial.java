/*
 * Loads and shows one Mintegral interstitial for the ad slot in adInfo, and reports results
 * through the AdBase notify and report methods. Despite its name, show only starts a load. With
 * adInfo.isBidding set, it first requests a bid and loads from the returned token; otherwise it
 * loads directly. play then displays the handler that show created, so show must run first. The
 * inner listener turns SDK callbacks into load, show, exposure, click and close events.
 */
package ads.adapter;

import android.app.Activity;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adtype.AdBase;
import aderror.AdError2;
import logging.Logger2;
import ads.mobvista.bid.BidResultNotifier;

public final class MintegralInterstitial extends AdBase {
    public final String tag = MintegralInterstitial.class.getSimpleName();

    /**
     * Only the handler matching adInfo.isBidding is assigned, and only by show. play picks its
     * handler by the same flag, so the flag must not change between the two calls, or play finds a
     * null handler and reports not ready.
     */
    public MBNewInterstitialHandler interstitialHandler;
    public MBBidNewInterstitialHandler bidInterstitialHandler;

    @Override
    public void show(final Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        InterstitialAdListener adListener = new InterstitialAdListener();
        if (adInfo.isBidding) {
            // The bid handler is created and given the listener before the bid is requested, so it
            // already exists when onSuccessed loads from the token.
            bidInterstitialHandler = new MBBidNewInterstitialHandler(activity, "", adInfo.unitId);
            bidInterstitialHandler.setInterstitialVideoListener(adListener);
            //拿到token
            BidManager bidManager = new BidManager("", adInfo.unitId);
            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onFailed(String msg) {
                    Logger2.log(tag, "bidding onFailed", msg);
                    notifyLoadError(AdError2.loadError(adInfo.provider, -1, msg));
                }

                @Override
                public void onSuccessed(BidResponsed ad) {
                    //这里返回的价格是dollar
                    float price = Float.parseFloat(ad.getPrice());
                    // Scales the bid price by a fixed factor and by 100. A price string of "2.0"
                    // becomes 2.0 * 6.3865 * 100 = 1277.3, which is what adInfo.price receives.
                    float ecpm = (float) (price * 6.3865 * 100);
                    Logger2.log(tag, "bidding eCPM", price, ecpm);
                    adInfo.price = ecpm;
                    String token = ad.getBidToken();
                    bidInterstitialHandler.loadFromBid(token);
                    // The bid response and the activity are kept in the shared notifier, keyed by
                    // adInfo.uniqueId, so the bid outcome can be handled after this callback
                    // returns. Each successful bid replaces the notifier's context.
                    BidResultNotifier notifier = BidResultNotifier.SingletonHolder.instance;
                    notifier.pendingResponses.put(adInfo.uniqueId, ad);
                    notifier.context = activity;
                }
            });
            // The bid completes asynchronously, so load success or failure is reported only later,
            // from one of the listeners.
            bidManager.bid();
        } else {
            interstitialHandler = new MBNewInterstitialHandler(activity, "", adInfo.unitId);
            interstitialHandler.setInterstitialVideoListener(adListener);
            interstitialHandler.load();
        }
    }

    @Override
    public void play(final Activity activity) {
        if (activity == null) {
            notifyShowError(AdError2.NO_CONTEXT_ERROR);
            return;
        }
        // A handler that show never created, or one whose load has not finished, counts as not
        // ready. That case ends in AD_NOT_READY_ERROR rather than an exception.
        boolean isReady = adInfo.isBidding ? bidInterstitialHandler != null && bidInterstitialHandler.isBidReady() :
                interstitialHandler != null && interstitialHandler.isReady();
        if (!isReady) {
            notifyShowError(AdError2.AD_NOT_READY_ERROR);
            return;
        }
        if (adInfo.isBidding) {
            bidInterstitialHandler.showFromBid();
        } else {
            interstitialHandler.show();
        }
    }

    public class InterstitialAdListener implements NewInterstitialListener {

        @Override
        public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onVideoLoadSuccess");
            // Load success is reported here, when the campaign arrives; onResourceLoadSuccess only
            // logs, and a later onResourceLoadFail still reports a load error.
            notifyLoadSuccess();
        }

        @Override
        public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onResourceLoadSuccess");
        }

        @Override
        public void onShowFail(MBridgeIds mBridgeIds, String reason) {
            Logger2.log(tag, "onShowFail", adInfo.provider, adInfo.unitId);
            notifyShowError(AdError2.showError(adInfo.provider, -1, reason));
        }

        @Override
        public void onAdShow(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);
            reportExposure();
        }

        @Override
        public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            Logger2.log(tag, "onAdClose", adInfo.provider, adInfo.unitId);
            // The outer class is named explicitly because this listener declares its own
            // onAdClose, which an unqualified call would recurse into.
            MintegralInterstitial.this.onAdClose();
        }

        @Override
        public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            Logger2.log(tag, "onAdCloseWithNIReward", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onEndcardShow(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onEndcardShow", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onVideoComplete(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onVideoComplete", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onAdClicked(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onAdClicked", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onResourceLoadFail(MBridgeIds mBridgeIds, String reason) {
            Logger2.log(tag, "onResourceLoadFail");
            notifyLoadError(AdError2.loadError(adInfo.provider, -1, reason));
        }
    }
}
