package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadTaskStatusCallback;

/**
 * Runs one download at a time out of the tasks queued under their keys.
 */
public interface IDownloadQueue {
    boolean checkIsContainOnlyKey(String onlyKey);

    IDownloadQueue setTaskStatusCallback(IDownloadTaskStatusCallback callback);

    String getQueueTargetTaskPkgName();

    DownloadTask.Status getTaskState(String onlyKey);

    boolean isCurrent(String onlyKey);

    boolean isDownloading();

    void remove(String onlyKey);

    IDownloadQueue setStrategy(int strategy);

    void stop(String onlyKey);

    void stopAll();
}
