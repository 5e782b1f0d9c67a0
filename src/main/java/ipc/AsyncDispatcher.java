/*
 * Runs a Work and returns its result, using a pooled background thread when the caller is not on
 * the main thread. The caller's thread blocks until a condition variable opens, then reads the
 * result or the failure from two holders. On the main thread the work runs inline instead.
 * Parcelling writes nothing, and unparcelling always returns the shared INSTANCE.
 */
package ipc;

import android.os.ConditionVariable;
import android.os.Looper;
import android.os.Parcel;

import player.PostTask;
import holder.ResultHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class AsyncDispatcher implements Dispatcher {
    public static final Creator<AsyncDispatcher> CREATOR = new Creator<AsyncDispatcher>() {
        @Override
        public AsyncDispatcher createFromParcel(Parcel parcel) {
            return AsyncDispatcher.INSTANCE;
        }

        @Override
        public AsyncDispatcher[] newArray(int i) {
            return new AsyncDispatcher[i];
        }
    };
    public static final AsyncDispatcher INSTANCE = new AsyncDispatcher();
    /**
     * ThreadPoolExecutor adds threads beyond the core size only when its queue rejects a task. An
     * unbounded LinkedBlockingQueue never rejects one, so at most the four core threads run.
     */
    public final Executor executor = new ThreadPoolExecutor(4, 32, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
        public final AtomicLong counter = new AtomicLong(0);

        @Override
        public Thread newThread(Runnable runnable) {
            // Thread names are numbered from 1, because incrementAndGet returns the value after it
            // is increased.
            return new Thread(runnable, "IPC-AsyncThreadDispatcher-" + this.counter.incrementAndGet());
        }
    });

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public <T> T dispatch(Work<T> work) throws Exception {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ResultHolder resultHolder = new ResultHolder(null);
            ResultHolder resultHolder2 = new ResultHolder(null);
            ConditionVariable conditionVariable = new ConditionVariable();
            // The block call waits until the PostTask opens the condition. After that, the first
            // holder is read as the result and the second as a failure.
            this.executor.execute(new PostTask(resultHolder, work, resultHolder2, conditionVariable, 3));
            conditionVariable.block();
            if (resultHolder2.value != null) {
                // The failure is rethrown inside a RuntimeException, so callers get the original
                // throwable as the cause and not as itself.
                throw new RuntimeException((Throwable) resultHolder2.value);
            }
            return (T) resultHolder.value;
        }
        return work.execute();
    }
}
