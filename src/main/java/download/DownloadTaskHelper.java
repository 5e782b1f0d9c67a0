/*
 * Lets code that holds a zip task builder set it up through the general builder method names. Each
 * static method takes the zip builder as its first argument, makes exactly one call on it with the
 * remaining arguments in their given order, and returns that call's result. The helper keeps no
 * state and checks no arguments, so it adds no rule about call order; any such rule comes from the
 * builder. Nulls, zeros and negative values reach the Zip methods exactly as the caller passed
 * them.
 */
package download;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;

import java.io.File;

/**
 * Static adapters that forward each builder option to the matching Zip method of a zip task
 * builder. Each returns that call's result typed as the plain IDownloadTaskBuilder, so chained
 * calls continue with the general builder interface.
 */
public final class DownloadTaskHelper {
    /**
     * The hash-check callback is handed over unchanged; the helper keeps no reference to it.
     */
    public static IDownloadTaskBuilder checkHash(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadCheckHash iDownloadCheckHash) {
        return iDownloadZipTaskBuilder.checkHashZip(iDownloadCheckHash);
    }

    public static IDownloadTaskBuilder fileSize(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long size) {
        return iDownloadZipTaskBuilder.fileSizeZip(size);
    }

    /**
     * Only three methods here declare a checked exception: this one, saveFile and verifyHash. Any
     * exception from lastProgressZip reaches the caller unchanged.
     */
    public static IDownloadTaskBuilder lastProgress(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long progress, long total) throws Exception {
        return iDownloadZipTaskBuilder.lastProgressZip(progress, total);
    }

    /**
     * Declared to throw; failures from saveFileZip reach the caller unchanged.
     */
    public static IDownloadTaskBuilder saveFile(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, File file) throws Exception {
        return iDownloadZipTaskBuilder.saveFileZip(file);
    }

    public static IDownloadTaskBuilder segSize(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long size) {
        return iDownloadZipTaskBuilder.segSizeZip(size);
    }

    /**
     * All four queue arguments go through in the same order: queue, queueOnlyKey, queuePriority,
     * downloadTotalSize. A null key or a negative priority or size is passed on as given.
     */
    public static IDownloadTaskBuilder setQueue(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadQueue iDownloadQueue, String queueOnlyKey, int queuePriority, long downloadTotalSize) {
        return iDownloadZipTaskBuilder.setQueueZip(iDownloadQueue, queueOnlyKey, queuePriority, downloadTotalSize);
    }

    public static IDownloadTaskBuilder setStatistics(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long value) {
        return iDownloadZipTaskBuilder.setStatisticsZip(value);
    }

    /**
     * No range check is made here, so a thread count of zero or below reaches threadCountZip as
     * given.
     */
    public static IDownloadTaskBuilder threadCount(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, int threadCount) {
        return iDownloadZipTaskBuilder.threadCountZip(threadCount);
    }

    /**
     * The url string is forwarded unchanged, including when it is null or empty.
     */
    public static IDownloadTaskBuilder url(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, String url) {
        return iDownloadZipTaskBuilder.urlZip(url);
    }

    /**
     * Both strings are passed through in order, and any exception from verifyHashZip propagates.
     */
    public static IDownloadTaskBuilder verifyHash(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, String hashCalc, String hashContent) throws Exception {
        return iDownloadZipTaskBuilder.verifyHashZip(hashCalc, hashContent);
    }

    /**
     * This and the other when* methods only hand the callback to the matching Zip method and keep
     * no reference to it.
     */
    public static IDownloadTaskBuilder whenComplete(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadComplete iDownloadComplete) {
        return iDownloadZipTaskBuilder.whenCompleteZip(iDownloadComplete);
    }

    public static IDownloadTaskBuilder whenFakeInterrupt(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadFakeInterrupt iDownloadFakeInterrupt) {
        return iDownloadZipTaskBuilder.whenFakeInterruptZip(iDownloadFakeInterrupt);
    }

    public static IDownloadTaskBuilder whenFirstProgress(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadFirstProgress iDownloadFirstProgress) {
        return iDownloadZipTaskBuilder.whenFirstProgressZip(iDownloadFirstProgress);
    }

    public static IDownloadTaskBuilder whenProgress(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadProgress iDownloadProgress) {
        return iDownloadZipTaskBuilder.whenProgressZip(iDownloadProgress);
    }

    public static IDownloadTaskBuilder whenSpeedMessage(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadSpeed iDownloadSpeed) {
        return iDownloadZipTaskBuilder.whenSpeedMessageZip(iDownloadSpeed);
    }
}
