/*
 * Closes the in-feed ad when its dislike view is tapped, logging the tapped view first.
 */
package ad;

import android.view.View;

import logging.Logger2;

public class DislikeClickListener implements View.OnClickListener {
    public final KuaishouInFeedAd ad;

    public DislikeClickListener(KuaishouInFeedAd kuaishouInFeedAd) {
        this.ad = kuaishouInFeedAd;
    }

    @Override
    public void onClick(View v) {
        Logger2.log("KuaishouInFeedNativeAd", "dislike click", v);
        this.ad.onAdClose();
    }
}
