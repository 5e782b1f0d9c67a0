/*
 * Adapts an ad bean to the bidding interface. It parses the bean's eCPM string into an int and
 * forwards win and loss notices to the event reporter, but only when the bean says it is bidding.
 * A null bean gives an eCPM of 0 and sends no notices.
 */
package com.meta.android.bobtail.manager.core.bidding;

import android.text.TextUtils;

import com.meta.android.bobtail.ads.api.base.IBiddingAd;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;

public class BiddingAdWrapper implements IBiddingAd {

    private BaseAdBean adBean;

    public BiddingAdWrapper(BaseAdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public int getBiddingECPM() {
        // Example: "150" gives 150, while "-5" or "1.5" give 0 because isDigitsOnly rejects signs
        // and dots. The isEmpty check is needed because isDigitsOnly accepts an empty string.
        return adBean != null
                && TextUtils.isDigitsOnly(adBean.getBiddingECPM())
                && !TextUtils.isEmpty(adBean.getBiddingECPM())
                ? Integer.parseInt(adBean.getBiddingECPM()) : 0;
    }


    @Override
    public void sendLossNotification(int winPrice, int lossReason, String adId, String adnId) {
        if (!isBidding()) return;
        AdEventReporter.reportBiddingShowFail(adBean, winPrice, lossReason, adId, adnId);
    }

    @Override
    public void sendWinNotification(int winPrice) {
        if (!isBidding()) return;
        AdEventReporter.reportBiddingShowSuccess(adBean, winPrice);
    }

    private boolean isBidding() {
        return adBean != null ? adBean.isBidding() : false;
    }

}
