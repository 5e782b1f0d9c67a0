package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread. A posted task always waits for the main looper, even when it is
 * posted from the main thread itself.
 */
public final class MainThreadPoster {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static void post(Runnable task) {
        handler.post(task);
    }
}
