/*
 * Builds and loads a banner ad for a placement and turns the banner SDK's callbacks into the
 * placement's own load, exposure, click and close notifications. loadAd creates a new view on each
 * call. It then either loads that view directly or runs a header bid first; in the bid case
 * BannerBidListener finishes the load through the same view. The inner listener reads the outer
 * tag and adInfo, so it must stay a non-static inner class.
 */
package ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import adtype.AdPlacement;

import aderror.AdError2;

import app.util2.ScreenUtil;

import logging.Logger2;

public final class BannerAdLoader extends AdPlacement {
    public final String tag = BannerAdLoader.class.getSimpleName();
    /**
     * Replaced on every loadAd call; BannerBidListener loads the bid into whatever view this field
     * holds when the bid returns.
     */
    public MBBannerView bannerView;

    @Override
    public void loadAd(final Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        BannerListener listener = new BannerListener();
        bannerView = new MBBannerView(activity);
        BannerSize bannerSize = new BannerSize(4, 320, 50);
        // The layout size is the 320 by 50 dp banner size converted to pixels at the device's
        // density.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.INSTANCE.dpToPx(activity, bannerSize.getWidth()), ScreenUtil.INSTANCE.dpToPx(activity, bannerSize.getHeight())));
        bannerView.init(bannerSize, "", adInfo.unitId);
        bannerView.setAllowShowCloseBtn(true);
        bannerView.setRefreshTime(adInfo.getRefreshInterval());
        bannerView.setBannerAdListener(listener);
        // bannerView is assigned before either branch, which the bid path needs because its
        // success callback calls loadFromBid on it.
        if (adInfo.isBidding) {
            BannerSize adSize = new BannerSize(4, 320, 50);
            BannerBidRequestParams requestParams = new BannerBidRequestParams("", adInfo.unitId, adSize.getWidth(), adSize.getHeight());
            BidManager bidManager = new BidManager(requestParams);
            bidManager.setBidListener(new BannerBidListener(this, activity));
            bidManager.bid();
        } else {
            bannerView.load();
        }
    }

    public class BannerListener implements BannerAdListener {
        public void closeFullScreen(MBridgeIds units) {

        }

        public void onLeaveApp(MBridgeIds units) {

        }

        public void onLoadSuccessed(MBridgeIds units) {
            Logger2.log(tag, "onLoadSuccessed");
            notifyLoadSuccess();
        }

        public void onLoadFailed(MBridgeIds units, String errorMsg) {
            Logger2.log(tag, "onLoadFailed", 0, errorMsg);
            // Every load failure is reported with code -1 and the SDK's message.
            notifyLoadError(AdError2.create(adInfo.provider, -1, errorMsg));
        }

        public void onLogImpression(MBridgeIds units) {
            Logger2.log(tag, "onLogImpression", adInfo.provider, adInfo.unitId);
            reportExposure();
        }

        public void onClick(MBridgeIds units) {
            Logger2.log(tag, "onClick", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        public void showFullScreen(MBridgeIds units) {

        }

        @Override
        public void onCloseBanner(MBridgeIds units) {
            Logger2.log(tag, "onCloseBanner", adInfo.provider, adInfo.unitId);
            onAdClose();
        }
    }
}
