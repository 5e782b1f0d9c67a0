package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NullException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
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

/**
 * Builder of a zip (APK) download: the base setters keeping the zip builder type, and the
 * per-entry filters and listeners of the archive.
 */
public interface IDownloadZipTaskBuilder extends IDownloadTaskBuilder {
    IDownloadZipTaskBuilder addZipChunkPriority(IDownloadZipPriority zipChunkPriority);

    IDownloadZipTaskBuilder addZipPreChunkFilter(IDownloadZipPreChunkFilter zipPreChunkFilter);

    IDownloadZipTaskBuilder addZipRebuildFilter(IDownloadZipRebuildFilter zipRebuildFilter);

    IDownloadZipTaskBuilder onRebuildComplete(IDownloadZipRebuildComplete onRebuildComplete);

    IDownloadZipTaskBuilder checkHashZip(IDownloadCheckHash onCheckHash);

    IDownloadZipTaskBuilder fileSizeZip(long fileSize);

    IDownloadZipTaskBuilder lastProgressZip(long lastCompleteSize, long lastStartTime) throws InvalidException;

    IDownloadZipTaskBuilder saveFileZip(File saveFile) throws NullException;

    IDownloadZipTaskBuilder segSizeZip(long segSize);

    IDownloadZipTaskBuilder setQueueZip(IDownloadQueue queue, String queueOnlyKey, int queuePriority, long downloadTotalSize);

    IDownloadZipTaskBuilder setStatisticsZip(long downloadTotalSize);

    IDownloadZipTaskBuilder threadCountZip(int threadCount);

    IDownloadZipTaskBuilder urlZip(String url);

    IDownloadZipTaskBuilder verifyHashZip(String hashCalc, String hashContent) throws __ErrorCodeException__;

    IDownloadZipTaskBuilder whenCompleteZip(IDownloadComplete onComplete);

    IDownloadZipTaskBuilder whenFakeInterruptZip(IDownloadFakeInterrupt onFakeInterrupt);

    IDownloadZipTaskBuilder whenFirstProgressZip(IDownloadFirstProgress onFirstProgress);

    IDownloadZipTaskBuilder whenProgressZip(IDownloadProgress onProgress);

    IDownloadZipTaskBuilder whenSpeedMessageZip(IDownloadSpeed onSpeed);

    IDownloadZipTaskBuilder whenZipChunkComplete(IDownloadZipChunkComplete onZipChunkComplete);

    IDownloadZipTaskBuilder whenZipPreChunkComplete(IDownloadZipPreChunkComplete onZipPreChunkComplete);

    IDownloadZipTaskBuilder whenFinalCheck(IDownloadZipFinalCheck onFinalCheck);
}
