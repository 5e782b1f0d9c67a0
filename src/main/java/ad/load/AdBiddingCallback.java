package ad.load;

import logging.Logger2;

/**
 * Stop callback for bidding. It logs the expected and the reported ad counts, then tells the
 * controller that the position has finished.
 */
public final class AdBiddingCallback implements AdLoadManager.AdCountCallback {
    public final int $count;
    public final String $position;
    public final AdLoadController $this_runCatching;

    public AdBiddingCallback(AdLoadController adLoadController, int i, String str) {
        this.$this_runCatching = adLoadController;
        this.$count = i;
        this.$position = str;
    }

    @Override
    public final void onAdCount(int i) {
        AdLoadController controller = this.$this_runCatching;
        int count = this.$count;
        String position = this.$position;
        Logger2.log("g", "biddingAdCount", count, "adCount", i);
        // Called whatever count is reported, including 0.
        controller.onParallelFinished(position);
    }
}
