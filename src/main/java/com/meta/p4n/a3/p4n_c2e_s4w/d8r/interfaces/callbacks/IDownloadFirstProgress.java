package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told once, when progress first moves, how many ms after the start that was.
 */
public interface IDownloadFirstProgress {
    void on(long costMs);
}
