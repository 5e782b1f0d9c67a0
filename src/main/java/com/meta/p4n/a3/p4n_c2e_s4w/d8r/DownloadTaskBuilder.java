/*
 * Collects the settings for one download and creates a DownloadTask from them. Setters clamp
 * numbers to safe floors or ranges and turn null callbacks back into no-ops, except the speed
 * callback. build checks the save file before parsing the URL, so a missing file is reported
 * first. Queue settings apply only when a non-empty key is given. Every exception raised here
 * carries ERROR_CODE.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashCalcTemplate;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NotExistsException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NullException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;

/**
 * 下载一个任务的快速便捷创建器
 */
public class DownloadTaskBuilder implements IDownloadTaskBuilder {

    /**
     * Floor for segSize(): 64 × 1024 = 65536.
     */
    private static final long MIN_SEG_SIZE = 1024 * 64;
    public static final long DEFAULT_SEG_SIZE = 1024 * 768;
    public static final int DEFAULT_THREAD_COUNT = 3;
    /**
     * Floor for threadCount(), so at least one thread is requested.
     */
    private static final int MIN_THREAD_COUNT = 1;
    public static final long ERROR_CODE = 0x02;

    public volatile String url = null;
    public volatile int threadCount = DEFAULT_THREAD_COUNT;
    public volatile long segSize = DEFAULT_SEG_SIZE;

    public volatile File saveFile = null;
    /**
     * Set by lastProgress() on a 0–100000 scale.
     */
    public volatile long lastProgress = 0;
    /**
     * Never negative when set through fileSize().
     */
    public volatile long fileSize = 0;

    public volatile HashCalcTemplate hashCalc = null;
    public volatile String hashContent = null;

    /**
     * Stays null unless setStatistics is called.
     */
    public volatile Long startTimeMs = null;

    // 回调的默认值都不做任何事情
    public volatile IDownloadCheckHash onCheckHash = (first, second) -> {};
    public volatile IDownloadComplete onComplete = (first, second, error, value, cleanup) -> {};
    public volatile IDownloadFakeInterrupt onInterrupt = code -> {};
    public volatile IDownloadProgress onProgress = (current, total) -> {};
    // 这个没有默认值
    public volatile IDownloadSpeed onSpeed = null;
    // 第一次有效的进度
    public volatile IDownloadFirstProgress onFirstProgress = value -> {};

    // 是否和其他的排队
    public volatile IDownloadQueue queue = null;
    /**
     * These keep their defaults unless setQueue receives a non-empty key.
     */
    public volatile String queueOnlyKey = null;
    public volatile int queuePriority = 0;
    public volatile long downloadTotalSize = 0;

    /**
     * Read through DownloadQueueTaskProxy.getTag and passed to the queue's status callback.
     */
    public Object tag = null;

    @Override
    public IDownloadTask build() throws FileException, NullException, InvalidException {

        checkSaveFile();

        try {
            // An IOException here, including the MalformedURLException from an unparsable url, is
            // rethrown as InvalidException.
            return new DownloadTask(this, new URL(url), url, saveFile, fileSize, threadCount, segSize,
                    lastProgress, startTimeMs, hashCalc, hashContent,
                    queue, queueOnlyKey, queuePriority, downloadTotalSize,
                    onCheckHash, onComplete, onInterrupt, onProgress, onSpeed, onFirstProgress);
        } catch (IOException e) {
            throw new InvalidException(e, ERROR_CODE);
        }

    }

    @Override
    public IDownloadTaskBuilder checkHash(IDownloadCheckHash onCheckHash) {

        // 这个默认值是不做任何事情的
        this.onCheckHash = onCheckHash != null ? onCheckHash : (first, second) -> {};

        return this;

    }

    @Override
    public IDownloadTaskBuilder lastProgress(long current, long max) throws InvalidException {
        // Rejecting max below 1 keeps the division from using zero or a negative total.
        if (max < 1) {
            throw new InvalidException("total value can not less than 1", ERROR_CODE);
        }
        // Negative current counts as 0. The scaled result is capped at 100000.
        long offset = Math.max(0, current);
        // Example: current 300 of max 1200 gives 0.25 × 100000 = 25000; current 1500 of max 1000
        // gives 150000, which is then capped to 100000.
        offset = (long) (((double) offset / (double) max) * 100000);
        // 0 到 10^5 之间的转换
        if (offset > 100000) {
            offset = 100000;
        }
        lastProgress = offset;
        return this;
    }

    @Override
    public IDownloadTaskBuilder fileSize(long length) {
        // Negative lengths become 0.
        this.fileSize = Math.max(0, length);
        return this;
    }

    @Override
    public IDownloadTaskBuilder saveFile(File saveFileWhere) throws NullException {
        // build checks saveFile again, because this setter may never be called.
        if (null == saveFileWhere) {
            throw new NullException("saveFile is null", ERROR_CODE);
        }
        this.saveFile = saveFileWhere;
        timber.log.Timber.Forest.d("<h4xd6d> now set save file to %s src is %s", this.saveFile, this.url);
        return this;
    }

    @Override
    public IDownloadTaskBuilder segSize(long size) {
        // Smaller sizes are raised to the floor; for example 1000 becomes 65536.
        segSize = Math.max(MIN_SEG_SIZE, size);
        return this;
    }


    @Override
    public IDownloadTaskBuilder threadCount(int count) {
        // Zero or negative counts become 1.
        this.threadCount = Math.max(MIN_THREAD_COUNT, count);
        return this;
    }

    @Override
    public IDownloadTaskBuilder url(String url) {
        // Not validated here; a bad or null url fails later in build.
        this.url = url;
        return this;
    }

    @Override
    public IDownloadTaskBuilder verifyHash(String method, String content) throws __ErrorCodeException__ {

        // The method name is resolved to a calculator first. hashCalc and hashContent are assigned
        // only after both checks pass, so a failed call keeps any earlier hash settings.
        HashCalcTemplate calc = HashUtil.ANY(method);
        if (null == calc) {
            throw new NotExistsException("hash " + method + " not exists", ERROR_CODE);
        }

        if (!calc.valid(content)) {
            throw new InvalidException("hash " + content + " invalid of " + method, ERROR_CODE);
        }

        this.hashCalc = calc;
        // Lowercased with a fixed locale, so the stored text does not depend on the device's
        // default locale.
        this.hashContent = content.toLowerCase(Locale.ENGLISH);
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenComplete(IDownloadComplete callback) {
        this.onComplete = callback != null ? callback : (first, second, error, value, cleanup) -> {};
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenFakeInterrupt(IDownloadFakeInterrupt callback) {
        this.onInterrupt = callback != null ? callback : code -> {};
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenProgress(IDownloadProgress callback) {
        this.onProgress = callback != null ? callback : (current, total) -> {};
        return this;
    }

    @Override
    public IDownloadTaskBuilder setStatistics(long startTime) {
        this.startTimeMs = startTime;
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenSpeedMessage(IDownloadSpeed callback) {
        // Unlike the other callbacks, null is stored as given, so the task can receive a null
        // speed listener.
        this.onSpeed = callback;
        return this;
    }

    @Override
    public IDownloadTaskBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenFirstProgress(IDownloadFirstProgress callback) {
        this.onFirstProgress = callback != null ? callback : value -> {};
        return this;
    }

    @Override
    public IDownloadTaskBuilder setQueue(IDownloadQueue queue,
                                         String onlyKey,int priority, long size) {

        // A null or empty key ignores the whole call and keeps earlier queue settings; the queue
        // itself is stored even when null.
        if (onlyKey != null && onlyKey.length() != 0) {
            this.queue = queue;
            this.queueOnlyKey = onlyKey;
            this.queuePriority = priority;
            this.downloadTotalSize = size;

        }
        return this;
    }

    public void checkSaveFile() throws NullException, FileException {

        // Only null and directory paths are rejected; a file that does not exist yet passes.
        if (null == saveFile) {
            throw new NullException("saveFile is null", ERROR_CODE);
        }

        if (saveFile.isDirectory()) {
            throw new FileException("saveFile is a directory", ERROR_CODE);
        }
    }

    /**
     * Body of the default completion listener: a builder given no listener ignores the outcome
     * and leaves the temporary file to the next run.
     */
    public static void notifyComplete(boolean isSuccess, boolean isInterrupt, Throwable throwable, long code, IDownloadCacheCleanup cleanup) {
    }

}
