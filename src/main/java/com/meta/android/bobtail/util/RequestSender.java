package com.meta.android.bobtail.util;

/**
 * Sends one request on the calling (worker) thread, trying again after a pause while it fails.
 */
public final class RequestSender {

    /**
     * One try of the request: true when the server took it.
     */
    public interface Condition {
        boolean run();
    }

    private RequestSender() {
    }

    /**
     * Up to times tries, waiting intervalMs after each failed one but the last; true on the first
     * success, false when every try failed or threw.
     */
    public static boolean send(Condition condition, int times, long intervalMs) {
        for (int i = 0; i < times; i++) {
            try {
                if (condition.run()) {
                    return true;
                }
            } catch (Exception e) {
                Logger2.getInstance().error("RequestSender", e);
            }
            if (i + 1 < times) {
                try {
                    Thread.sleep(intervalMs);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return false;
    }
}
