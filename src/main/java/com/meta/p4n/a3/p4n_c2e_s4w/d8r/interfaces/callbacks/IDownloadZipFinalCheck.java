package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Runs after a zip download succeeded; throwing fails the task.
 */
public interface IDownloadZipFinalCheck {
    void check();
}
