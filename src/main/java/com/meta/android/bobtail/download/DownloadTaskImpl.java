/*
 * Downloads one URL into a file by splitting it into byte ranges that are fetched in parallel.
 * start() sends a first request to learn the length and the final URL, then sizes the file.
 * loopDownload() then blocks the calling thread while it hands segments from SegmentManager to at
 * most three SegmentRunner threads, and a one-second timer reports progress. The state field is
 * the shared switch: runners stop writing once it leaves RUNNING, and the timer then shuts itself
 * down. Listener callbacks are posted to the main thread.
 */
package com.meta.android.bobtail.download;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.util.FileUtil;
import com.meta.android.bobtail.util.Logger2;

/**
 * 1.预请求获取内容大小
 * 2.获取到内容大小，分段并开启下载线程
 * 3.向目标文件写下载数据
 * 4.定时检测下载进度
 */
public class DownloadTaskImpl extends DownloadTask2 {

    /**
     * Shared by all tasks, so that callbacks reach the listener on the UI thread in the order they
     * were posted.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile because the loop thread, the runner threads and the timer thread all read it.
     */
    private volatile int state = STATE_INIT;
    /**
     * Each task owns its own pool of three threads, and loopDownload also caps active runners at
     * three.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Counts runners that are queued or running. It goes up before submission and down in
     * runSafely's finally block.
     */
    private final AtomicInteger activeRunners = new AtomicInteger(0);

    private long contentLength = 0;
    /**
     * Highest progress seen so far; onProgress only ever moves it forward.
     */
    private long downloadedBytes = 0;
    private SegmentManager segmentManager;
    private DownloadListener listener;
    private String key;
    private HttpRequest request;
    /**
     * The URL the first request ended at after redirects; the segments are fetched from it.
     */
    private String realUrl;


    private String filePath;
    private boolean allowRetry;
    private boolean background;
    private boolean resumable;
    private boolean paused;

    /**
     * Called by DispatchRunnable on the main thread to deliver onStart.
     */
    public static void notifyCompleteOf(DownloadTaskImpl task) {
        task.notifyComplete();
    }

    public void setThreadCount(int threadCount) {

    }

    public void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Redirects are followed so that preDownload can read the final URL from the connection.
     */
    public void setUrl(String url) {
        if (request == null) {
            request = new HttpRequest.Builder().setUrl(url)
                    .setFollowRedirect(true).build();
        }
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public boolean isBackground() {
        return background;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isAllowRetry() {
        return allowRetry;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setChecksum(String checksum) {

    }

    @Override
    public String getKey() {
        return key;
    }


    @Override
    public void start() {
        // Allows three attempts at the length request.
        preDownload(3);
    }


    /**
     * Each failed attempt recurses with one fewer try, and reaching 0 fails the task. For example,
     * starting at 3 and getting a null connection each time gives calls with 3, 2, 1 and then 0,
     * which ends in failDownload.
     */
    private void preDownload(int remainRetryCount) {
        Logger2.getInstance().log("DownloadTaskImpl", "preDownload", remainRetryCount);
        if (remainRetryCount == 0) {
            failDownload();
            return;
        }
        HttpURLConnection urlConnection = HttpClientImpl.getInstance().openConnection2(
                request.getUrl(),
                request.getMethod(),
                request.getConnectTimeout(),
                request.getReadTimeout()
        );
        if (urlConnection == null) {
            preDownload(remainRetryCount - 1);
            return;
        }
        try {
            urlConnection.connect();
            HttpURLConnection connection = HttpClientImpl.getInstance().fetchConnection(urlConnection);
            if (connection == null) {
                preDownload(remainRetryCount - 1);
                return;
            }
            // getContentLengthLong exists from API 24 (N). Older devices use the int version,
            // which cannot hold lengths over 2 GB.
            contentLength = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? connection.getContentLengthLong() : connection.getContentLength();
            // This is the URL after redirects; the runners request their ranges from it directly.
            String downloadUrl = connection.getURL().toString();
            connection.disconnect();

            Logger2.getInstance().log("DownloadTaskImpl", "preDownload contentLength", contentLength);
            // An unknown length (-1) or an empty body cannot be split into ranges, so the task
            // fails without retrying.
            if (contentLength <= 0) {
                failDownload();
                return;
            }
            if (listener != null) {
                // onStart is posted before the file is allocated.
                mainHandler.post(new DispatchRunnable(this, 0));
            }
            FileUtil.prepareFile(filePath);
            // Preallocating the full length lets each runner seek to its own offset and write in
            // any order.
            RandomAccessFile outStream = new RandomAccessFile(filePath, "rw");
            outStream.setLength(contentLength);
            outStream.close();
            segmentManager = new SegmentManager(contentLength);
            realUrl = downloadUrl;
            // The timer is started before the loop because loopDownload does not return until the
            // download ends.
            scheduleProgressTimer();
            loopDownload();

        } catch (IOException e) {
            e.printStackTrace();
            // An IOException anywhere in the block, including during file setup, retries from the
            // length request.
            preDownload(remainRetryCount - 1);
        }
    }

    /**
     * Fetches one segment with an HTTP Range request and writes it at its own offset. Any outcome
     * short of a full segment returns the segment for another try.
     */
    public class SegmentRunner implements Runnable {

        private final String filePath;
        private final SegmentManager.Segment segment;
        private final HttpRequest request;

        public SegmentRunner(HttpRequest request, String filePath, SegmentManager.Segment segment) {
            this.request = request;
            this.filePath = filePath;
            this.segment = segment;
        }

        @Override
        public void run() {
            HttpURLConnection connection = HttpClientImpl.getInstance().openConnection2(
                    realUrl,
                    request.getMethod(),
                    request.getConnectTimeout(),
                    request.getReadTimeout()
            );
            // Nothing has been written yet, so the segment is released without a reset.
            if (connection == null) {
                segmentManager.release(segment);
                return;
            }
            // Range ends are inclusive; for example, the first 1 MB segment asks for
            // bytes=0-1048575.
            connection.setRequestProperty("Range", "bytes=" + segment.getStart() + '-' +
                    segment.getEnd());
            InputStream inputStream = null;
            RandomAccessFile randomAccessFile = null;
            try {
                connection.connect();
                int respCode = connection.getResponseCode();
                Logger2.getInstance().log("DownloadTaskImpl", "downloadRunner connect", segment, respCode);
                // Only a 206 Partial Content reply is written. Any other code writes nothing and
                // falls through to the release in the finally block.
                if (respCode == 206) {
                    inputStream = connection.getInputStream();
                    randomAccessFile = new RandomAccessFile(filePath, "rw");
                    randomAccessFile.seek(segment.getStart());
                    byte[] bytes = new byte[1024];
                    int len;
                    // Checking state between reads lets a failed or finished task stop runners in
                    // the middle of a segment.
                    while ((len = inputStream.read(bytes)) != -1 && state == STATE_RUNNING) {
                        randomAccessFile.write(bytes, 0, len);
                        segment.addDownloaded(len);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                connection.disconnect();
                Logger2.getInstance().log("DownloadTaskImpl", "downloadRunner done", segment, segment.isDone());
                // A short read, an error or an unexpected code zeroes the count and releases the
                // segment, so nextSegment can hand it out again. Each such release counts toward
                // the retry limit. A finished segment is never released.
                if (!segment.isDone()) {
                    segment.reset();
                    segmentManager.release(segment);
                }
            }
        }
    }


    /**
     * Setting FAILED also stops the runners and the progress timer. Error 1000 is then reported on
     * the main thread.
     */
    private void failDownload() {
        Logger2.getInstance().log("DownloadTaskImpl", "download fail");
        state = STATE_FAILED;
        if (listener != null) {
            mainHandler.post(() -> notifyNetworkError());
        }
    }

    private void execute(Runnable runnable) {
        // Incrementing before submission means the loop's next check already counts this runner.
        activeRunners.incrementAndGet();
        executor.execute(() -> runSafely(runnable));
    }

    /**
     * Catches everything so that the counter is decremented even when a runner throws.
     */
    private void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            activeRunners.decrementAndGet();
        }
    }


    /**
     * Runs on the thread that called start() and blocks it until every segment is done, the state
     * changes, or the retry limit is hit.
     */
    private void loopDownload() {
        state = STATE_RUNNING;
        while (!segmentManager.isComplete() && state == STATE_RUNNING) {
            Logger2.getInstance().log("DownloadTaskImpl", "loopDownload activeRunner", activeRunners.get());
            // Once the retry limit is passed, no new segments are issued; the loop waits for
            // running runners to finish and then breaks with the download incomplete.
            if (segmentManager.exceedsLimit()) {
                if (activeRunners.get() <= 0) {
                    break;
                }
            } else if (activeRunners.get() < 3) {
                SegmentManager.Segment segment = segmentManager.nextSegment();
                Logger2.getInstance().log("DownloadTaskImpl", "loopDownload segment", segment);
                if (segment != null) {
                    execute(new SegmentRunner(request, filePath, segment));
                    continue;
                }
            }
            SystemClock.sleep(100);
        }
        // shutdown() lets queued runners finish but accepts no new ones, and the pool cannot be
        // restarted, so a task runs only once.
        executor.shutdown();
        if (state == STATE_FAILED || !segmentManager.isComplete()) {
            failDownload();
            return;
        }
        onSuccess();
    }

    /**
     * The first tick comes after one second and the rest follow every second on the scheduler
     * thread.
     */
    private void scheduleProgressTimer() {
        scheduler.scheduleAtFixedRate(() -> tickProgress(), 1, 1, TimeUnit.SECONDS);
    }

    /**
     * The first tick after state leaves RUNNING shuts the scheduler down, so no progress is
     * reported after success or failure.
     */
    private void tickProgress() {
        if (state == STATE_RUNNING) {
            long progress = segmentManager.downloadedBytes();
            onProgress(progress, contentLength);
        } else {
            try {
                if (!scheduler.isShutdown()) {
                    scheduler.shutdown();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    private void onProgress(long progress, long total) {
        Logger2.getInstance().log("DownloadTaskImpl", "download progress", progress, total, downloadedBytes);
        // Because the reported value never drops, the listener sees no step backwards when a
        // released segment's bytes leave the sum.
        if (downloadedBytes < progress) {
            downloadedBytes = progress;
        }
        if (listener != null) {
            mainHandler.post(() -> notifyProgress());
        }
    }

    private void onSuccess() {
        Logger2.getInstance().log("DownloadTaskImpl", "download success");
        state = STATE_SUCCESS;
        if (listener != null) {
            mainHandler.post(() -> notifyFinish());
        }
    }

    private void notifyNetworkError() {
        listener.onError(1000, "network abnormal");
    }


    private void notifyComplete() {
        listener.onStart();
    }

    private void notifyProgress() {
        // Reads the fields when the posted call runs, not when it was posted.
        listener.onProgress(downloadedBytes, contentLength);
    }

    private void notifyFinish() {
        // The last progress call reports one byte short; a 5,000,000-byte file is shown as
        // 4,999,999 of 5,000,000 before onSuccess.
        listener.onProgress(contentLength - 1, contentLength);
        listener.onSuccess(new File(filePath));
    }

    /**
     * Sets up a task; build() hands it out ready to start.
     */
    public static class Builder {

        private final DownloadTaskImpl task;

        public Builder() {
            task = new DownloadTaskImpl();
        }

        /**
         * Returns the same task instance on every call.
         */
        public DownloadTask2 build() {
            return task;
        }

        public Builder setPriority(int priority) {
            task.setThreadCount(priority);
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            task.setListener(listener);
            return this;
        }

        public Builder setUrl(String url) {
            task.setUrl(url);
            return this;
        }

        public Builder setChecksum(String checksum) {
            task.setChecksum(checksum);
            return this;
        }

        public Builder setKey(String key) {
            task.setKey(key);
            return this;
        }

        public Builder setFilePath(String filePath) {
            task.setFilePath(filePath);
            return this;
        }
    }
}
