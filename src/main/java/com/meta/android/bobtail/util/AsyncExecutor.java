package com.meta.android.bobtail.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Bobtail SDK's background threads for network and disk work.
 */
public final class AsyncExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "bobtail-async");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncExecutor() {
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
