package ad.load;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdPlacement;
import app.ads2.AdConfigData;
import logging.Logger2;

/**
 * Parallel strategy for ad loading
 */
public final class ParallelAdStrategy extends AdLoadManager {

    public ParallelAdStrategy(Activity activity, @NonNull String adRequestId, @NonNull AdConfigData requestConfig, @NonNull AdPlacement adPlacement) {
        super(activity, adRequestId, requestConfig, adPlacement);
    }

    @Override
    public void onLoadComplete() {
        // start next when the last finish
        dispatchTasks();
    }

    /**
     * Running tasks keep going and waiting tasks are not started by a stop.
     */
    @Override
    public void onLoadTimeout() {
        // do nothing
    }

    @Override
    public void executeLoad() {
        dispatchTasks();
    }

    // execute adTask by parallel strategy
    public final void dispatchTasks() {
        // Unlike the serial and price-group strategies, this one never calls startTimeoutTiming.
        executeTaskCount.set(Math.min(waitTasks.size(), concurrency));
        Logger2.log("b","waitAdTaskList size is " + waitTasks.size(),
                "executeAdTaskList size is " + executeTasks.size(),
                "executeTaskCount is "+ executeTaskCount.get());

        // execute task from wait list
        // and stash executing task into execute list
        while (waitTasks.size() > 0 && executeTasks.size() < concurrency) {
            AdTask task = waitTasks.remove(0);
            executeTasks.add(task);
            executeTask(task);
        }
    }
}
