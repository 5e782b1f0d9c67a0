package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;


/**
 * Told when a queue starts or stops a task, with the task's queue key and builder tag.
 */
public interface IDownloadTaskStatusCallback {
    void onTaskStart(String onlyKey, Object tag);

    void onTaskStop(String onlyKey, Object tag);
}
