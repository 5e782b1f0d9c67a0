package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told the progress of a task: the total of the scale (100000) and the current value.
 */
public interface IDownloadProgress {
    void on(long total, long current);
}
