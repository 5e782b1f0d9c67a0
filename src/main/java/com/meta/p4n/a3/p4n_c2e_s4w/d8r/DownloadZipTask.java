/*
 * Downloads a ZIP archive in ranged segments and acts on individual entries as soon as the bytes
 * covering them have arrived. prepareDownloadInfo first fetches the archive tail. It then strips
 * and decodes an optional XOR-encrypted layer, reads the central directory and builds a
 * DownloadZipInfo of segments. beforeDownload maps each entry to the segments that overlap it,
 * both for per-entry chunk callbacks and for grouped rebuilds into separate output files. On each
 * onLoop tick, groups whose segments are all complete are rebuilt or reported once and then
 * removed, and the EXT progress is recomputed from weighted counters; downloading threads get the
 * chosen decoder through getDecodeHandler.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import android.os.Build;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.Seg;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashCalcTemplate;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.SimZipLocalFile;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.ZipParserUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.ZipRebuildUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InterruptException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NetException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ParseZipEndException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.StorageNotEnoughException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipFinalCheck;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildFilter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class DownloadZipTask extends DownloadTask {
    /**
     * Error code attached to every exception this class throws.
     */
    public static final long ERROR_CODE = 4L;

    /**
     * Key buffer length equals the digest length of HashUtil.SHA512, so the key read in
     * parseEncode is exactly that many bytes.
     */
    private static final int DECODE_KEY_SIZE = HashUtil.SHA512.getBytes("1").length;

    // 当前重构完成的文件数量
    private volatile AtomicInteger rebuildCompleteCount = new AtomicInteger();
    // 已经取到数据的文件数量
    private volatile AtomicInteger chunkCompleteCount = new AtomicInteger();

    // 文件和它包含的chunk的映射关系
    private final List<SimZipLocalFilePair> checkFiles = new ArrayList<>();
    /**
     * Rebuild groups keyed by the absolute path of the output file, so several entries routed to
     * the same output share one group; guarded by synchronizing on the map itself.
     */
    private final Map<String, RebuildCheckFilesChunksInfo> rebuildFiles = new HashMap<>();

    // 进度总权重
    public volatile long progressExtentWeight = 0;

    // 对单文件进度的粗略估计
    private static final long progressPieceOfChunkFile = 100L;
    /**
     * A rebuilt output weighs ten times a chunk-complete entry in the EXT progress.
     */
    private static final long progressPieceOfRebuildFile = 1000L;
    private static final int EOF_SIZE = 4 * 1024;

    /* 第一次拉取的文件末尾大小 */
    private static final int FIRST_END_SEG_SIZE = 637952;

    /**
     * Starts as pass-through and is replaced by an XOR decoder once a key is found, either in
     * parseEncode or when resuming from a meta file; volatile so that download threads see the
     * replacement.
     */
    private volatile DownloadTask.IDecodeInputStreamBuff DECODER = DownloadTask.DO_NOT_DECODE;

    /**
     * These callbacks are called in beforeDownload, onLoop and beforeComplete without null checks,
     * so each one must be supplied.
     */
    public volatile IDownloadZipPreChunkFilter zipPreChunkFilter;
    public volatile IDownloadZipPreChunkComplete onZipPreChunkComplete;
    public volatile IDownloadZipPriority priorityGetter;

    public volatile IDownloadZipChunkComplete onZipChunkComplete;

    public volatile IDownloadZipRebuildFilter zipRebuildFilter;
    public volatile IDownloadZipRebuildComplete onRebuildComplete;

    public volatile IDownloadZipFinalCheck onFinalCheck;

    /**
     * Forwards the shared download settings to DownloadTask and keeps the zip-specific callbacks
     * in the volatile fields.
     */
    public DownloadZipTask(IDownloadTaskBuilder builder,
                           URL url, String urlStr, File outPutFile, long fileSize,
                           int threadCount, long buffSize, long connectTimeout,
                           Long soTimeout, HashCalcTemplate hash, String backUp,
                           IDownloadQueue queue, String userAgent, int retryMax,
                           long maxExpectedFileSize,
                           IDownloadZipPreChunkFilter zipPreChunkFilter,
                           IDownloadZipPreChunkComplete onZipPreChunkComplete,
                           IDownloadZipPriority priorityGetter,
                           IDownloadZipChunkComplete onZipChunkComplete,
                           IDownloadZipRebuildFilter zipRebuildFilter,
                           IDownloadZipRebuildComplete onRebuildComplete,
                           IDownloadCheckHash onCheckHash,
                           IDownloadComplete onComplete,
                           IDownloadFakeInterrupt onFakeInterrupt,
                           IDownloadProgress progress, IDownloadSpeed speed,
                           IDownloadZipFinalCheck onFinalCheck,
                           IDownloadFirstProgress firstProgress) throws FileException {
        super(builder, url, urlStr, outPutFile, fileSize, threadCount, buffSize,
                connectTimeout, soTimeout, hash, backUp, queue, userAgent, retryMax,
                maxExpectedFileSize, onCheckHash, onComplete, onFakeInterrupt, progress, speed,
                firstProgress);
        this.zipPreChunkFilter = zipPreChunkFilter;
        this.onZipPreChunkComplete = onZipPreChunkComplete;
        this.priorityGetter = priorityGetter;
        this.onZipChunkComplete = onZipChunkComplete;
        this.zipRebuildFilter = zipRebuildFilter;
        this.onRebuildComplete = onRebuildComplete;
        this.onFinalCheck = onFinalCheck;
    }

    @Override
    public void replaceFrom(DownloadTask reBuild) {
        // A null source is a no-op; otherwise base state is copied first, and the zip callbacks
        // are copied only when the source is itself a DownloadZipTask.
        if (reBuild == null) {
            return;
        }
        super.replaceFrom(reBuild);
        if (reBuild instanceof DownloadZipTask) {
            DownloadZipTask rp = (DownloadZipTask) reBuild;
            this.zipPreChunkFilter = rp.zipPreChunkFilter;
            this.onZipPreChunkComplete = rp.onZipPreChunkComplete;
            this.priorityGetter = rp.priorityGetter;
            this.onZipChunkComplete = rp.onZipChunkComplete;
            this.zipRebuildFilter = rp.zipRebuildFilter;
            this.onRebuildComplete = rp.onRebuildComplete;
            this.onFinalCheck = rp.onFinalCheck;
        }
    }

    @Override
    public void beforeComplete(boolean successDownload, boolean interrupt, Throwable failCause,
                               long completePercent) {
        // The final archive check runs only for a successful, uninterrupted download; failures and
        // interrupts skip it.
        if (successDownload && !interrupt) {
            onFinalCheck.check();
        }
    }

    @Override
    public DownloadZipInfo tryGetDownloadInfoFromLocalFile(File metaFile,
                                                           RandomAccessFile file) {
        // When resuming from a meta file that carries a non-empty secret key, the XOR decoder is
        // reinstalled so the remaining segments are decoded with the same key, indexed by offset
        // modulo key length.
        DownloadZipInfo info = DownloadZipInfo.tryGetFrom(metaFile, file);
        if (info != null && info.secretKey != null && info.secretKey.length > 0) {
            this.DECODER = (n, read, offset) -> {
                for (int i = 0; i < n; i++) {
                    read[i] ^= info.secretKey[(int) ((i + offset) % info.secretKey.length)];
                }
            };
        }
        return info;
    }

    @Override
    public DownloadZipInfo prepareDownloadInfo(RandomAccessFile file)
            throws InterruptException {
        // Preparation always goes through the tail-first probe below, with up to three attempts.
        return getByEndInfo(file);
    }

    @Override
    public void beforeDownload(DownloadInfo info, RandomAccessFile file)
            throws ParseZipEndException {
        // Local entries are read from the region already on disk; a null result aborts with
        // ParseZipEndException.
        List<SimZipLocalFile> files = ZipParserUtil
                .getZipLocalFiles(file, fileSize.get());
        if (files == null) {
            throw new ParseZipEndException(tempFile.toString(), ERROR_CODE);
        }
        synchronized (checkFiles) {
            final Set<String> preChunkSet = new HashSet<>();
            for (SimZipLocalFile l : files) {
                // Pre-chunk names are collected over all entries first and handed to
                // onZipPreChunkComplete in one call, before any segment linking.
                if (zipPreChunkFilter.isPre(l.fileName)) {
                    preChunkSet.add(l.fileName);
                }
            }
            onZipPreChunkComplete.handle(preChunkSet);
            for (SimZipLocalFile l : files) {
                // Entries with priority zero or below get no chunk-complete callback at all.
                if (priorityGetter.get(l.fileName) <= 0) {
                    continue;
                }
                SimZipLocalFilePair pair = new SimZipLocalFilePair(l);
                for (DownloadInfo.SegInfo seg : info.segments) {
                    // Half-open overlap test: an entry spanning 100..200 links a segment 150..300
                    // but not 200..300, since that segment starts where the entry ends.
                    if (seg.begin < l.end && seg.end > l.begin) {
                        pair.link.add(seg);
                    }
                }
                checkFiles.add(pair);
            }
            // Each tracked entry adds 100 to the weight; for example, 5 entries add 500.
            progressExtentWeight += progressPieceOfChunkFile * checkFiles.size();
        }
        synchronized (this.rebuildFiles) {
            for (SimZipLocalFile l : files) {
                // A null destination means the entry is not rebuilt.
                File out = zipRebuildFilter.saveTo(l.fileName);
                if (out != null) {
                    Timber.Forest.i("<h4xd6d> i'll rebuild for %s %s", l.fileName, out);
                    String absPath = out.getAbsolutePath();
                    // Entries sharing one output path merge their names and segments into one
                    // group, so that output is rebuilt only after every segment of every member is
                    // complete; a segment may appear more than once in link.
                    if (!this.rebuildFiles.containsKey(absPath)) {
                        this.rebuildFiles.put(absPath, new RebuildCheckFilesChunksInfo(out));
                    }
                    RebuildCheckFilesChunksInfo middleInfo = this.rebuildFiles.get(absPath);
                    if (middleInfo != null) {
                        middleInfo.names.add(l.fileName);
                        for (DownloadInfo.SegInfo seg : info.segments) {
                            if (seg.begin < l.end && seg.end > l.begin) {
                                middleInfo.link.add(seg);
                            }
                        }
                    }
                }
            }
            // Each distinct output adds 1000; with 5 chunk entries and 2 outputs the weight is 500
            // + 2000 = 2500.
            progressExtentWeight += progressPieceOfRebuildFile * this.rebuildFiles.size();
        }
    }

    @Override
    public IDecodeInputStreamBuff getDecodeHandler() {
        // Download threads pass received bytes through this handler, so it reflects whichever
        // decoder preparation or resume installed last.
        return DECODER;
    }

    @Override
    public void onLoop(long overallProgress, long maxProgress, int changeStatus,
                       DownloadInfo info)
            throws FileException, StorageNotEnoughException {
        super.onLoop(overallProgress, maxProgress, changeStatus, info);
        // Zip tracking runs only for DownloadZipInfo; any other non-null info just logs a warning.
        if (info instanceof DownloadZipInfo) {
            synchronized (rebuildFiles) {
                Iterator<Map.Entry<String, RebuildCheckFilesChunksInfo>> it2 = this.rebuildFiles
                        .entrySet().iterator();
                for (; it2.hasNext(); ) {
                    RebuildCheckFilesChunksInfo entry = it2.next().getValue();
                    // A group with no linked segments counts as complete on the first tick.
                    boolean isComplete = true;
                    for (DownloadInfo.SegInfo segInfo : entry.link) {
                        if (!segInfo.isComplete()) {
                            isComplete = false;
                            break;
                        }
                    }
                    if (isComplete) {
                        checkDiskStorageEnough("all complete rebuild before");
                        // The rebuild itself runs synchronously on the loop thread, reading from
                        // tempFile, and a false result aborts with FileException; only the
                        // callback and the counter update are deferred.
                        if (!ZipRebuildUtil.rebuild(this.tempFile, info.baseFileSize, entry.names,
                                entry.outputFile)) {
                            throw new FileException("rebuild failed for " + this.tempFile
                                    + ": " + entry.names + " -> " + entry.outputFile, ERROR_CODE);
                        }
                        asyncExec(() -> {
                            try {
                                Timber.Forest.i("<h4xd6d> i'm rebuilding %s", entry.outputFile);
                                onRebuildComplete.on(entry.outputFile);
                                rebuildCompleteCount.incrementAndGet();
                            } catch (Throwable e) {
                                Timber.Forest.e(e, "<h4xd6d>");
                                // A failing callback sets an error status unless the task is
                                // already interrupted, so an interrupt status is never
                                // overwritten.
                                if (status != Status.INTERRUPT) {
                                    status = Status.REBUILD_TASK_ERROR;
                                }
                            }
                        });
                        // Removing the group guarantees each output is rebuilt and reported only
                        // once.
                        it2.remove();
                    }
                }
            }
            synchronized (checkFiles) {
                for (Iterator<SimZipLocalFilePair> it = this.checkFiles.iterator();
                     it.hasNext(); ) {
                    final SimZipLocalFilePair pair = it.next();
                    boolean isComplete = true;
                    for (DownloadInfo.SegInfo segInfo : pair.link) {
                        if (!segInfo.isComplete()) {
                            isComplete = false;
                            break;
                        }
                    }
                    if (isComplete) {
                        checkDiskStorageEnough("all complete rebuild before");
                        // Chunk completion only notifies the callback; nothing is written to disk
                        // here.
                        asyncExec(() -> {
                            try {
                                onZipChunkComplete.on(pair.file.fileName, pair.file.begin,
                                        pair.file.end);
                                chunkCompleteCount.incrementAndGet();
                            } catch (Throwable e) {
                                Timber.Forest.e(e, "<h4xd6d>");
                                if (status != Status.INTERRUPT) {
                                    status = Status.CHUNK_FILE_ERROR;
                                }
                            }
                        });
                        // Removed so each entry is reported only once.
                        it.remove();
                    }
                }
            }
            // The counters are incremented inside async tasks, so this value may lag completions
            // by a tick. For example, 3 entries and 1 output done with a weight of 2500 gives (300
            // + 1000) / 2500 = 0.52.
            long extent = (chunkCompleteCount.get() * progressPieceOfChunkFile) +
                    (rebuildCompleteCount.get() * progressPieceOfRebuildFile);
            this.progress.setPercent(DownloadProgress.Type.EXT,
                    ((double) (extent)) / this.progressExtentWeight);
        } else {
            if (info != null) {
                Timber.Forest.w("<h4xd6d> info type not correct");
            }
        }
    }

    private DownloadZipInfo getByEndInfo(RandomAccessFile file)
            throws InterruptException {
        // Three attempts in total: totalRetry and times both start at 3, and the size is re-read
        // from the server on each attempt.
        return getByEndInfo(file, 3, 3, 0L);
    }

    private DownloadZipInfo getByEndInfo(final RandomAccessFile file,
                                         final int totalRetry, int times,
                                         long fSize) throws InterruptException {
        // times is decremented before use, so the attempts run with 2, 1 and 0, and the call after
        // that returns null.
        --times;
        if (times < 0) {
            return null;
        }
        __ErrorCodeException__ exception = null;
        try {
            // upadte fSize
            URLConnection sizeCoon = openUrl(8000);
            // A probe connection with a fixed 8000 timeout reads the archive size; any status
            // other than 200 becomes a NetException and is retried.
            if (response(sizeCoon) != HttpURLConnection.HTTP_OK) {
                throw new NetException("response code error", ERROR_CODE);
            }
            if (sizeCoon instanceof FileURLConnection) {
                fSize = ((FileURLConnection) sizeCoon).getContentLengthLong();
            } else {
                try {
                    // The header is parsed first; on any failure the connection's own length
                    // accessor is used, with the long variant only from API 24.
                    fSize = Long.parseLong(sizeCoon.getHeaderField("content-length"));
                } catch (Exception e) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fSize = sizeCoon.getContentLengthLong();
                    } else {
                        fSize = sizeCoon.getContentLength();
                    }
                }
            }

            // 第一次拉取文件尾部区段，查找加密字段
            Timber.Forest.i("<h4xd6d> real file size %s", fSize);
            // Timeouts scale with size, where factor is the size relative to Integer.MAX_VALUE; a
            // 1 GiB file gives a factor of about 0.5 and a timeout of about 10000.
            double factor = fSize / (double) Integer.MAX_VALUE;
            final long timeout = (long) (4000.0 * factor + 8000.0);
            // The tail fetch is at most FIRST_END_SEG_SIZE and never more than half the file: a
            // 10,000,000-byte file gives begin 9,362,048, and a 1000-byte file gives begin 500.
            final long no1Length = Math.min(FIRST_END_SEG_SIZE, (fSize / 2));
            final long begin = fSize - no1Length;
            final long realSize = fSize;
            final DownloadTask.FillCache cache = new DownloadTask.FillCache() {
                @Override
                public URLConnection build() throws NetException, InterruptException {
                    double dynamicTimeout = timeout;
                    // Each attempt's timeout shrinks from twice the base on the first try toward
                    // the base as retry approaches retryMax; for example, base 10000, retryMax 3
                    // and retry 1 give 16666.
                    int realTimeout = (int) (dynamicTimeout * ((double) (this.retryMax - this.retry) / this.retryMax + 1));
                    URLConnection coon = DownloadZipTask.this.openUrl(realTimeout);
                    // The range restarts at begin plus bytesComplete, so a retried fill resumes
                    // after the bytes already written.
                    StringBuilder sb = new StringBuilder("bytes=").append(begin + bytesComplete).append('-');
                    String range = sb.append(realSize - 1L).toString();
                    Timber.Forest.i("<h4xd6d> first range: %s \nlength %s \nreal timeout %s \ncomplete %s \nretry %s",
                            range, realSize - begin + bytesComplete, realTimeout, bytesComplete,
                            this.retry);
                    coon.setRequestProperty("Range", range);
                    return coon;
                }
            };
            URLConnection coon = cache.build();

            // Filled by parseEncode only when the tail turns out to be encrypted.
            byte[] encKey = new byte[DECODE_KEY_SIZE];
            final int code = response(coon);
            // INIT progress is split in two: the tail fill covers 0..smallStart and the optional
            // central-directory fill covers smallStart..1. smallStart is 1 - factor clamped to [0,
            // 1], for example 0.5 for a 1 GiB file.
            double over = 1 - factor;
            if (over < 0) {
                over = 0;
            }
            if (over > 1D) {
                over = 1D;
            }
            final double smallStart = over;
            // Only 206 is accepted, since a server that ignores Range would send the full body;
            // anything else is thrown and retried.
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                Timber.Forest.i("<h4xd6d> first fill: begin %s end seg size %s", begin, no1Length);
                // The tail is written raw because whether it is encrypted is only known once it is
                // on disk.
                fill(file, begin, no1Length, coon, (n, bytes) -> {
                    this.progress.setPercent(DownloadProgress.Type.INIT, (cache.bytesComplete /
                            (double) no1Length) * smallStart);
                    return false;
                }, DO_NOT_DECODE, cache);
            } else {
                throw new NetException("request " + url + " with response code " + code, ERROR_CODE);
            }
            // 判断后处理
            try {
                // If the tail is encrypted, it is decoded in place, the key and marker are cut
                // off, and fSize becomes the shortened length.
                if (ZipParserUtil.isEncode(file, fSize)) {
                    fSize = parseEncode(file, fSize, encKey, begin);
                    Timber.Forest.i("<h4xd6d> parseEncode fSize %s %s", fSize, begin);
                }
            } catch (IOException e) {
                throw new FileException("check is encode failed from: " + urlStr, ERROR_CODE);
            }
            // fSize已经更新
            long offset = fSize - 4 * 1024L;
            Timber.Forest.i("<h4xd6d> set fSize: %s off: %s sz: %s", fSize, offset, 4 * 1024);
            // fileSize is published before the end record is parsed, so later stages see the
            // decoded size.
            this.fileSize.set(fSize);
            Seg endSeg = ZipParserUtil.parseEnd(file, offset, 4 * 1024L);
            if (endSeg != null) {
                Timber.Forest.i("<h4xd6d> %s central dir %s", urlStr, endSeg);
                // The central directory starts before the fetched tail, so the gap from its start
                // up to begin is fetched as well.
                if (endSeg.begin < begin) {
                    final Seg endSeg2 = endSeg;
                    final long no1Begin = begin;
                    final DownloadTask.FillCache missCache = new FillCache() {
                        @Override
                        public URLConnection build() throws NetException, InterruptException {
                            double dynamicTimeout = timeout;
                            int realTimeout = (int) (dynamicTimeout * ((double) (this.retryMax - this.retry) / this.retryMax + 1));
                            URLConnection coon = DownloadZipTask.this.openUrl(realTimeout);
                            StringBuilder sb = new StringBuilder("bytes=").append(endSeg2.begin + bytesComplete).append('-');
                            String range = sb.append(no1Begin - 1L).toString();
                            Timber.Forest.i("<h4xd6d> guess miss range: %s \nlength %s \nreal timeout %s \ncomplete %s \nretry %s", range,
                                    no1Begin - endSeg2.begin + bytesComplete, realTimeout, bytesComplete, retry);
                            coon.setRequestProperty("Range", range);
                            return coon;
                        }
                    };
                    coon = missCache.build();
                    final int code2 = response(coon);
                    if (code2 == HttpURLConnection.HTTP_PARTIAL) {
                        final long missLength = no1Begin - endSeg2.begin;
                        final double subOver = 1 - smallStart;
                        // Unlike the tail, this gap is filled through DECODER, which is the XOR
                        // decoder if parseEncode has just run.
                        fill(file, endSeg.begin, missLength, coon,
                                (n, bytes) -> {
                                    this.progress.setPercent(DownloadProgress.Type.INIT,
                                            ((missCache.bytesComplete /
                                                    ((double) missLength)) * subOver) + smallStart);
                                    return false;
                                },
                                DECODER, missCache);
                    } else {
                        throw new NetException("request " + url + " with response code "
                                + code2, ERROR_CODE);
                    }
                }

                // 向前读取CD信息
                List<SimZipLocalFile> files = ZipParserUtil.parseCentralDir(file, endSeg);
                if (files != null) {
                    Timber.Forest.i("<h4xd6d> all local files size %s", files.size());
                    // Passes the lowest offset already on disk, the lesser of the
                    // central-directory start and begin.
                    DownloadZipInfo info = DownloadZipInfo
                            .initZipFrom(files, zipPreChunkFilter, onZipPreChunkComplete,
                                    priorityGetter, urlStr, encKey, Math.min(endSeg.begin, begin),
                                    fSize, segSize);
                    return info.initFile(file, fSize, false);
                } else {
                    Timber.Forest.w("<h4xd6d> parse central dir with null result, file size %s begin %s",
                            fSize, begin);
                }
            } else {
                Timber.Forest.w("<h4xd6d> parse end with null seg, file size %s begin %s size %s", fSize, begin,
                        fSize - begin);
            }
        } catch (__ErrorCodeException__ e) {
            exception = e;
        }
        // Only __ErrorCodeException__ failures reach this retry path; a null end record or central
        // directory returns null straight away.
        if (exception != null) {
            checkInterrupt(exception);
            Timber.Forest.e(exception, "<h4xd6d>");
            // The back-off grows per attempt: (totalRetry + 1 - times) * 4 gives 8, 12 and 16 for
            // times 2, 1 and 0.
            sleep((totalRetry + 1 - times) * 4);
            // Open connections are dropped before the next attempt re-probes the size and restarts
            // from the tail.
            disconnect(true);
            // 重试
            return getByEndInfo(file, totalRetry, times, fSize);
        }
        return null;
    }

    /**
     * The end of the file is laid out as data, then key, then ENCODE_MAGIC; start is the first
     * offset already on disk.
     */
    private long parseEncode(RandomAccessFile file, long fileSize, byte[] key, long start)
            throws IOException {
        // key在倒数第二段
        file.seek(fileSize - ZipParserUtil.ENCODE_MAGIC.length - key.length);
        file.read(key);
        // These are the bytes from start up to where the key begins; for example, with a size of
        // 10,000, magic plus key taking 100 bytes and start at 9,000, 900 bytes are decoded.
        final long actualSize = fileSize - ZipParserUtil.ENCODE_MAGIC.length - key.length - start;

        MappedByteBuffer resultBuff = null, mapped = null;
        try {
            // Two maps of the same region serve as a read cursor and a write cursor that advance
            // together in 32 KiB steps, so decoded bytes overwrite the encrypted ones in place.
            resultBuff = IOUtil.map(file, start, actualSize);
            mapped = IOUtil.map(file, start, actualSize);
            byte[] wStr = new byte[32 * 1024];
            for (; ; ) {
                int offset = resultBuff.position();
                resultBuff.get(wStr, 0, Math.min(resultBuff.remaining(), wStr.length));
                int len = resultBuff.position() - offset;
                // decode
                for (int i = 0; i < len; i++) {
                    // The key index uses the absolute file offset, matching the DECODER installed
                    // below, so bytes fetched later by range decode consistently with this tail.
                    wStr[i] ^= key[(int) ((i + start) % key.length)];
                }
                start += len;
                mapped.put(wStr, 0, len);
                // An empty region still makes one zero-length pass before stopping.
                if (resultBuff.remaining() <= 0) {
                    break;
                }
            }
        } finally {
            // Both maps are released even if decoding fails, before the file is truncated.
            IOUtil.release(resultBuff);
            IOUtil.release(mapped);
        }

        this.DECODER = (n, read, offset) -> {
            for (int i = 0; i < n; i++) {
                read[i] ^= key[(int) ((i + offset) % key.length)];
            }
        };
        // 去掉末尾的key和标记，重新设置长度
        file.setLength(fileSize - ZipParserUtil.ENCODE_MAGIC.length - key.length);
        return file.length();
    }

    /**
     * One entry tracked for the chunk-complete callback, together with the download segments that
     * overlap its byte range.
     */
    public static class SimZipLocalFilePair {
        public SimZipLocalFile file;
        public List<DownloadInfo.SegInfo> link = new ArrayList<>();

        public SimZipLocalFilePair(SimZipLocalFile file) {
            this.file = file;
        }
    }

    /**
     * One rebuild output together with every entry name and overlapping segment routed to it.
     */
    public static class RebuildCheckFilesChunksInfo {
        public Set<String> names = new HashSet<>();
        public List<DownloadInfo.SegInfo> link = new ArrayList<>();
        public File outputFile;

        public RebuildCheckFilesChunksInfo(File outputFile) {
            this.outputFile = outputFile;
        }
    }

    /**
     * Builder type exposed by this task; all building logic comes from DownloadZipTaskBuilder.
     */
    public static class Builder extends DownloadZipTaskBuilder {
    }
}
