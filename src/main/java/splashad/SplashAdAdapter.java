/*
 * Adapts an MBSplashHandler splash ad to the AdAdapterBase lifecycle. loadAd builds a new handler
 * and either preloads at once or, when adInfo.isBidding, runs a bid whose success sets
 * adInfo.price and bidToken and preloads by that token. LoadListener reports the outcome through
 * notifyLoadSuccess or notifyLoadError. show depends on state set by loadAd: it checks the
 * container and readiness, using bidToken when bidding, then attaches a ShowListener and shows.
 * ShowListener turns SDK show events into onAdClick, onAdSkip, onAdClose, notifyShowError and
 * reportExposure.
 */
package splashad;

import android.app.Activity;
import android.view.ViewGroup;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import ad.config.AdInfo2;
import adapter.AdAdapterBase;
import aderror.AdError2;
import ads.mobvista.bid.BidResultNotifier;
import logging.Logger2;

public final class SplashAdAdapter extends AdAdapterBase {

    public final String tag = SplashAdAdapter.class.getSimpleName();
    /**
     * This is null until loadAd runs, so a show before any load reports NOT_READY.
     */
    public MBSplashHandler splashHandler;

    /**
     * Only a successful bid sets this; when bidding, both show's readiness check and its show call
     * read it.
     */
    public String bidToken;

    public class LoadListener implements MBSplashLoadListener {
        public LoadListener() {
        }

        @Override
        public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean supported) {
        }

        @Override
        public void onLoadFailed(MBridgeIds mBridgeIds, String message, int code) {
            Logger2.log(SplashAdAdapter.this.tag, "onLoadFailed", Integer.valueOf(code), message);
            // The SDK's code and message are passed through unchanged under the configured
            // provider.
            SplashAdAdapter.this.notifyLoadError(AdError2.loadError(SplashAdAdapter.this.adInfo.provider, code, message));
        }

        @Override
        public void onLoadSuccessed(MBridgeIds mBridgeIds, int type) {
            Logger2.log(SplashAdAdapter.this.tag, "onLoadSuccessed");
            SplashAdAdapter.this.notifyLoadSuccess();
        }
    }

    public class ShowListener implements MBSplashShowListener {
        public ShowListener() {
        }

        @Override
        public void onAdClicked(MBridgeIds mBridgeIds) {
            Logger2.log(SplashAdAdapter.this.tag, "onAdClicked", SplashAdAdapter.this.adInfo.provider, SplashAdAdapter.this.adInfo.unitId);
            SplashAdAdapter.this.onAdClick();
        }

        @Override
        public void onAdTick(MBridgeIds mBridgeIds, long millisLeft) {
            Logger2.log(SplashAdAdapter.this.tag, "onAdTick", SplashAdAdapter.this.adInfo.provider, SplashAdAdapter.this.adInfo.unitId);
        }

        @Override
        public void onDismiss(MBridgeIds mBridgeIds, int type) {
            Logger2.log(SplashAdAdapter.this.tag, "onDismiss", SplashAdAdapter.this.adInfo.provider, SplashAdAdapter.this.adInfo.unitId);
            // Type 1 counts as a skip and types 2 or 3 as a close; any other type is only logged.
            if (type == 1) {
                SplashAdAdapter.this.onAdSkip();
            } else if (type == 2 || type == 3) {
                SplashAdAdapter.this.onAdClose();
            }
        }

        @Override
        public void onShowFailed(MBridgeIds mBridgeIds, String message) {
            Logger2.log(SplashAdAdapter.this.tag, "onShowFailed", SplashAdAdapter.this.adInfo.provider, SplashAdAdapter.this.adInfo.unitId);
            SplashAdAdapter splashAdAdapter = SplashAdAdapter.this;
            splashAdAdapter.notifyShowError(AdError2.showError(splashAdAdapter.adInfo.provider, -1, message));
        }

        @Override
        public void onShowSuccessed(MBridgeIds mBridgeIds) {
            Logger2.log(SplashAdAdapter.this.tag, "onShowSuccessed", SplashAdAdapter.this.adInfo.provider, SplashAdAdapter.this.adInfo.unitId);
            // A successful show is what triggers reportExposure.
            SplashAdAdapter.this.reportExposure();
        }

        @Override
        public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
            Logger2.log(SplashAdAdapter.this.tag, "onZoomOutPlayFinish", SplashAdAdapter.this.adInfo.provider, SplashAdAdapter.this.adInfo.unitId);
        }

        @Override
        public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
            Logger2.log(SplashAdAdapter.this.tag, "onZoomOutPlayStart", SplashAdAdapter.this.adInfo.provider, SplashAdAdapter.this.adInfo.unitId);
        }
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        boolean isReady;
        // The container is checked first, so a null container reports CONTAINER_NULL even when
        // nothing is loaded.
        if (viewGroup == null) {
            notifyShowError(AdError2.CONTAINER_NULL);
            return;
        } else if (this.adInfo.isBidding) {
            // Bidding ads are checked against the token stored by the bid.
            isReady = this.splashHandler != null && this.splashHandler.isReady(this.bidToken);
        } else {
            isReady = this.splashHandler != null && this.splashHandler.isReady();
        }
        if (!isReady) {
            notifyShowError(AdError2.NOT_READY);
            return;
        }
        ShowListener showListener = new ShowListener();
        // The listener is attached before show so that events raised by showing reach this
        // adapter.
        this.splashHandler.setSplashShowListener(showListener);
        if (this.adInfo.isBidding) {
            this.splashHandler.show(viewGroup, this.bidToken);
        } else {
            this.splashHandler.show(viewGroup);
        }
    }

    @Override
    public void loadAd(final Activity activity) {
        Logger2.log(this.tag, "loadAd", this.adInfo.provider, this.adInfo.unitId);
        LoadListener loadListener = new LoadListener();
        String placementId = "";
        // Each load builds a new handler, replacing any earlier one, and gives it a fresh
        // LoadListener.
        this.splashHandler = new MBSplashHandler(activity, placementId, this.adInfo.unitId);
        this.splashHandler.setSplashLoadListener(loadListener);
        AdInfo2 adInfo = this.adInfo;
        if (adInfo.isBidding) {
            // On bid success, loading continues through preLoadByToken; on bid failure, the load
            // ends as an error.
            BidManager bidManager = new BidManager(placementId, adInfo.unitId);
            bidManager.setBidListener(new BidListennning() {
                // A failed bid ends the load as a load error.
                @Override
                public void onFailed(String message) {
                    Logger2.log(SplashAdAdapter.this.tag, "bidding onFailed", message);
                    SplashAdAdapter.this.notifyLoadError(AdError2.loadError(SplashAdAdapter.this.adInfo.provider, -1, message));
                }

                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    // bid price scaled into the eCPM unit used by the ad config
                    float ecpm = (float) (Float.parseFloat(bidResponsed.getPrice()) * 6.3865d * 100.0d);
                    Logger2.log(SplashAdAdapter.this.tag, "biddingEcpm", Float.valueOf(ecpm));
                    AdInfo2 info = SplashAdAdapter.this.adInfo;
                    // The bid value replaces the configured price.
                    info.price = ecpm;
                    SplashAdAdapter.this.bidToken = bidResponsed.getBidToken();
                    // The token is stored before preloading, so show checks readiness and shows
                    // with the same token.
                    SplashAdAdapter.this.splashHandler.preLoadByToken(SplashAdAdapter.this.bidToken);
                    BidResultNotifier notifier = BidResultNotifier.SingletonHolder.instance;
                    // The response is recorded under adInfo.uniqueId, and the loading activity
                    // becomes the notifier's context.
                    notifier.pendingResponses.put(SplashAdAdapter.this.adInfo.uniqueId, bidResponsed);
                    notifier.context = activity;
                }
            });
            bidManager.bid();
            // Returning skips the plain preLoad, so a bidding ad loads only by token.
            return;
        }
        this.splashHandler.preLoad();
    }
}
