package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told once a task ends: success, whether it was interrupted, the failure and its code, and how to delete the temporary file.
 */
public interface IDownloadComplete {
    void on(boolean isSuccess, boolean isInterrupt, Throwable throwable, long code, IDownloadCacheCleanup cleanup);
}
