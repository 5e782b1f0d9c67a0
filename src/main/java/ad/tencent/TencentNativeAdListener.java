/*
 * Forwards the SDK's native-ad events to the in-feed ad it wraps. Clicks become onAdClick,
 * exposures become onImpress, and errors are reported as a show error, while status changes are
 * only logged.
 */
package ad.tencent;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import aderror.AdError2;
import logging.Logger2;

public class TencentNativeAdListener implements NativeADEventListener {
    public final TencentInFeedAd feed;

    public TencentNativeAdListener(final TencentInFeedAd feed) {
        this.feed = feed;
    }

    @Override
    public void onADClicked() {
        Logger2.debug("TencentNativeToInFeedAd", "onADClicked");
        this.feed.onAdClick();
    }

    @Override
    public void onADError(final AdError adError) {
        // A null error is reported as code -1 with an empty message instead of failing.
        int errorCode = -1;
        String errorMsg = "";
        if (adError != null) {
            errorCode = adError.getErrorCode();
            errorMsg = adError.getErrorMsg();
        }
        this.feed.notifyShowError(AdError2.create("tencent", errorCode, errorMsg));
    }

    @Override
    public void onADExposed() {
        Logger2.debug("TencentNativeToInFeedAd", "onADExposed");
        // showTime is stamped before onImpress is called, so it is already set during that call.
        feed.showTime = System.currentTimeMillis();
        this.feed.onImpress();
    }

    @Override
    public void onADStatusChanged() {
        Logger2.debug("TencentNativeToInFeedAd", "onADStatusChanged");
    }
}
