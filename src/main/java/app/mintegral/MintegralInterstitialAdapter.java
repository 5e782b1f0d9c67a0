/*
 * Loads and shows a Mintegral interstitial for the ad unit in the inherited adInfo, in either
 * bidding or plain mode. show() starts the load: in bidding mode a BidManager request runs first,
 * and a winning response sets adInfo.price, is loaded into the bid handler and is stored in
 * BidResultNotifier under adInfo.uniqueId; otherwise the plain handler loads directly. showAd()
 * has to come after a finished load, because it checks the handler that show() created for the
 * current mode. A single InterstitialListener turns SDK callbacks into the base class's load,
 * show, click, close and exposure notifications.
 */
package app.mintegral;

import android.app.Activity;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adtype.AdAdapter;
import aderror.AdError2;
import logging.Logger2;
import ads.mobvista.bid.BidResultNotifier;

public final class MintegralInterstitialAdapter extends AdAdapter {

    public final String tag = MintegralInterstitialAdapter.class.getSimpleName();

    /**
     * Created by show() only when adInfo.isBidding is false; while it is null, showAd() treats the
     * ad as not ready.
     */
    public MBNewInterstitialHandler interstitialHandler;
    /**
     * Bidding counterpart, created by show() when adInfo.isBidding is true; it loads only after a
     * bid succeeds.
     */
    public MBBidNewInterstitialHandler bidInterstitialHandler;

    @Override
    public void show(Activity activity) {
        Logger2.log(tag, "loadAd", this.adInfo.provider, this.adInfo.unitId);

        // One listener serves both modes, so load and show callbacks reach the adapter the same
        // way in either mode.
        InterstitialListener interstitialListener = new InterstitialListener();
        if (adInfo.isBidding) {
            bidInterstitialHandler = new MBBidNewInterstitialHandler(activity, "", adInfo.unitId);
            bidInterstitialHandler.setInterstitialVideoListener(interstitialListener);

            BidManager bidManager = new BidManager("", this.adInfo.unitId);
            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onFailed(String s) {
                    Logger2.log(tag, "bidding onFailed", s);
                    notifyLoadError(AdError2.createLoadError(adInfo.provider, -1, s));
                }

                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    // The SDK price string is scaled by 6.3865 and then by 100; for example "1.5"
                    // gives 1.5 × 6.3865 × 100 = 957.975. A string that is not a number makes
                    // parseFloat throw a NumberFormatException here.
                    float price = (float) (Float.parseFloat(bidResponsed.getPrice()) * 6.3865 * 100);

                    Logger2.log(tag, "biddingEcpm", price);
                    adInfo.price = price;

                    // Loading from the bid token is what later fires onLoadCampaignSuccess or
                    // onResourceLoadFail on the shared listener.
                    bidInterstitialHandler.loadFromBid(bidResponsed.getBidToken());

                    // Store locally
                    BidResultNotifier notifier = BidResultNotifier.SingletonHolder.instance;
                    // The response is kept under adInfo.uniqueId so it can be looked up again for
                    // this ad.
                    notifier.pendingResponses.put(adInfo.uniqueId, bidResponsed);
                    notifier.context = activity;
                }
            });
            // Results come back only through the BidListennning set above.
            bidManager.bid();
        } else {
            interstitialHandler = new MBNewInterstitialHandler(activity, "", this.adInfo.unitId);
            interstitialHandler.setInterstitialVideoListener(interstitialListener);

            interstitialHandler.load();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            notifyShowError(AdError2.ACTIVITY_NULL);
            return;
        }

        // Readiness is checked on the handler for the current mode; a null handler, as before any
        // show() call, counts as not ready, so both a missing and an unloaded ad end in NOT_READY.
        boolean ready = this.adInfo.isBidding
                ? (bidInterstitialHandler != null && bidInterstitialHandler.isBidReady())
                : (interstitialHandler != null && interstitialHandler.isReady());

        if (!ready) {
            notifyShowError(AdError2.NOT_READY);
            return;
        }

        if (this.adInfo.isBidding) {
            bidInterstitialHandler.showFromBid();
        } else {
            interstitialHandler.show();
        }
    }

    public class InterstitialListener implements NewInterstitialListener {
        @Override
        public void onAdClicked(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onAdClicked", adInfo.provider, adInfo.unitId);

            onAdClick();
        }

        @Override
        public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            Logger2.log(tag, "onAdClose", adInfo.provider, adInfo.unitId);

            // Qualified because this inner class declares its own two-parameter onAdClose, which
            // hides the outer no-argument method from an unqualified call.
            MintegralInterstitialAdapter.this.onAdClose();
        }

        @Override
        public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
            Logger2.log(tag, "onAdCloseWithNIReward", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onAdShow(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);

            // Exposure is reported when the ad appears on screen, not when it loads.
            reportExposure();
        }

        @Override
        public void onEndcardShow(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onEndcardShow", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onVideoLoadSuccess");

            // The campaign load, not onResourceLoadSuccess, is what signals load success to the
            // base class.
            notifyLoadSuccess();
        }

        @Override
        public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
            Logger2.log(tag, "onResourceLoadFail");

            // Resource failures are reported as load errors with code -1 and the SDK message.
            notifyLoadError(AdError2.createLoadError(adInfo.provider, -1, s));
        }

        @Override
        public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onResourceLoadSuccess");
        }

        @Override
        public void onShowFail(MBridgeIds mBridgeIds, String s) {
            Logger2.log(tag, "onShowFail", adInfo.provider, adInfo.unitId);

            notifyShowError(AdError2.createShowError(adInfo.provider, -1, s));
        }

        @Override
        public void onVideoComplete(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onVideoComplete", adInfo.provider, adInfo.unitId);
        }
    }
}
