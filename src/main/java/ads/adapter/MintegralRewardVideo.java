/*
 * Loads and plays one Mintegral rewarded video for the slot in adInfo, in the same way as the
 * interstitial adapter. show starts a load, through a bid token when adInfo.isBidding is set and
 * directly otherwise. playReward then displays the handler that show created. Both paths enable
 * the reward-plus setting before loading. The inner listener forwards load, show, click and close
 * events, and grants the reward through onReward when the video completes.
 */
package ads.adapter;

import android.app.Activity;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import adtype.RewardAdBase;
import aderror.AdError2;
import logging.Logger2;
import ads.mobvista.bid.BidResultNotifier;

public final class MintegralRewardVideo extends RewardAdBase {
    public final String tag = MintegralRewardVideo.class.getSimpleName();
    /**
     * Only the field matching adInfo.isBidding is set by show. The other stays null, and
     * playReward treats a null handler as not ready.
     */
    public MBRewardVideoHandler rewardVideoHandler;
    public MBBidRewardVideoHandler bidRewardVideoHandler;

    @Override
    public void show(final Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        RewardAdListener rewardAdListener = new RewardAdListener();
        if (adInfo.isBidding) {
            bidRewardVideoHandler = new MBBidRewardVideoHandler(activity, "", adInfo.unitId);
            bidRewardVideoHandler.setRewardVideoListener(rewardAdListener);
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
                    // The parsed price is replaced by its scaled value. For example, "0.5" gives
                    // 0.5 * 6.3865 * 100 = 319.325, so the log and adInfo.price show only the
                    // scaled number.
                    price = (float) (price * 6.3865 * 100);
                    Logger2.log(tag, "bidding eCPM", price);
                    adInfo.price = price;
                    String token = ad.getBidToken();
                    bidRewardVideoHandler.loadFromBid(token);
                    // The response and the activity are kept in the shared notifier, keyed by
                    // adInfo.uniqueId, so the bid outcome can be handled after this callback
                    // returns.
                    BidResultNotifier notifier = BidResultNotifier.SingletonHolder.instance;
                    notifier.pendingResponses.put(adInfo.uniqueId, ad);
                    notifier.context = activity;
                }
            });
            // 设置应用奖励
            bidManager.setRewardPlus(true);
            bidManager.bid();
        } else {
            rewardVideoHandler = new MBRewardVideoHandler(activity, "", adInfo.unitId);
            // 设置应用奖励
            rewardVideoHandler.setRewardPlus(true);
            rewardVideoHandler.setRewardVideoListener(rewardAdListener);
            rewardVideoHandler.load();
        }

    }

    @Override
    public void playReward(final Activity activity) {
        if (activity == null) {
            notifyShowError(AdError2.NO_CONTEXT_ERROR);
            return;
        }
        // Readiness depends on the load having finished: isBidReady for the bid handler, isReady
        // otherwise. If the handler is missing or not loaded, the call ends with
        // AD_NOT_READY_ERROR and nothing is shown.
        boolean isReady = adInfo.isBidding ? bidRewardVideoHandler != null && bidRewardVideoHandler.isBidReady() :
                rewardVideoHandler != null && rewardVideoHandler.isReady();
        if (!isReady) {
            notifyShowError(AdError2.AD_NOT_READY_ERROR);
            return;
        }
        if (adInfo.isBidding) {
            bidRewardVideoHandler.showFromBid();
        } else {
            rewardVideoHandler.show();
        }
    }

    public class RewardAdListener implements RewardVideoListener {
        @Override
        public void onLoadSuccess(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onRewardVideoAdLoad");
            // Load success is reported here rather than in onVideoLoadSuccess, which only logs. A
            // later onVideoLoadFail still reports a load error.
            notifyLoadSuccess();
        }

        @Override
        public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onVideoLoadSuccess");
        }

        @Override
        public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
            Logger2.log(tag, "onError", 0, s);
            notifyLoadError(AdError2.loadError(adInfo.provider, -1, s));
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
            MintegralRewardVideo.this.onAdClose();
        }

        @Override
        public void onShowFail(MBridgeIds mBridgeIds, String s) {
            Logger2.log(tag, "onShowFail", adInfo.provider, adInfo.unitId);
            notifyShowError(AdError2.showError(adInfo.provider, -1, s));
        }

        @Override
        public void onVideoAdClicked(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onVideoAdClicked", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onVideoComplete(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onVideoComplete", adInfo.provider, adInfo.unitId);
            // The reward is granted when the video completes. onAdClose ignores its RewardInfo and
            // grants nothing.
            onReward();
        }

        @Override
        public void onEndcardShow(MBridgeIds mBridgeIds) {
            Logger2.log(tag, "onEndcardShow", adInfo.provider, adInfo.unitId);
        }
    }
}
