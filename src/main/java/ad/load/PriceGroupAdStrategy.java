/*
 * Loads tasks in groups of equal price. Each dispatch moves the leading run of waiting tasks whose
 * price equals the first one's into the execute list and starts them all. The next group starts
 * when executeTaskCount is zero at onLoadComplete, or on a timeout, which first discards the
 * executing tasks.
 */
package ad.load;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.AdPlacement;
import app.ads2.AdConfigData;
import logging.Logger2;

/**
 * Price group strategy for ad loading
 */
public final class PriceGroupAdStrategy extends AdLoadManager {

    public PriceGroupAdStrategy(Activity activity, @NonNull String adRequestId, @NonNull AdConfigData requestConfig, @NonNull AdPlacement adPlacement) {
        super(activity, adRequestId, requestConfig, adPlacement);
    }

    @Override
    public void onLoadComplete() {
        if (executeTaskCount.get() == 0) {
            dispatchSamePrice();
        }
    }

    @Override
    public void onLoadTimeout() {
        // clear execute list
        executeTasks.clear();
        executeTaskCount.set(0);
        dispatchSamePrice();
    }

    @Override
    public void executeLoad() {
        dispatchSamePrice();
    }

    public final void dispatchSamePrice() {
        Logger2.log("b","waitAdTaskList size is " + waitTasks.size(),
                "executeAdTaskList size is " + executeTasks.size());

        startTimeoutTiming();
        if (waitTasks.size() > 0) {
            // Only a contiguous run is grouped, and prices are compared with exact float equality,
            // so prices 5, 5, 3, 5 give a first group of two.
            float price = waitTasks.get(0).price;

            //取出与第一个任务价格相同的所有任务
            while (waitTasks.size() > 0 && waitTasks.get(0).price == price) {
                AdTask task = waitTasks.remove(0);
                executeTasks.add(task);
            }
            this.executeTaskCount.set(executeTasks.size());
            // Both the count and this loop cover the whole execute list, including any entries
            // still in it from earlier.
            for (AdTask temp : executeTasks) {
                executeTask(temp);
            }
            Logger2.log("b","waitAdTaskList size is " + waitTasks.size(),
                    "executeAdTaskList size is " + executeTasks.size());
        }
    }
}
