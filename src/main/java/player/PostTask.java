package player;

import android.os.ConditionVariable;

import holder.ResultHolder;
import ipc.Work;

/**
 * Runs an IPC dispatcher's work on another thread: keeps its result or what it threw, then opens
 * the condition that the calling thread blocks on. The last argument is the number the shrinker
 * gave this task among the tasks it merged; it selects nothing here.
 */
public final class PostTask implements Runnable {
    private final ResultHolder result;
    private final Work<?> work;
    private final ResultHolder error;
    private final ConditionVariable done;

    public PostTask(ResultHolder result, Work<?> work, ResultHolder error, ConditionVariable done, int kind) {
        this.result = result;
        this.work = work;
        this.error = error;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            result.value = work.execute();
        } catch (Throwable t) {
            error.value = t;
        } finally {
            done.open();
        }
    }
}
