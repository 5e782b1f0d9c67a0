/*
 * Handles the result of a banner bid. On failure it reports a load error. On success it records
 * the price, loads the banner from the bid token and keeps the response in the shared notifier
 * under the ad's unique id.
 */
package ads.banner;

import android.content.Context;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ads.mobvista.bid.BidResultNotifier;

import aderror.AdError2;

import logging.Logger2;

public class BannerBidListener implements BidListennning {
    public final Context context;
    public final BannerAdLoader holder;

    public BannerBidListener(BannerAdLoader holder, Context context) {
        super();
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onFailed(String error) {
        // A bid failure ends the load as a load error; the banner is never loaded on this path.
        Logger2.log(holder.tag, "bidding onFailed", error);
        holder.notifyLoadError(AdError2.create(holder.adInfo.provider, -1, error));
    }

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        // Example: a bid price of "1.0" gives 1.0 × 6.3865 × 100 = 638.65; a price string that is
        // not a number makes parseFloat throw.
        float price = (float) (Float.parseFloat(bidResponsed.getPrice()) * 6.3865 * 100.0);
        Logger2.log(holder.tag, "biddingEcpm", price);
        holder.adInfo.price = price;
        String bidToken = bidResponsed.getBidToken();
        holder.bannerView.loadFromBid(bidToken);
        BidResultNotifier instance = BidResultNotifier.SingletonHolder.instance;
        String uniqueId = holder.adInfo.uniqueId;
        instance.pendingResponses.put(uniqueId, bidResponsed);
        // The notifier is shared, so the context from the latest successful bid replaces any
        // earlier one.
        instance.context = this.context;
    }
}
