/*
 * Click listener that logs a close request and forwards it to the given feed ad's onAdClose.
 */
package app.ad.toutiao;

import android.view.View;

import logging.Logger2;

public class AdCloseListener implements View.OnClickListener {
    public final ToutiaoFeedAd ad;

    public AdCloseListener(ToutiaoFeedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        Logger2.log("ToutiaoInFeedNativeAd", "callAdClose");
        ad.onAdClose();
    }
}
