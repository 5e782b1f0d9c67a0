/*
 * Base AsyncTask that, when it completes, hands its String result to finish(). finish() clears the
 * owning TaskQueue's current slot and starts the queue's next task, so the tasks run one after
 * another.
 */
package app.jstask;

import android.os.AsyncTask;

public abstract class CallbackTask extends AsyncTask {
    public Listener2 listener;
    public final Host host;

    public void finish(String result){
        // Release the queue and start the next pending task
        if(listener != null){
            // listener is assigned by TaskQueue.enqueue, and the cast relies on it being a
            // TaskQueue.
            TaskQueue queue = (TaskQueue) listener;
            queue.current = null;
            queue.runNext();
        }
    }

    /**
     * AsyncTask calls this on the main thread, with the value that doInBackground returned.
     */
    @Override
    public void onPostExecute(Object result) {
        finish((String) result);
    }

    public CallbackTask(Host host) {
        this.host = host;
    }

    public interface Listener2 {
    }

    public interface Host {
    }
}
