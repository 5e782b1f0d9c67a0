/*
 * Downloads one http(s) or file URL into a hidden temp file beside the target, using several
 * worker threads that each fetch byte ranges of fixed-size segments, then checks an optional hash,
 * sets the exact length and renames the temp file to the target. startAsync or startSync passes
 * the queue gate, and startSync0 locks on the temp file's path and calls start0. start0 runs
 * startDownload on the shared pool, which loads or builds the segment table (doDownload) and
 * spawns workers (downloadAll), while start0 polls every 64 ms to save the table, report progress
 * and spot completion or too many failures. The state shared across threads is status, the failure
 * counter, the adaptive timeouts and the active-thread counter, and stop() may flip status to
 * INTERRUPT from any thread. startSync0 finally turns the end status into an exception or a
 * success and reports it once through onComplete.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashCalcTemplate;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BeforeCompleteException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BytesException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ChunkFileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.DeadStatusException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.DownloadInfoException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileSizeException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InactiveStatusException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InterruptException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NetException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ParseZipEndException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.RetryException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.StorageNotEnoughException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.UnexpectedStatusException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ZipRebuildException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;

import timber.log.Timber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 文件下载器
 */
public class DownloadTask implements IDownloadTask {
    /**
     * Starting value and lower bound, in ms, for both adaptive timeouts: a success lowers a
     * timeout by 1280 but never below this, and a failure raises it by 4096 up to TIMEOUT_MAX.
     */
    public static final int TIMEOUT_MIN = 4000;
    /**
     * Connect timeout for the size probe in getDownloadInfoWithoutSizeInfo; openUrl(int) makes the
     * read timeout 1.5 times this, so 12000 ms, unless the adaptive values are already larger.
     */
    public static final int FIRST_TIMEOUT = 8 * 1000;
    private static final int TIMEOUT_MAX = 16000;
    /**
     * Bytes read from the stream per loop pass in fill, and so the most that one decode or
     * progress callback sees at once.
     */
    private static final int BUFF_SIZE = 1024;
    /**
     * With zero core threads and a SynchronousQueue, each task goes to an idle thread or to a new
     * one, so nothing waits in a queue; idle threads end after 60 seconds. Every task object
     * shares this pool.
     */
    private static final ThreadPoolExecutor async = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
    /**
     * Installed by stop() in place of the caller's progress listener, so progress posted after an
     * interrupt reaches nobody.
     */
    private static final IDownloadProgress EMPTY_PROGRESS = (total, current) -> {
    };
    /**
     * Default returned by getDecodeHandler: each chunk is written to the file exactly as received.
     */
    public static final IDecodeInputStreamBuff DO_NOT_DECODE = (size, buff, positionInFile) -> {
    };
    /**
     * Passed as the code of every exception this class creates.
     */
    private static final long ERROR_CODE = 1;
    /**
     * Status codes that response() treats as redirects: it follows the Location header by swapping
     * url and urlStr and then fails the current attempt.
     */
    private static final Set<Integer> REDIRECT_CODES = new HashSet<>();

    static {
        REDIRECT_CODES.add(300);
        REDIRECT_CODES.add(301);
        REDIRECT_CODES.add(302);
        REDIRECT_CODES.add(303);
        REDIRECT_CODES.add(307);
        REDIRECT_CODES.add(308);
    }

    //增加下载动态线程
    private final AtomicInteger activeDownloadAsyncThreadCount = new AtomicInteger(0);
    /**
     * Named after saveFile plus a SHA-1 of the URL's file part (path and query), so two URLs with
     * different paths for the same target never share a temp file.
     */
    public final File tempFile;
    //任务锁,防止task内同步异步问题
    public final String fileLock;
    /**
     * May be null, in which case the queue gate, the queue stop check and addToQueue are all
     * skipped.
     */
    public final DownloadQueue queue;
    public final DownloadQueueTaskProxy queueTaskProxy;
    public final File saveFile;
    public final int threadCount;
    /**
     * Zero or less means the size is unknown; it is then filled from Content-Length in the probe,
     * or in doDownload from the loaded table's baseFileSize.
     */
    public final AtomicLong fileSize;
    /**
     * Segment length handed to DownloadInfo.initFrom when a new table is built.
     */
    public final long segSize;
    //初始下载偏移量
    public final AtomicLong outsideLastProgress;
    /**
     * When null, the hash check after completion is skipped.
     */
    public final HashCalcTemplate hashCalc;
    public final String hashContent;
    /**
     * When set, the first-progress latency is measured from this time instead of from startTime.
     */
    public final Long outStartTime;
    public final IDownloadTaskBuilder builder;
    /**
     * Network failures counted by increaseFailedCount; start0 declares the task dead once it
     * exceeds threadCount * 32, and each successful fill takes off 10% once it is above 10.
     */
    private final AtomicInteger netFailedCount = new AtomicInteger(0);
    /**
     * Written by startSync0, start0 and stop() from different threads; workers and fill loops read
     * it to know when to quit.
     */
    public volatile Status status = Status.INACTIVE;
    //本地文件描述符缓存
    private final Map<URL, RandomAccessFile> urlSrcRafCache = new HashMap<>();
    /**
     * Adaptive connect timeout, tuned by response(): each answered request lowers it, each failure
     * raises it.
     */
    private final AtomicInteger connectTimeout = new AtomicInteger(TIMEOUT_MIN);
    /**
     * Adaptive read timeout, tuned by fill(): each finished read lowers it, each IOException
     * raises it.
     */
    private final AtomicInteger readTimeout = new AtomicInteger(TIMEOUT_MIN);
    /**
     * Makes sure onFirst fires at most once, even when several posted progress tasks race.
     */
    private final AtomicInteger firstProgressLock = new AtomicInteger(0);
    public volatile IDownloadCheckHash onCheckHash;
    public volatile IDownloadComplete onComplete;
    public volatile IDownloadFakeInterrupt onInterrupt;
    public volatile IDownloadProgress onProgress;
    public volatile IDownloadSpeed onSpeed;
    public volatile IDownloadFirstProgress onFirst;
    /**
     * Set by startDownload when building or loading the table fails; startSync0 rethrows it after
     * start0 returns.
     */
    public volatile DownloadInfoException doDownloadException;
    /**
     * Once true, urlSrcRaf returns null, so no file handle is opened after the cache has been
     * closed.
     */
    private volatile boolean urlSrcCleaned = false;
    /**
     * Threads currently inside the read loop of fill, so stop() can interrupt blocking reads.
     */
    public final Set<Thread> fillThreads = Collections.synchronizedSet(new HashSet<>());
    /**
     * Set when start0 gives up over too many failures; startSync0 turns it into a NetException.
     */
    public volatile boolean isNetError = false;
    /**
     * Progress on a 0..100000 scale, as onProgress0 clamps it and onLoop treats 50000 as half.
     */
    public final DownloadProgress progress = new DownloadProgress();
    /**
     * Open HTTP connections, all disconnected by disconnect(); a Vector, so pool threads can add
     * to it concurrently.
     */
    private final List<URLConnection> connectionCache = new Vector<>();
    /**
     * Segment table produced by startDownload; null until doDownload returns, which start0's loop
     * allows for.
     */
    private volatile DownloadInfo info = null;
    private volatile long startTime = 0;
    /**
     * Time of the last real disconnect, used to throttle non-forced calls to one every 5000 ms.
     */
    private long lastDisconnectTime = 0;
    /**
     * Counts stop() notifications; each onInterrupt call gets the next value, 1, 2, and so on.
     */
    private final AtomicInteger interruptCount = new AtomicInteger(0);
    /**
     * Highest progress value reported so far, which keeps reported progress from going backwards.
     */
    private volatile long lastProgressValue = 0;
    /**
     * null means no progress has been seen yet, any other value is the first value seen, and -1
     * means onFirst has already fired.
     */
    private volatile Long firstProgressValue = null;
    /**
     * Makes firstDownloadShow log the time to the first stream only once.
     */
    private final AtomicBoolean firstDownload = new AtomicBoolean(false);
    /**
     * Can be replaced by response() on a redirect and rebuilt from urlStr by netFailed(), which is
     * why it is volatile.
     */
    public volatile URL url;
    public volatile String urlStr;
    /**
     * Time of the last counted failure; failures closer together than 64 ms count once.
     */
    private long lastIncrease = 0;

    public DownloadTask(
            IDownloadTaskBuilder builder,
            final URL url,
            final String urlStr,
            final File saveFile,
            final long fileSize,
            final int threadCount,
            final long segSize,
            long outsideLastProgress,
            Long outStartTime,
            final HashCalcTemplate hashCalc,
            final String hashContent,
            final IDownloadQueue downloadQueue,
            String queueTag,
            int queuePriority,
            long downloadTotalSize,
            final IDownloadCheckHash onCheckHash,
            final IDownloadComplete onComplete,
            final IDownloadFakeInterrupt onInterrupt,
            final IDownloadProgress onProgress,
            final IDownloadSpeed onSpeed,
            final IDownloadFirstProgress onFirst
    ) throws FileException {
        this.saveFile = saveFile;
        String digest = HashUtil.SHA1.get(url.getFile());
        this.tempFile = new File(saveFile.getParentFile(), saveFile.getName() + "." + digest + ".meta.tmp.dl");
        try {
            // intern() gives one String instance per path, so two task objects for the same temp
            // file lock on the same monitor in startSync0 and never write it at the same time.
            this.fileLock = tempFile.getCanonicalPath().intern();
        } catch (IOException throwable) {
            throw new FileException(throwable, ERROR_CODE);
        }
        this.url = url;
        this.urlStr = urlStr;
        this.fileSize = new AtomicLong(fileSize);
        this.threadCount = threadCount;
        this.segSize = segSize;
        this.outsideLastProgress = new AtomicLong(outsideLastProgress);
        this.hashCalc = hashCalc;
        this.hashContent = hashContent;
        this.onCheckHash = onCheckHash;
        this.outStartTime = outStartTime;
        this.onComplete = onComplete;
        this.onInterrupt = onInterrupt;
        this.onProgress = onProgress;
        this.onSpeed = onSpeed;
        this.onFirst = onFirst;
        this.queue = (DownloadQueue) downloadQueue;
        this.builder = builder;

        // This task's handle in the queue, used by the queue gate, isCurrent checks and
        // addToQueue.
        this.queueTaskProxy = new DownloadQueueTaskProxy(queueTag, queuePriority, downloadTotalSize, this, builder);
    }

    /**
     * Only above 10 does it shrink the count by a truncated tenth: 25 loses 2 and becomes 23, 11
     * loses 1 and becomes 10, and 10 or less stays put.
     */
    private void decreaseFailedCount() {
        if (netFailedCount.get() > 10) {
            netFailedCount.addAndGet(-(int) (netFailedCount.get() * 0.1));
        }
    }

    /**
     * Throws when the bytes still to download plus a 50 MB reserve reach free space on the data
     * partition. Example: size 200 MB and progress 25000 give curProcess 0.25, so 150 MB + 50 MB =
     * 200 MB is needed, and free space of 200 MB or less throws.
     */
    public void checkDiskStorageEnough(String tag) throws StorageNotEnoughException {
        long fileSize = this.fileSize.get();
        // With no known size yet, the queue's total size is used instead.
        if(fileSize <= 0)fileSize = this.queueTaskProxy.downloadTotalSize;
        long cur = progress.getCurrent();
        // Progress carried in from outside counts when it is ahead of the live value, so a resumed
        // task does not demand space for bytes it already has.
        if(cur < outsideLastProgress.get())cur = outsideLastProgress.get();
        float curProcess = cur * 1.0f / 100000.0f;
        long needDownloadSize = (long) ((1 - curProcess) * fileSize);
        long M = (1024 * 1024);
        long differenceValue = 50 * M;
        needDownloadSize += differenceValue;
        long getInternalMemoryFreeSize = getInternalMemoryFreeSize();
        Timber.Forest.d("<h4xd6d> curProcess:%s, tag:%s, fileSize:%s, needDownloadSize:%s, getInternalMemoryFreeSize:%s", curProcess, tag, fileSize, needDownloadSize, getInternalMemoryFreeSize);
        // -233 is the value getInternalMemoryFreeSize returns when StatFs could not be built; the
        // check is then skipped rather than failed.
        if (getInternalMemoryFreeSize != -233) {
            if (needDownloadSize > 0 && needDownloadSize >= getInternalMemoryFreeSize) {
                throw new StorageNotEnoughException("no enough (" + tag + ") download fileSize=" + fileSize + ", freeSize=" + getInternalMemoryFreeSize, ERROR_CODE);
            }
        }
    }

    /**
     * Free bytes in the data directory, from available blocks times block size.
     */
    private long getInternalMemoryFreeSize() {
        StatFs srr = statFs(Environment.getDataDirectory().getAbsolutePath());
        if (srr == null) return -233;
        long blockSize, blockFreeCount;
        blockSize = srr.getBlockSizeLong();
        blockFreeCount = srr.getAvailableBlocksLong();
        // 单位Byte
        return blockFreeCount * blockSize;
    }

    private static boolean isSameUrl(String url1, String url2) throws InvalidException {
        if (url1 == null) return false;
        if (url2 == null) return false;
        if (url1.equals(url2)) return true;
        if (url1.startsWith("http") && url2.startsWith("http")) {
            try {
                URL url1Obj = new URL(url1);
                URL url2Obj = new URL(url2);
                String tmp = "--!!#!!--";
                url1 = url1.replace(url1Obj.getAuthority(), tmp);
                url2 = url2.replace(url2Obj.getAuthority(), tmp);
                return url1.equals(url2);
            } catch (MalformedURLException e) {
                throw new InvalidException(e, ERROR_CODE);
            }
        }
        return false;
    }

    /**
     * Makes up to `retry` attempts to get a segment table, then starts the workers and returns
     * without waiting for them. With retry 3 a failed truncate or ParseZipEndException tries again
     * at newRetry 2 and 1 and throws FileException at newRetry 0.
     */
    private DownloadInfo doDownload(final RandomAccessFile raf, int retry) throws InvalidException, NetException, RetryException, FileSizeException, BytesException, FileException, InterruptException, StorageNotEnoughException {
        int newRetry = retry - 1;
        if (newRetry < 0) {
            throw new RetryException("doDownload retry", ERROR_CODE);
        }
        DownloadInfo localInfo = tryGetDownloadInfoFromLocalFile(this.tempFile, raf);
        Timber.Forest.i("<h4xd6d> doDownload hasLocalInfo:%s, segmentsSize:%s", localInfo != null, localInfo != null ? localInfo.segments.size() : 0);
        if (null != localInfo) {
            // A table saved for another URL cannot be resumed, so it is dropped and the download
            // starts over.
            if (!isSameUrl(localInfo.url, urlStr)) {
                Timber.Forest.w("<h4xd6d> url is changed, redownload");
                localInfo = null;
            }
        }
        DownloadInfo rst;
        if (null != localInfo) {
            rst = localInfo;
        } else {
            // Starting over: carried-in progress is cleared and the temp file truncated, so stale
            // bytes are never treated as downloaded.
            this.outsideLastProgress.set(0);
            try {
                raf.setLength(0);
            } catch (IOException e) {
                Timber.Forest.e(e, "<h4xd6d>");
                if (newRetry == 0) {
                    throw new FileException("raf setLength error", ERROR_CODE);
                }
                return doDownload(raf, newRetry);
            }
            rst = prepareDownloadInfo(raf);
        }
        //现在是是需要下载的长度和磁盘的可用空间比较，要预留出50M的大小给磁盘，不然会让整个系统变成只读
        checkDiskStorageEnough("do download");
        if (null == rst) {
            throw new NetException("get download base localInfo failed", ERROR_CODE);
        }
        // A table loaded from disk supplies the size when the caller did not give one.
        if (this.fileSize.get() == 0) {
            this.fileSize.set(rst.baseFileSize);
        }
        try {
            // Hook for subclasses; throwing ParseZipEndException restarts the whole attempt with
            // one less retry.
            beforeDownload(rst, raf);
        } catch (ParseZipEndException e) {
            Timber.Forest.e(e, "<h4xd6d>");
            if (newRetry == 0) {
                throw new FileException("parse zip end error", ERROR_CODE);
            }
            return doDownload(raf, newRetry);
        }
        downloadAll(rst, raf);
        return rst;
    }

    /**
     * Starts threadCount workers. Each one loops taking a segment from info.alloc() and requesting
     * its missing range, and ends when status leaves ACTIVE or alloc returns null.
     */
    private void downloadAll(final DownloadInfo info, final RandomAccessFile raf) {
        // Sets the INIT and FAKE parts of the progress to full before any real bytes arrive.
        progress.setPercent(DownloadProgress.Type.INIT, 1);
        progress.setPercent(DownloadProgress.Type.FAKE, 1);
        // asyncExec bumps the active-thread counter before each worker is queued, and this runs
        // inside startDownload, whose own count is still held, so start0's wait loop cannot see
        // zero in between.
        for (int i = 0; i < threadCount; i++) {
            asyncExec(() -> {
                DownloadInfo.SegInfo info1 = null;

                while (true) {
                    if (status != Status.ACTIVE) {
                        return;
                    }
                    try {
                        info1 = info.alloc();
                        if (null == info1) {
                            return;
                        }
                        URLConnection connection = openUrl();
                        // Asks only for the bytes still missing, with an inclusive end. Example:
                        // begin 0, end 1048576, 4096 already downloaded gives bytes=4096-1048575.
                        connection.setRequestProperty("Range", "bytes=" + (info1.begin + info1.downloaded.get()) + "-" + (info1.end - 1));
                        int response = response(connection);
                        // Only 206 Partial Content is accepted; any other code, including 200 with
                        // the full body, is counted as a failure and the loop moves on to the next
                        // alloc.
                        if (response == 206) {
                            download(info1, connection, raf);
                        } else {
                            increaseFailedCount();
                        }
                    } catch (Throwable t) {
                        Timber.Forest.e(t, "<h4xd6d>");
                    } finally {
                        // The segment is handed back through inactive whether the attempt
                        // finished, failed or threw.
                        info.inactive(info1);
                    }
                }
            });
        }
    }

    private void firstDownloadShow() {
        if (firstDownload.compareAndSet(false, true)) {
            Timber.Forest.i("<h4xd6d> first stream %s", System.currentTimeMillis() - startTime);
        }
    }

    /**
     * Counts a failure, but at most once per 64 ms, so a burst of workers failing together counts
     * about once.
     */
    private void increaseFailedCount() {
        if (System.currentTimeMillis() - lastIncrease < 64) {
            return;
        }
        lastIncrease = System.currentTimeMillis();
        netFailedCount.incrementAndGet();
    }

    /**
     * Builds a connection using whichever timeouts are larger, the ones passed in or the adaptive
     * ones. file URLs get a FileURLConnection over a cached read-only handle; others get an HTTP
     * GET connection that is also recorded for disconnect(). IOException becomes NetException.
     */
    private URLConnection openUrl(int connectTimeout, int readTimeout) throws NetException, InterruptException {
        try {
            long beginOpen = System.currentTimeMillis();
            checkInterrupt();
            int L = this.connectTimeout.get();
            if (L > connectTimeout) connectTimeout = L;

            L = this.readTimeout.get();
            if (L > readTimeout) readTimeout = L;

            // file URLs skip HTTP entirely and read from the local file handed out by urlSrcRaf.
            if (url.getProtocol().equals("file")) {
                return new FileURLConnection(this.url, urlSrcRaf(this.url));
            }
            HttpURLConnection connection = (HttpURLConnection) this.url.openConnection();
            checkInterrupt();
            // The connection is recorded through asyncExec, so the active-thread counter also
            // covers this small task.
            asyncExec(() -> {
                connectionCache.add(connection);
            });
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            long costOpen = System.currentTimeMillis() - beginOpen;
            if (costOpen > 200) {
                Timber.Forest.w("<h4xd6d> openUrl cost:%s", costOpen);
            }
            return connection;
        } catch (IOException e) {
            throw new NetException(e, ERROR_CODE);
        }
    }

    private URLConnection openUrl() throws NetException, InterruptException {
        return openUrl(connectTimeout.get(), readTimeout.get());
    }

    /**
     * Used for the size probe: the read timeout is 1.5 times the given connect timeout, 8000
     * becoming 12000.
     */
    public URLConnection openUrl(int connectTimeout) throws NetException, InterruptException {
        return openUrl(connectTimeout, (int) (connectTimeout * 1.5));
    }

    /**
     * Opens at most one read-only handle per file URL and reuses it; returns null for null or
     * non-file URLs and after startSync0 has closed the cache.
     */
    public RandomAccessFile urlSrcRaf(URL url) throws FileNotFoundException {
        if (url == null) return null;
        if (!url.getProtocol().equals("file")) return null;
        synchronized (this.urlSrcRafCache) {
            if (urlSrcCleaned) return null;
            if (!urlSrcRafCache.containsKey(url)) {
                urlSrcRafCache.put(url, new RandomAccessFile(new File(url.getFile()), "r"));
            }
            return urlSrcRafCache.get(url);
        }
    }

    @Override
    public final void startAsync() {
        // Runs startSync on the shared pool and returns at once.
        async.execute(this::startSync);
    }

    /**
     * Called once per 64 ms poll of start0. It recomputes REAL progress as downloaded bytes over
     * the total of all segment lengths, nudges FAKE progress forward while the value stalls, and
     * reports the result. It does nothing once status is DEAD or INTERRUPT.
     */
    public void onLoop(long consumeTime/*ms*/, long sleepMS, int loopCount, DownloadInfo info) throws FileException, StorageNotEnoughException {
        if (status == Status.ACTIVE || status == Status.INACTIVE) {
            long bytes = 0, fileSize = 0;
            if (info != null) {
                // Example: two segments of 1000 bytes with 1000 and 500 downloaded give REAL =
                // 1500 / 2000 = 0.75.
                for (DownloadInfo.SegInfo seg : info.segments) {
                    fileSize += seg.end - seg.begin;
                    bytes += seg.downloaded.get();
                }
                progress.setPercent(DownloadProgress.Type.REAL, 1d * bytes / fileSize);
            }
            bytes = progress.getCurrent();

            final long prio = this.lastProgressValue;
            final long cur = bytes;

            // While progress has not moved since the last report, FAKE is set from elapsed loops:
            // 100 loops × 64 ms / 10 = 640.
            if (cur == prio) { //假进度
                progress.set(DownloadProgress.Type.FAKE, loopCount * sleepMS / 10);
            }
            if (bytes > 100000L / 2) { //50%
                progress.setPercent(DownloadProgress.Type.FAKE, 1);
            }
            onProgress(bytes);
        }
    }

    /**
     * Never reports less than the carried-in progress, and otherwise never less than the last
     * reported value, so the listener sees a value that does not go down.
     */
    private void onProgress(long cur) {
        if (cur < outsideLastProgress.get()) {
            cur = outsideLastProgress.get();
        } else {
            if (cur < lastProgressValue) {
                cur = lastProgressValue;
            }
            lastProgressValue = cur;
        }
        onProgress0(cur);
    }

    /**
     * Posts the report to the pool, clamped to 100000, and only while status is ACTIVE or
     * INACTIVE; exceptions from the listeners are caught and printed.
     */
    private void onProgress0(long cur) {
        final long curProgress = cur;
        async.execute(() -> {
            long progress = curProgress;
            if (progress > 100000L) progress = 100000L;
            try {
                if (status == Status.ACTIVE || status == Status.INACTIVE) {
                    // The first value is only recorded. The first later value strictly above it
                    // fires onFirst with the time since outStartTime or startTime, and -1 then
                    // turns this branch off.
                    if (firstProgressValue == null) {
                        //当下载的值第一次被赋值时，并不马上发射回调
                        firstProgressValue = progress;
                    } else if (firstProgressValue != -1 && progress > firstProgressValue) {
                        int lockCount = firstProgressLock.incrementAndGet();
                        if (lockCount == 1) {
                            Long outStart = outStartTime == null ? startTime : outStartTime;
                            long startCost = System.currentTimeMillis() - outStart;
                            Timber.Forest.i("<h4xd6d> first progress %s last %s curr %s", startCost, firstProgressValue, progress);
                            onFirst.on(startCost);
                            firstProgressValue = (long) -1;
                        }
                    }
                    onProgress.on(100000L, progress);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Returns null for an empty path or when StatFs cannot read it, and the caller treats null as
     * unknown free space.
     */
    private StatFs statFs(String path) {
        if (TextUtils.isEmpty(path)) return null;
        try {
            return new StatFs(path);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the temp file, runs startDownload on the pool and polls until every counted worker has
     * ended, the task is interrupted, the queue moves on, the table is complete or failures exceed
     * the limit. It then saves the table one last time and returns it, which may be null.
     */
    private DownloadInfo start0() throws FileException, StorageNotEnoughException {
        if (!FileUtil.preWrite(tempFile)) {
            throw new FileException("pre write failed: " + tempFile, ERROR_CODE);
        }
        try {
            try (RandomAccessFile raf = IOUtil.raf(this.tempFile, "rw")) {
                // Counted before the task is queued, so the loop below cannot see zero before
                // startDownload has even begun.
                activeDownloadAsyncThreadCount.incrementAndGet();
                async.execute(() -> startDownload(raf));
                int loopCount = 0;
                long loopStart = System.currentTimeMillis();
                try {
                    // isNeedStopForQueue calls stop() when this task is no longer the queue's
                    // current one, so leaving here also interrupts the workers.
                    while (activeDownloadAsyncThreadCount.get() > 0 && status != Status.INTERRUPT && !isNeedStopForQueue()) {
                        DownloadInfo curInfo = this.info;
                        loopCount++;
                        if (curInfo != null) {
                            if (loopCount % 8 == 0) {
                                //每500ms右存储一次
                                curInfo.syncFile(raf, fileSize.get());
                            }
                            if (curInfo.isComplete()) break;
                        }
                        // Example: with 4 threads, the 129th counted failure marks a network error
                        // and ends polling; an INTERRUPT already set is kept rather than
                        // overwritten by DEAD.
                        if (netFailedCount.get() > threadCount * 32) {
                            this.isNetError = true;
                            if (status != Status.INTERRUPT) status = Status.DEAD;
                            break;
                        }
                        onLoop(System.currentTimeMillis() - loopStart, 64, loopCount, curInfo);
                        sleep(64);
                    }
                    // One more progress update after the loop, so the state at exit is reported
                    // even when the loop left early.
                    onLoop(System.currentTimeMillis() - loopStart, 64, loopCount, this.info);
                    if (this.info != null && this.info.isComplete()) {
                        // A complete table forces a report of exactly 100000.
                        onProgress0(100000L);
                    }
                    // Waits until all workers and helper tasks have stopped writing before the
                    // finally block saves the table and the file is closed.
                    while (activeDownloadAsyncThreadCount.get() > 0) {
                        sleep(16);
                    }
                } finally {
                    DownloadInfo curInfo = this.info;
                    if (curInfo != null) {
                        curInfo.syncFile(raf, fileSize.get());
                    }
                }
                return this.info;
            }
        } catch (IOException e) {
            throw new FileException(e, ERROR_CODE);
        }
    }

    /**
     * Sleeps and swallows any interruption, so the thread's interrupt flag is not restored.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Interrupts every live thread in fillThreads, which makes blocked reads in fill fail or end;
     * errors while iterating are printed, not thrown.
     */
    private void doInterruptFillThreads() {
        try {
            synchronized (fillThreads) {
                for (Thread td : fillThreads) {
                    if (td.isAlive()) {
                        td.interrupt();
                        Timber.Forest.i("<h4xd6d> interrupt thread %s %s", td.getId(), td.getName());
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Runs doDownload with 3 attempts and stores any failure in doDownloadException for
     * startSync0. The finally decrement releases the count start0 took, which lets its wait loop
     * end.
     */
    private void startDownload(RandomAccessFile raf) {
        try {
            info = doDownload(raf, 3);
            if (info == null) {
                doDownloadException = new DownloadInfoException("info is null", ERROR_CODE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Timber.Forest.e(e, "<h4xd6d>");
            if (e instanceof __ErrorCodeException__) {
                doDownloadException = new DownloadInfoException(((__ErrorCodeException__) e).errorReason() + ":" + e.getMessage(), ERROR_CODE);
            } else {
                doDownloadException = new DownloadInfoException(e.getClass().getSimpleName() + ":" + e.getMessage(), ERROR_CODE);
            }
        } finally {
            activeDownloadAsyncThreadCount.decrementAndGet();
        }
    }

    /**
     * Rebuilds url from urlStr, which may hold a redirect target set by response(), and keeps the
     * old URL if parsing fails. Then it counts a failure and asks for a throttled disconnect.
     */
    private void netFailed() {
        URL src = url;
        //流程到这里为网络操作失败后的补救
        try {
            this.url = new URL(urlStr);
            Timber.Forest.i("<h4xd6d> net failed and set new url");
        } catch (Throwable ignore) {
            if (src != null) this.url = src;
        }
        increaseFailedCount();
        disconnect(false);
    }

    /**
     * The whole run for one task. Only an INACTIVE task proceeds, so a second start on the same
     * object returns at once. Every path ends with status DEAD, connections force-closed and
     * cached file handles closed.
     */
    private void startSync0() {
        Cleanup.startup();
        synchronized (fileLock) {
            if (this.status != Status.INACTIVE) {
                return;
            }
            try {
                try {
                    // A task that is no longer current in its queue fails before doing any work.
                    if (isNeedStopForQueue()) {
                        throw new InterruptException("may interrupted by queue for " + this.urlStr, ERROR_CODE);
                    }
                    this.status = Status.ACTIVE;
                    this.startTime = System.currentTimeMillis();
                    Timber.Forest.i("<h4xd6d> download start for threadCount:%s segSize:%s urlStr:%s tempFile:%s", threadCount, segSize, urlStr, tempFile);
                    checkDiskStorageEnough("start0 before");
                    DownloadInfo downloadInfo = start0();
                    // The checks run in this order, so an interrupt wins over every other outcome
                    // and a network error wins over DEAD.
                    if (this.status == Status.INTERRUPT) throw new InterruptException("interrupt", ERROR_CODE);
                    if (this.status == Status.REBUILD_TASK_ERROR) throw new ZipRebuildException("file: " + saveFile, ERROR_CODE);
                    if (this.status == Status.CHUNK_FILE_ERROR) throw new ChunkFileException("file: " + this.saveFile, ERROR_CODE);
                    if (this.status == Status.INACTIVE) throw new InactiveStatusException("inactive", ERROR_CODE);
                    if (this.isNetError) throw new NetException("net error " + this.urlStr, ERROR_CODE);
                    if (this.status == Status.DEAD) throw new DeadStatusException("dead", ERROR_CODE);
                    if (this.status != Status.ACTIVE) {
                        throw new UnexpectedStatusException(this.status.name(), ERROR_CODE);
                    }
                    // Failures from the background startDownload surface here, after the status
                    // checks.
                    if (doDownloadException != null) {
                        Timber.Forest.w("<h4xd6d> info error");
                        throw doDownloadException;
                    }
                    checkDiskStorageEnough("info null before");
                    if (downloadInfo == null) throw new DownloadInfoException("info", ERROR_CODE);
                    Timber.Forest.i("<h4xd6d> download for %s %s complete with %s ms", urlStr, tempFile, System.currentTimeMillis() - startTime);
                    if (!downloadInfo.isComplete()) {
                        throw new InterruptException("may interrupted for " + urlStr, ERROR_CODE);
                    }
                    // The hash covers bytes 0 to fileSize; onCheckHash sees both values before a
                    // mismatch throws.
                    if (this.hashCalc != null) {
                        String hash = this.hashCalc.getLower(this.tempFile, 0, fileSize.get());
                        this.onCheckHash.on(hash, this.hashContent);
                        if (!hash.equals(this.hashContent))
                            throw new InvalidException("check hash error: get " + hash + ", excepted " + this.hashContent, ERROR_CODE);
                        Timber.Forest.i("<h4xd6d> check file hash OK %s %s", tempFile, hash);
                    }
                    try {
                        // The temp file is cut or extended to the exact size before the rename,
                        // since segments and the saved table may leave it a different length.
                        if (IOUtil.setFileSize(tempFile, fileSize.get())) { //保证输出文件大小
                            if (!tempFile.renameTo(saveFile)) {
                                Timber.Forest.w("<h4xd6d> finally rename file failed %s -> %s", tempFile, saveFile);
                                throw new FileException("rename failed: " + tempFile + " -> " + saveFile, ERROR_CODE);
                            }
                        } else {
                            throw new FileException("set file size failed: " + tempFile, ERROR_CODE);
                        }
                    } catch (IOException e) {
                        throw new FileException(e, ERROR_CODE);
                    }
                    onComplete(true, false, null, 0);
                } catch (__ErrorCodeException__ e) {
                    e.printStackTrace();
                    Timber.Forest.e(e, "<h4xd6d>");
                    // Every error-code failure becomes one onComplete call, and isInterrupt is
                    // true only when stop() set the status.
                    onComplete(false, this.status == Status.INTERRUPT, e, e.getCode());
                }
            } finally {
                this.status = Status.DEAD;
                disconnect(true);
                synchronized (this.urlSrcRafCache) {
                    for (RandomAccessFile v : this.urlSrcRafCache.values()) {
                        LazyUtil.close(v);
                    }
                    this.urlSrcCleaned = true;
                }
            }
        }
    }

    /**
     * Deletes the temp file; handed to onComplete so the caller decides whether partial data is
     * dropped.
     */
    public void cleanupTempFile() {
        FileUtil.delete(this.tempFile);
    }

    /**
     * Sets INTERRUPT and silences progress at once, then interrupts reading threads and notifies
     * onInterrupt on the pool, so the caller never blocks on either.
     */
    @Override
    public final void stop() {
        this.status = Status.INTERRUPT;
        this.onProgress = EMPTY_PROGRESS;
        async.execute(() -> doInterruptFillThreads());
        async.execute(() -> doNotifyInterrupt());
    }

    private void doNotifyInterrupt() {
        try {
            this.onInterrupt.on(interruptCount.incrementAndGet());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread for the whole download; any throwable is logged, not thrown.
     */
    @Override
    public final void startSync() {
        try {
            queueCheckWrap(this::startSync0);
        } catch (Throwable throwable) {
            Timber.Forest.e(throwable, "<h4xd6d>");
        }
    }

    /**
     * When a queue exists, the callback runs only if onStartTask allows it; after running,
     * onStopTask is always called, and its errors are logged.
     */
    private void queueCheckWrap(Runnable callback) {
        if (null != this.queue) {
            boolean canDownload = this.queue.onStartTask(this.queueTaskProxy);
            if (!canDownload) return;
        }
        //下载开始
        Timber.Forest.w("<h4xd6d> 下载监听----queueCheckWrap执行了----" + this.queue);
        try {
            callback.run();
        } finally {
            try {
                if (null != this.queue) {
                    this.queue.onStopTask(this.queueTaskProxy);
                }
            } catch (Throwable throwable) {
                Timber.Forest.e(throwable, "<h4xd6d>");
            }
        }
    }

    /**
     * Hands this task's proxy to the queue; does nothing without a queue, and logs any error.
     */
    @Override
    public final void addToQueue() {
        try {
            if (null != this.queue) {
                this.queue.addToQueue(this.queueTaskProxy);
            }
        } catch (Throwable throwable) {
            Timber.Forest.e(throwable, "<h4xd6d>");
        }
    }

    /**
     * Has a side effect: losing the queue's current slot calls stop() before returning true.
     */
    private boolean isNeedStopForQueue() {
        if (this.queue == null) return false;
        if (!this.queue.isCurrent(this.queueTaskProxy)) {
            this.stop();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets beforeComplete run first; if it throws, the listener gets one failure carrying a
     * BeforeCompleteException instead of the original result.
     */
    private void onComplete(boolean success, boolean isInterrupt, Throwable th, long code) {
        try {
            beforeComplete(success, isInterrupt, th, code);
            onComplete.on(success, isInterrupt, th, code, this::cleanupTempFile);
        } catch (Throwable throwable) {
            BeforeCompleteException e = new BeforeCompleteException(throwable, ERROR_CODE);
            onComplete.on(false, isInterrupt, e, e.getCode(), this::cleanupTempFile);
        }
    }

    /**
     * Hook called by fill with each byte count written; does nothing here.
     */
    public void addCurrentBytes(long currentBytes) {
    }

    /**
     * Hook run just before the complete listener; an exception from it turns the result into a
     * failure.
     */
    public void beforeComplete(boolean success, boolean isInterrupt, Throwable th, long code) {
    }

    /**
     * Hook run after the table is ready and before the workers start; ParseZipEndException makes
     * doDownload retry.
     */
    public void beforeDownload(DownloadInfo info, RandomAccessFile raf) throws ParseZipEndException {
    }

    /**
     * Moves the other task's listeners onto this one, so its caller gets this task's events; a
     * null task is ignored.
     */
    public void replaceFrom(final DownloadTask task) {
        if (task == null) return;
        this.onProgress = task.onProgress;
        this.onInterrupt = task.onInterrupt;
        this.onComplete = task.onComplete;
        this.onCheckHash = task.onCheckHash;
        this.onSpeed = task.onSpeed;
        this.onFirst = task.onFirst;
        Timber.Forest.i("<h4xd6d> callback replaced from %s to %s", this, task);
    }

    /**
     * Counts the task as active before submitting it and uncounts it in finally, so start0 waits
     * for it; throwables are logged, not passed on.
     */
    public void asyncExec(IRunner runnable) {
        activeDownloadAsyncThreadCount.incrementAndGet();
        async.execute(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                t.printStackTrace();
                Timber.Forest.e(t, "<h4xd6d>");
            } finally {
                activeDownloadAsyncThreadCount.decrementAndGet();
            }
        });
    }

    /**
     * Throws InterruptException once stop() has set INTERRUPT.
     */
    public void checkInterrupt() throws InterruptException {
        if (this.status == Status.INTERRUPT) throw new InterruptException(ERROR_CODE);
    }

    /**
     * Same as the full fill, but with retry 0 and a build() that returns null, so the first
     * IOException becomes NetException without reconnecting.
     */
    public void fill(RandomAccessFile raf, long begin, long size, URLConnection connection, final IInputStreamBuff inputStreamBuff, final IDecodeInputStreamBuff decodeBuff) throws NetException, InterruptException {
        FillCache cache = new FillCache() {
            @Override
            public URLConnection build() {
                return null;
            }
        };
        cache.retry = 0;
        fill(raf, begin, size, connection, inputStreamBuff, decodeBuff, cache);
    }

    /**
     * Rethrows an InterruptException as it is; for any other error it still throws if the task has
     * been stopped.
     */
    public void checkInterrupt(__ErrorCodeException__ throwable) throws InterruptException {
        if (throwable instanceof InterruptException) {
            throw (InterruptException) throwable;
        }
        checkInterrupt();
    }

    /**
     * Copies the connection's body into the temp file from begin + bytesComplete onward. On
     * IOException it raises the read timeout, records a network failure and, while cache.retry >
     * 0, opens a new connection with cache.build() and calls itself again, so bytes already
     * written are not fetched twice.
     */
    public void fill(RandomAccessFile raf, long begin, long size, URLConnection connection, final IInputStreamBuff inputStreamBuff, final IDecodeInputStreamBuff decodeBuff, final FillCache cache) throws NetException, InterruptException {
        InputStream in = null;

        try {
            try {
                // bytesComplete carries over between retries, which is what makes the restart
                // resume mid-range.
                final long pos = begin + cache.bytesComplete;
                firstDownloadShow();

                // A local file is copied in a single call, and the progress callback then gets the
                // whole size with a null buffer.
                if (connection instanceof FileURLConnection) {
                    FileURLConnection fileIn = (FileURLConnection) connection;
                    fileIn.copyTo(raf);
                    addCurrentBytes(size);
                    inputStreamBuff.on((int) size, null);
                } else {
                    MappedByteBuffer writeBuff = null;
                    try {
                        // The file region [pos, pos + size) is memory-mapped and bytes go straight
                        // into it.
                        writeBuff = IOUtil.map(raf, pos, size);
                        in = connection.getInputStream();
                        byte[] buff = new byte[BUFF_SIZE];

                        // Registering the thread lets stop() interrupt it during a blocking read.
                        fillThreads.add(Thread.currentThread());
                        long cp = pos;
                        while (true) {
                            int len = in.read(buff);
                            // Ends on end of stream or once the task is no longer ACTIVE, so a
                            // stopped task writes nothing further.
                            if (len == -1 || this.status != Status.ACTIVE) {
                                break;
                            }
                            checkInterrupt();
                            decodeBuff.on(len, buff, cp);
                            cp += len;
                            try {
                                writeBuff.put(buff, 0, len);
                            } catch (Throwable t) {
                                t.printStackTrace();
                                throw new RuntimeException(connection.getClass() + " p: " + cp + " len = " + len + " b: " + pos + " sz: " + size, t);
                            }
                            addCurrentBytes(len);
                            cache.bytesComplete += len;
                            // A true return from the callback stops reading, for example when
                            // download() sees its segment full.
                            if (inputStreamBuff.on(len, buff)) break;
                            checkInterrupt();
                        }
                    } finally {
                        fillThreads.remove(Thread.currentThread());
                        IOUtil.release(writeBuff);
                    }
                }
                // A finished read lowers the read timeout by 1280 ms, not below 4000; an
                // IOException below raises it by 4096, up to 16000.
                readTimeout.set(Math.max(readTimeout.get() - 1280, TIMEOUT_MIN));
                decreaseFailedCount();
            } catch (IOException e) {
                readTimeout.set(Math.min(readTimeout.get() + 4096, TIMEOUT_MAX));
                netFailed();
                if (cache.retry > 0) {
                    cache.retry--;
                    connection = cache.build();
                    fill(raf, begin, size, connection, inputStreamBuff, decodeBuff, cache);
                } else {
                    throw new NetException(e, ERROR_CODE);
                }
            }
        } finally {
            LazyUtil.close(in);
        }
    }

    /**
     * Returns the status code and lowers connectTimeout on any answer. A redirect to http or https
     * switches url and urlStr to the Location and still fails with an IOException, so the caller
     * counts a failure and the next openUrl goes to the new target. Any IOException raises
     * connectTimeout and calls netFailed before being thrown as NetException.
     */
    public int response(URLConnection connection) throws NetException {
        int response = 0;
        try {
            if (connection instanceof HttpURLConnection) {
                long responseStart = System.currentTimeMillis();
                HttpURLConnection httpConnection = (HttpURLConnection) connection;
                response = httpConnection.getResponseCode();
                this.connectTimeout.set(Math.max(this.connectTimeout.get() - 1280, TIMEOUT_MIN));
                if (REDIRECT_CODES.contains(response)) {
                    String loc = httpConnection.getHeaderField("Location");
                    URL target = new URL(loc);
                    String protocol = target.getProtocol();
                    // Redirects to any other scheme are refused and leave url unchanged.
                    if (!"http".equals(protocol) && !"https".equals(protocol)) {
                        throw new IOException("unsupported redirect " + response + " to protocol " + protocol);
                    }
                    urlStr = loc;
                    url = target;
                    throw new IOException("redirect " + response);
                }
                long responseCost = System.currentTimeMillis() - responseStart;
                Timber.Forest.i("<h4xd6d> response cost:%s", responseCost);
            } else if (connection instanceof FileURLConnection) {
                response = ((FileURLConnection) connection).getResponseCode();
                this.connectTimeout.set(Math.max(this.connectTimeout.get() - 1280, TIMEOUT_MIN));
            } else {
                throw new IOException("invalid connection type of " + connection.getClass());
            }
        } catch (IOException e) {
            this.connectTimeout.set(Math.min(this.connectTimeout.get() + 4096, TIMEOUT_MAX));
            netFailed();
            throw new NetException(e, ERROR_CODE);
        }
        return response;
    }

    /**
     * Disconnects and forgets every recorded HTTP connection. Without force it does nothing within
     * 5000 ms of the last time, which keeps bursts of failures from closing connections over and
     * over; per-connection errors are ignored.
     */
    public void disconnect(boolean force) {
        synchronized (connectionCache) {
            try {
                if (!force && (System.currentTimeMillis() - lastDisconnectTime) < 5000) {
                    return;
                }
                lastDisconnectTime = System.currentTimeMillis();
                for (URLConnection connection : connectionCache) {
                    try {
                        if (connection instanceof HttpURLConnection) {
                            ((HttpURLConnection) connection).disconnect();
                        }
                    } catch (Throwable ignore) {
                    }
                }
                connectionCache.clear();
            } catch (Throwable t) {
                Timber.Forest.e(t, "<h4xd6d>");
            }
        }
    }

    /**
     * Overridable way to load a saved segment table for resuming; null means there is nothing to
     * resume.
     */
    public DownloadInfo tryGetDownloadInfoFromLocalFile(File tempFile, RandomAccessFile raf) {
        return DownloadInfo.tryGetFrom(tempFile, raf);
    }

    /**
     * With no known size, the server is probed first, up to 3 attempts; otherwise a fresh table is
     * built from the size given.
     */
    public DownloadInfo prepareDownloadInfo(RandomAccessFile raf) throws BytesException, FileException, RetryException, FileSizeException, InterruptException {
        DownloadInfo rst;
        if (fileSize.get() <= 0) {
            rst = getDownloadInfoWithoutSizeInfo(raf, 3);
        } else {
            rst = getDownloadInfoFromMe(raf);
        }
        return rst;
    }

    /**
     * Builds a new table from urlStr, fileSize and segSize and prepares raf with it; throws
     * FileSizeException when the size is still 0 or less.
     */
    public DownloadInfo getDownloadInfoFromMe(RandomAccessFile raf) throws BytesException, FileException, FileSizeException {
        DownloadInfo rst;
        long fileSize = this.fileSize.get();
        if (fileSize <= 0) {
            throw new FileSizeException("file size 0", ERROR_CODE);
        } else {
            rst = DownloadInfo.initFrom(urlStr, fileSize, segSize).initFile(raf, fileSize, true);
        }
        return rst;
    }

    /**
     * Downloads one segment from where it stopped to its end, advancing seg.downloaded as bytes
     * arrive.
     */
    public void download(final DownloadInfo.SegInfo seg, URLConnection connection, RandomAccessFile raf) throws NetException, InterruptException {
        final long begin = seg.begin;
        final long pos = begin + seg.downloaded.get();
        final long size = seg.end - pos;
        final long segSizeLocal = seg.end - seg.begin;
        // Example: a 1000-byte segment with 900 done and a 1024-byte read gives 1924, so
        // downloaded is capped at 1000 and reading stops.
        fill(raf, pos, size, connection, (len, bits) -> {
            long cp = seg.downloaded.get() + len;
            if (cp >= segSizeLocal) {
                seg.downloaded.set(segSizeLocal);
                return true;
            } else {
                seg.downloaded.set(cp);
                return false;
            }
        }, getDecodeHandler());
    }

    /**
     * Overridable; the default leaves bytes unchanged.
     */
    public IDecodeInputStreamBuff getDecodeHandler() {
        return DO_NOT_DECODE;
    }

    /**
     * Probes the server with a plain GET to learn the size, with up to `retry` attempts: 3 gives
     * newRetry 2, 1 and 0, then RetryException. Error-code failures wait (4 - newRetry) * 4 ms,
     * that is 8, 12 and 16 ms, before the next try. A non-200 answer returns null without
     * retrying.
     */
    public DownloadInfo getDownloadInfoWithoutSizeInfo(final RandomAccessFile raf, int retry) throws RetryException {
        int newRetry = retry - 1;
        if (newRetry < 0) throw new RetryException(urlStr, ERROR_CODE);
        try {
            URLConnection connection = openUrl(FIRST_TIMEOUT);
            int responseCode = response(connection);
            // The size comes from Content-Length; the long form is used on API level N and above.
            if (responseCode == 200) {
                final long contentLength = connection instanceof FileURLConnection ? ((FileURLConnection) connection).getContentLengthLong()
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? connection.getContentLengthLong() : connection.getContentLength();
                this.fileSize.set(contentLength);
                DownloadInfo info = getDownloadInfoFromMe(raf);
                // The open 200 response already streams the file from byte 0, so the segment
                // starting at 0 is claimed with forceActive and fed from this connection instead
                // of being requested again.
                for (final DownloadInfo.SegInfo seg : info.segments) {
                    if (seg.begin == 0) {
                        final DownloadInfo info1 = info;
                        info.forceActive(seg);
                        asyncExec(() -> {
                            try {
                                download(seg, connection, raf);
                            } finally {
                                info1.inactive(seg);
                            }
                        });
                        break;
                    }
                }
                return info;
            } else {
                Timber.Forest.w("<h4xd6d> request %s with response code %s", url, responseCode);
                return null;
            }
        } catch (__ErrorCodeException__ e) {
            Timber.Forest.e(e, "<h4xd6d>");
            sleep((4 - newRetry) * 4);
            return getDownloadInfoWithoutSizeInfo(raf, newRetry);
        }
    }

    /**
     * Body of the progress listener that stop() installs: the values go nowhere.
     */
    public static void ignoreSpeed(long total, long current) {
    }

    /**
     * Like Runnable but allowed to throw any Throwable, which asyncExec catches and logs.
     */
    public interface IRunner {
        void run() throws Throwable;
    }

    /**
     * Called after each chunk is written; returning true stops the read loop.
     */
    public interface IInputStreamBuff {
        boolean on(int len, byte[] buff);
    }

    /**
     * Sees each chunk and its file offset before it is written to the mapped region.
     */
    public interface IDecodeInputStreamBuff {
        void on(int len, byte[] buff, long positionInFile);
    }

    /**
     * Adds nothing to DownloadTaskBuilder; it only gives the builder a name nested in this class.
     */
    public static class Builder extends DownloadTaskBuilder {
    }

    /**
     * Life cycle: INACTIVE until startSync0 sets ACTIVE, then INTERRUPT from stop() or DEAD from
     * start0 or the final cleanup; startSync0 turns each end state into its own exception.
     */
    public enum Status {
        INACTIVE,
        ACTIVE,
        DEAD,
        INTERRUPT,
        REBUILD_TASK_ERROR,
        CHUNK_FILE_ERROR
    }

    /**
     * Per-call retry state for fill: build() supplies a fresh connection for each retry.
     */
    public abstract static class FillCache {
        public int retryMax = 5;
        /**
         * Retries left; decremented before each reconnect, so 5 allows six reads in all.
         */
        public int retry = retryMax;
        /**
         * Bytes already written during this fill, added to begin so a retry resumes where the last
         * read stopped.
         */
        public int bytesComplete = 0;

        public abstract URLConnection build() throws NetException, InterruptException;
    }
}
