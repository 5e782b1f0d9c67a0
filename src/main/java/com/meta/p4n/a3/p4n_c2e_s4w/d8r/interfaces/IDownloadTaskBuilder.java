package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NullException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;

import java.io.File;

/**
 * Sets up one download (source, target, threads, hash, listeners, queue) and builds its task.
 */
public interface IDownloadTaskBuilder {
    IDownloadTask build() throws FileException, NullException, InvalidException;

    IDownloadTaskBuilder checkHash(IDownloadCheckHash onCheckHash);

    IDownloadTaskBuilder lastProgress(long current, long max) throws InvalidException;

    IDownloadTaskBuilder fileSize(long length);

    IDownloadTaskBuilder saveFile(File saveFile) throws NullException;

    IDownloadTaskBuilder segSize(long size);

    IDownloadTaskBuilder threadCount(int count);

    IDownloadTaskBuilder url(String url);

    IDownloadTaskBuilder verifyHash(String method, String content) throws __ErrorCodeException__;

    IDownloadTaskBuilder whenComplete(IDownloadComplete callback);

    IDownloadTaskBuilder whenFakeInterrupt(IDownloadFakeInterrupt callback);

    IDownloadTaskBuilder whenProgress(IDownloadProgress callback);

    IDownloadTaskBuilder setStatistics(long startTime);

    IDownloadTaskBuilder whenSpeedMessage(IDownloadSpeed callback);

    IDownloadTaskBuilder setTag(Object tag);

    IDownloadTaskBuilder whenFirstProgress(IDownloadFirstProgress callback);

    IDownloadTaskBuilder setQueue(IDownloadQueue queue, String onlyKey, int priority, long size);
}
