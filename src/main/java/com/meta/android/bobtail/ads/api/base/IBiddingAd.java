package com.meta.android.bobtail.ads.api.base;

/**
 * An ad that takes part in bidding: its price and the win/loss notices.
 */
public interface IBiddingAd {

    int getBiddingECPM();

    void sendLossNotification(int winPrice, int lossReason, String adId, String adnId);

    void sendWinNotification(int winPrice);
}
