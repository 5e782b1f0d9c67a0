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
 * Static adapters that forward each builder option to the matching _2 method of a zip task
 * builder. Each returns that call's result typed as the plain IDownloadTaskBuilder, so chained
 * calls continue with the general builder interface.
 */
public final class DownloadTaskHelper {
    public static IDownloadTaskBuilder checkHash(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadCheckHash iDownloadCheckHash) {
        return iDownloadZipTaskBuilder.checkHash_2(iDownloadCheckHash);
    }

    public static IDownloadTaskBuilder fileSize(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long size) {
        return iDownloadZipTaskBuilder.fileSize_2(size);
    }

    /**
     * Passes progress and total through unchanged. Any exception from the builder propagates to
     * the caller.
     */
    public static IDownloadTaskBuilder lastProgress(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long progress, long total) throws Exception {
        return iDownloadZipTaskBuilder.lastProgress_2(progress, total);
    }

    /**
     * Declared to throw; failures from saveFile_2 reach the caller unchanged.
     */
    public static IDownloadTaskBuilder saveFile(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, File file) throws Exception {
        return iDownloadZipTaskBuilder.saveFile_2(file);
    }

    public static IDownloadTaskBuilder segSize(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long size) {
        return iDownloadZipTaskBuilder.segSize_2(size);
    }

    /**
     * All four queue arguments are forwarded in the same order without checks.
     */
    public static IDownloadTaskBuilder setQueue(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadQueue iDownloadQueue, String str, int i, long value) {
        return iDownloadZipTaskBuilder.setQueue_2(iDownloadQueue, str, i, value);
    }

    public static IDownloadTaskBuilder setStatistics(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, long value) {
        return iDownloadZipTaskBuilder.setStatistics_2(value);
    }

    public static IDownloadTaskBuilder threadCount(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, int i) {
        return iDownloadZipTaskBuilder.threadCount_2(i);
    }

    public static IDownloadTaskBuilder url(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, String str) {
        return iDownloadZipTaskBuilder.url_2(str);
    }

    /**
     * Both strings are passed through in order, and any exception from verifyHash_2 propagates.
     */
    public static IDownloadTaskBuilder verifyHash(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, String str, String str2) throws Exception {
        return iDownloadZipTaskBuilder.verifyHash_2(str, str2);
    }

    public static IDownloadTaskBuilder whenComplete(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadComplete iDownloadComplete) {
        return iDownloadZipTaskBuilder.whenComplete_2(iDownloadComplete);
    }

    public static IDownloadTaskBuilder whenFakeInterrupt(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadFakeInterrupt iDownloadFakeInterrupt) {
        return iDownloadZipTaskBuilder.whenFakeInterrupt_2(iDownloadFakeInterrupt);
    }

    public static IDownloadTaskBuilder whenFirstProgress(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadFirstProgress iDownloadFirstProgress) {
        return iDownloadZipTaskBuilder.whenFirstProgress_2(iDownloadFirstProgress);
    }

    public static IDownloadTaskBuilder whenProgress(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadProgress iDownloadProgress) {
        return iDownloadZipTaskBuilder.whenProgress_2(iDownloadProgress);
    }

    public static IDownloadTaskBuilder whenSpeedMessage(IDownloadZipTaskBuilder iDownloadZipTaskBuilder, IDownloadSpeed iDownloadSpeed) {
        return iDownloadZipTaskBuilder.whenSpeedMessage_2(iDownloadSpeed);
    }
}
