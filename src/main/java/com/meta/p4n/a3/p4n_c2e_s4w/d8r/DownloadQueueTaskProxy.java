/*
 * Holds a queued task together with its builder and the key, priority and total size that
 * DownloadQueue ranks it by. The mutable flag tells the queue whether a stop should drop the
 * entry.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;

class DownloadQueueTaskProxy {

    // 按队列策略，用于优先级排序或剩余体积排序
    public final int priority;
    public final long downloadTotalSize;
    public final String onlyKey;
    public final DownloadTask task;
    public final DownloadTaskBuilder builder;

    /**
     * Cleared by the queue when this download is preempted, so its later stop keeps it queued.
     */
    public volatile boolean isNeedRemoveFromPreQueue = true;
    // 让目标代理的任务接管本代理的任务
    public void attachTo(DownloadQueueTaskProxy proxy){
        // Attaching a proxy to itself does nothing.
        if(proxy == this){
            return;
        }
        proxy.task.replaceFrom(this.task);
    }

    public DownloadQueueTaskProxy(String onlyKey, int priority, long downloadTotalSize,
                                  IDownloadTask task, IDownloadTaskBuilder builder) {
        this.onlyKey = onlyKey;
        this.priority = priority;
        this.downloadTotalSize = downloadTotalSize;
        // The casts accept only the concrete DownloadTask and DownloadTaskBuilder; other
        // implementations throw ClassCastException.
        this.task = (DownloadTask) task;
        this.builder = (DownloadTaskBuilder) builder;
    }

    public Object getTag(){
        return builder.tag;
    }
}
