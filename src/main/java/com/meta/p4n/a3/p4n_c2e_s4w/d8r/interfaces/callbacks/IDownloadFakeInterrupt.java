package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told each time a task is stopped, with the count of stops so far.
 */
public interface IDownloadFakeInterrupt {
    void on(int count);
}
