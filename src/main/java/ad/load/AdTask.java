/*
 * Describes one ad unit to load and doubles as that load's timeout Runnable: run marks the task
 * timed out, hands over to timeoutCallback and logs how long the task ran since startTime.
 */
package ad.load;

import android.os.Handler;

import logging.Logger2;

public class AdTask implements Runnable {
    public static final String TAG = AdTask.class.getSimpleName();

    public final String provider;
    public final boolean bidding;

    public final float price;
    public int weight;
    public final int timeoutMs;
    public final String unitId;
    public final int index;
    public final int priority;
    public final String requestId;

    /**
     * These fields are volatile so a flag or start time written on one thread is seen on others
     * without locking.
     */
    public volatile boolean timedOut = false;
    public volatile long startTime = 0;
    public final long expireTime;


    // Timeout timing
    public Runnable timeoutCallback;
    public Handler timeoutHandler;

    /**
     * Several fields come from differently named options: timeoutMs from weight, expireTime from
     * timeoutMs, weight from index and index from rank.
     */
    public AdTask(AdTaskOptions builder) {
        requestId = builder.requestId;
        priority = builder.priority;
        timeoutMs = builder.weight;
        bidding = builder.bidding;
        provider = builder.provider;
        expireTime = builder.timeoutMs;
        unitId = builder.unitId;
        price = builder.price;
        weight = builder.index;
        index = builder.rank;
    }


    @Override
    public void run() {
        // The flag is set before timeoutCallback runs, so code called from it already sees the
        // task as timed out. The logged time counts from startTime, which stays 0 unless assigned.
        timedOut = true;
        if (timeoutCallback != null) {
            timeoutCallback.run();
        }
        long time = System.currentTimeMillis() - startTime;
        Logger2.log(TAG, "task timeout", unitId, time, "ms");
    }

    @Override
    public String toString() {
        return "AdTask{" +
                "unitId='" + unitId + '\'' +
                ", provider='" + provider + '\'' +
                ", price=" + price +
                '}';
    }

    public static class AdTaskOptions {
        public int priority;
        public int index;
        public String unitId;
        public float price;
        public int weight;
        public String provider;
        public int rank;
        public long timeoutMs;
        public boolean bidding;
        public String requestId;
        public String placement;
    }
}
