package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

/**
 * One download: run now on a pool thread or on the caller's thread, stop, or wait in its queue.
 */
public interface IDownloadTask {
    void startAsync();

    void startSync();

    void stop();

    void addToQueue();
}
