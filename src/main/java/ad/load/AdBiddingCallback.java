package ad.load;

import logging.Logger2;

/**
 * Stop callback for bidding. It logs the expected and the reported ad counts, then tells the
 * controller that the position has finished.
 */
public final class AdBiddingCallback implements AdLoadManager.AdCountCallback {
    public final int biddingAdCount;
    public final String position;
    public final AdLoadController controller;

    public AdBiddingCallback(AdLoadController controller, int biddingAdCount, String position) {
        this.controller = controller;
        this.biddingAdCount = biddingAdCount;
        this.position = position;
    }

    @Override
    public final void onAdCount(int adCount) {
        AdLoadController controller = this.controller;
        int count = this.biddingAdCount;
        String position = this.position;
        Logger2.log("g", "biddingAdCount", count, "adCount", adCount);
        // Called whatever count is reported, including 0.
        controller.onParallelFinished(position);
    }
}
