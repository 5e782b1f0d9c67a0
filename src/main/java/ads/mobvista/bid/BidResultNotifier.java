/*
 * Sends an ad's MBridge bid outcome to the BidResponsed stored under its uniqueId, as either a win
 * notice or a not-highest-price loss notice. The one shared instance comes from SingletonHolder,
 * and context must be set before any notice can go out.
 */
package ads.mobvista.bid;

import android.content.Context;

import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ad.config.AdInfo2;
import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

public class BidResultNotifier {
    public final Map<String, BidResponsed> pendingResponses = new HashMap<>();
    public final String tag = BidResultNotifier.class.getSimpleName();

    public static class SingletonHolder {
        public static final BidResultNotifier instance = new BidResultNotifier();
    }

    public Context context;

    public void notifyBidResult(boolean isWin, AdInfo2 adInfo2) {
        String key = adInfo2.uniqueId;
        BidResponsed bidResponse = pendingResponses.get(key);
        // The entry is removed before the checks below, so each response is notified at most once,
        // and it is lost even when context is still null.
        pendingResponses.remove(key);
        if (bidResponse == null) {
            Logger2.log(tag, "BidResponsed 不存在");
            return;
        }

        Context contextValue = context;
        if (contextValue == null) {
            return;
        }

        if (isWin) {
            bidResponse.sendWinNotice(contextValue);
        } else {
            BidLossCode sb = BidLossCode.bidPriceNotHighest();
            bidResponse.sendLossNotice(contextValue, sb);
        }
    }
}
