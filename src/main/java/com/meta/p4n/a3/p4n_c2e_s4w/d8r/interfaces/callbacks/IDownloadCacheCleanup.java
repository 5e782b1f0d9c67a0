package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Handed to a completion listener: deletes the task's temporary download file when called.
 */
public interface IDownloadCacheCleanup {
    void cleanup();
}
