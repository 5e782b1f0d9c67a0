/*
 * Process-wide singleton that runs download tasks on one shared thread pool and allows at most one
 * task per key. submit() records a task in the key map and hands its start() to the pool.
 * removeTask() drops the key so that the same key can be submitted again. The map and the pool are
 * built once, lazily, when the holder class is first loaded.
 */
package com.meta.android.bobtail.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.meta.android.bobtail.util.Logger2;

public class DownloadManager {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * The core size is the CPU count minus one, clamped to the range 2 to 4. For example, 8 CPUs
     * gives min(7, 4) = 4 and 2 CPUs gives max(2, 1) = 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    private static final int maxPoolSize = cpuCount * 2 + 1;


    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "DownloadThread #" + count.addAndGet(1));
        }
    };

    public static class DownloadManagerHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();

        public static DownloadManager getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.getInstance();
    }


    private DownloadManager() {
        this.tasks = new ConcurrentHashMap<>();
        // Because the queue is bounded at 128, threads beyond the core count are created only once
        // the queue is full. Idle extra threads exit after 30 seconds, and any further overflow is
        // refused by the executor's default abort policy, which throws RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize,
                30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                threadFactory
        );
    }

    private final Map<String, DownloadTask2> tasks;
    private final ExecutorService executor;

    public Map<String, DownloadTask2> getTasks() {
        return tasks;
    }

    public void submit(DownloadTask2 task) {
        // The check and the insert happen under one lock, so two callers with the same key cannot
        // both start a task.
        synchronized (tasks) {
            if (tasks.containsKey(task.getKey())) {
                Logger2.getInstance().log("DownloadManager", "reduplicate down load task");
                return;
            }
            tasks.put(task.getKey(), task);
            executor.execute(() -> task.start());
        }
    }

    /**
     * Until a key is removed here, submit() refuses any task that has the same key.
     */
    public void removeTask(String key) {
        synchronized (tasks) {
            tasks.remove(key);
        }
    }
}
