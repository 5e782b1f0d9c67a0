/*
 * Starts waiting tasks in batches of at most concurrency. The next batch starts only when
 * executeTaskCount is zero at onLoadComplete, or at once after a timeout clears the execute list.
 */
package ad.load;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdPlacement;
import app.ads2.AdConfigData;
import logging.Logger2;

/**
 * Serial strategy for ad loading
 */
public final class SerialAdStrategy extends AdLoadManager {

    public SerialAdStrategy(Activity activity, @NonNull String adRequestId, @NonNull AdConfigData requestConfig, @NonNull AdPlacement adPlacement) {
        super(activity, adRequestId, requestConfig, adPlacement);
    }

    @Override
    public void onLoadComplete() {
        if (executeTaskCount.get() == 0) {
            dispatchTasks();
        }
    }

    @Override
    public void onLoadTimeout() {
        // clear execute list
        executeTasks.clear();
        executeTaskCount.set(0);
        dispatchTasks();
    }

    @Override
    public void executeLoad() {
        dispatchTasks();
    }

    public final void dispatchTasks() {
        startTimeoutTiming();
        // The count is set before the loop, so 7 waiting tasks with concurrency 5 give 5. The loop
        // also stops once executeTasks holds concurrency entries, so leftover entries lower how
        // many tasks start.
        executeTaskCount.set(Math.min(waitTasks.size(), concurrency));

        Logger2.log("b", "waitAdTaskList size is " + waitTasks.size(),
                "executeAdTaskList size is " + executeTasks.size(),
                "executeTaskCount is " + executeTaskCount.get());
        while (waitTasks.size() > 0 && executeTasks.size() < concurrency) {
            AdTask task = waitTasks.remove(0);
            executeTasks.add(task);
            executeTask(task);
        }
    }
}
