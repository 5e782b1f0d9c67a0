/*
 * Runs CallbackTasks one at a time, in the order they were added, on a single-thread executor.
 */
package app.jstask;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements CallbackTask.Listener2 {
    public final ArrayDeque<CallbackTask> pending = new ArrayDeque<>();
    /**
     * current is non-null while a task is running and is set back to null by CallbackTask.finish
     * before runNext is called.
     */
    public CallbackTask current = null;
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);

    /**
     * When the pending queue is empty, poll returns null, which leaves current null and puts the
     * queue back into the idle state.
     */
    public final void runNext() {
        current = pending.poll();
        if(current != null){
            current.executeOnExecutor(executor);
        }
    }

    /**
     * A task starts at once only when nothing is running; otherwise it waits in pending until the
     * running task finishes.
     */
    public void enqueue(CallbackTask task) {
        task.listener = this;
        pending.add(task);
        if (current == null) {
            runNext();
        }
    }
}
