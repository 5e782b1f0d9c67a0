/*
 * Receives the final loaded-ad count when an AdLoadManager stops, logs it next to the bidding
 * count given at construction, and tells the controller that this position's parallel load has
 * finished.
 */
package ad.load;

import logging.Logger2;

public final class AdBiddingCallback implements AdLoadManager.AdCountCallback {
    public final int biddingAdCount;
    public final String position;
    public final AdLoadController controller;

    public AdBiddingCallback(AdLoadController controller, int biddingAdCount, String position) {
        this.controller = controller;
        this.biddingAdCount = biddingAdCount;
        this.position = position;
    }

    /**
     * Ignores adCount except for logging; the controller is told about the finish whatever the
     * count is.
     */
    @Override
    public final void onAdCount(int adCount) {
        Logger2.log("g", "biddingAdCount", this.biddingAdCount, "adCount", adCount);
        this.controller.onParallelFinished(this.position);
    }
}
