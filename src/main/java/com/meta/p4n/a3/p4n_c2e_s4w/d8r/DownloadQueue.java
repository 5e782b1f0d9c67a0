/*
 * Runs one download at a time while other proxies wait in a map keyed by onlyKey. onStartTask
 * registers a proxy and ranks every waiting one with select. The running download then either
 * takes over the winner's task or is stopped so the winner can run. onStopTask drops finished
 * entries, and when the running download stops it builds and starts the next pick from that
 * proxy's builder. Most methods lock on the queue, but isCurrent and isDownloading read the
 * volatile currProxy without the lock.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import android.text.TextUtils;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadTaskStatusCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 代表一个下载队列 <br/>
 */
public class DownloadQueue implements IDownloadQueue {

    // 队列拥有两种下载策略
    // 1 按照优先级下载
    // 2 剩余下载量最少的优先
    private volatile int downloadStrategy = 1;

    /**
     * Does nothing until setTaskStatusCallback supplies a callback, then reports the key and the
     * builder's tag; the stop variant below works the same way.
     */
    private void dispatchTaskStarted(DownloadQueueTaskProxy proxy) {
        if (null != taskStatusCallback) {
            taskStatusCallback.onTaskStart(proxy.onlyKey,proxy.getTag());
        }
    }

    private void dispatchTaskStopped(DownloadQueueTaskProxy proxy) {
        if (null != taskStatusCallback) {
            taskStatusCallback.onTaskStop(proxy.onlyKey,proxy.getTag());
        }
    }

    // 当前正在下载的项目
    private volatile DownloadQueueTaskProxy currProxy = null;
    // 进入队列了的项目
    // 不一定是正在下载的
    // 也可能只是执行了 build
    // 但是还没有执行下载
    // 而如果取消执行了的下载
    // 就不会出现在这里
    private final Map<String, DownloadQueueTaskProxy> preProxies = new HashMap<>();

    /**
     * Starts from temp, which is inserted first so it is ranked too; when temp is null, the first
     * entry seen becomes the candidate. Only a strictly better entry replaces the candidate, so
     * ties keep whichever HashMap iteration reached first. Returns null only when temp and the map
     * are both empty.
     */
    private synchronized DownloadQueueTaskProxy select(DownloadQueueTaskProxy temp) {

        if (temp != null) {
            preProxies.put(temp.onlyKey, temp);
        }

        for (DownloadQueueTaskProxy p : preProxies.values()) {

            // Strategy 2 ranks by remaining work; any other value, including the default 1, ranks
            // by priority.
            if (downloadStrategy == 2) {

                // 与当前候选比较
                if (temp != null) {

                    // 已完成的 %
                    float last = 1f * Math.max(p.task.progress.getCurrent(), p.task.outsideLastProgress.get()) / 1000f;
                    // Progress is the larger of the two values, divided by 1000 and clamped to
                    // 0–100 below; for example 25000 becomes 25, leaving a weight of 75.
                    float lastT = 1f * Math.max(temp.task.progress.getCurrent(), temp.task.outsideLastProgress.get()) / 1000f;
                    if (last < 0) {
                        last = 0;
                    } else if (last > 100) {
                        last = 100;
                    }
                    if (lastT < 0) {
                        lastT = 0;
                    } else if (lastT > 100) {
                        lastT = 100;
                    }

                    // 剩余比例乘以总大小，较小者优先
                    if ((100 - last) * p.downloadTotalSize < (100 - lastT) * temp.downloadTotalSize) {
                        // Example: p at 80 with size 1000 scores 20 × 1000 = 20000, and temp at 10
                        // with size 500 scores 90 × 500 = 45000, so p wins even though it is
                        // larger.
                        temp = p;
                    }
                    continue;
                }
            } else {

                // 优先级高的优先
                if (temp != null) {
                    if (p.priority > temp.priority) {
                        temp = p;
                    }
                    continue;
                }
            }// if else

            // Reached only while temp is still null.
            temp = p;

        }// for

        timber.log.Timber.Forest.d("<h4xd6d> final rebuild using %s", temp);
        if (null != temp) {
            timber.log.Timber.Forest.d("<h4xd6d> using rebuild start %s", temp.onlyKey);
        }
        return temp;
    }

    /**
     * Registers the proxy without ranking or starting it; a proxy with an existing key replaces
     * the older entry.
     */
    public synchronized void addToQueue(DownloadQueueTaskProxy proxy) {
        if (proxy != null) {
            preProxies.put(proxy.onlyKey, proxy);
        }
    }

    @Override
    public synchronized boolean checkIsContainOnlyKey(String onlyKey) {
        if (TextUtils.isEmpty(onlyKey)) {
            return false;
        }
        if (null == preProxies || preProxies.size() == 0) {
            return false;
        }

        return preProxies.containsKey(onlyKey);
    }

    @Override
    public IDownloadQueue setTaskStatusCallback(IDownloadTaskStatusCallback callback){
        this.taskStatusCallback = callback;
        return this;
    }

    @Override
    public synchronized String getQueueTargetTaskPkgName() {
        // Gives the key select would pick now, or "" when nothing is queued; the map is not
        // changed.
        DownloadQueueTaskProxy targetProxy = select(null);
        return targetProxy != null ? targetProxy.onlyKey : "";
    }

    @Override
    public synchronized DownloadTask.Status getTaskState(String onlyKey) {
        // Only the current download has a state here; queued or unknown keys give null.
        if (!isCurrent(onlyKey)) {
            return null;
        }
        return currProxy.task.status;
    }

    @Override
    public boolean isCurrent(String onlyKey) {
        // Compares keys, not identity, so a new proxy for the running key counts as current.
        if (null == currProxy) {
            return false;
        }
        return currProxy.onlyKey.equals(onlyKey);
    }

    public boolean isCurrent(DownloadQueueTaskProxy proxy) {
        if (null == currProxy) {
            return false;
        }

        return currProxy.onlyKey.equals(proxy.onlyKey);
    }

    @Override
    public boolean isDownloading() {
        return currProxy != null;
    }


    public synchronized boolean onStartTask(DownloadQueueTaskProxy proxy) {

        timber.log.Timber.Forest.d("<h4xd6d> onStartTask %s", proxy.onlyKey);

        preProxies.put(proxy.onlyKey, proxy);

        DownloadQueueTaskProxy target = select(proxy);
        // When the winner shares the running key, the running task takes over the winner's task
        // and nothing restarts; false tells the caller no new download began.
        if (isCurrent(target)) {
            target.attachTo(currProxy);
            timber.log.Timber.Forest.d("<h4xd6d> it is current proxy");
            return false;
        }

        if (null != currProxy) {
            timber.log.Timber.Forest.d("<h4xd6d> stop and put proxy %s", currProxy.onlyKey);
            currProxy.task.stop();
            // 别让太早移除
            currProxy.isNeedRemoveFromPreQueue = false;
            // Put back after stopping, with removal disabled, so the preempted download stays
            // queued for a later select.
            preProxies.put(currProxy.onlyKey,currProxy);
        }

        // 执行这个真实下载
        currProxy = target;
        currProxy.attachTo(currProxy);
        dispatchTaskStarted(currProxy);

        return true;
    }

    public synchronized boolean onStopTask(DownloadQueueTaskProxy proxy) {
        try {

            timber.log.Timber.Forest.d("<h4xd6d> before %s", preProxies.keySet());

            // The current proxy is always dropped when it stops; a queued one is kept if
            // preemption cleared its flag.
            if (proxy.isNeedRemoveFromPreQueue || isCurrent(proxy)) {
                timber.log.Timber.Forest.d("<h4xd6d> remove from pre %s", proxy.onlyKey);
                preProxies.remove(proxy.onlyKey);
            }

            timber.log.Timber.Forest.d("<h4xd6d> onStopTask " + proxy.onlyKey);
            dispatchTaskStopped(proxy);

            if (!isCurrent(proxy)) {
                // 不是当前的停止，只是在排队
                // 打印事件即可
                timber.log.Timber.Forest.d("<h4xd6d> it is not current, just ignore %s current is %s", proxy.onlyKey, currProxy == null ? "null" : currProxy.onlyKey);
                return false;
            }

            // 重建一遍就好了，只有当前的才需要重建
            currProxy = null;

            if (null == preProxies || preProxies.size() == 0) {
                return false;
            }

            // Only the current download's stop frees the slot; the next pick gets a fresh task
            // built from its builder.
            DownloadQueueTaskProxy temp = select(null);
            if (null == temp) {
                return false;
            }

            try {
                temp.builder.build().startAsync();
                return true;
            } catch (Exception e) {
                // A build or start failure is only printed, leaving currProxy null and returning
                // false.
                e.printStackTrace();
            }
            return false;
        } finally {
            timber.log.Timber.Forest.d("<h4xd6d> after %s", preProxies.keySet());
        }
    }

    @Override
    public synchronized void remove(String onlyKey) {
        // The current download is stopped and cleared but keeps its preProxies entry; a queued one
        // is stopped and removed.
        if (isCurrent(onlyKey)) {
            currProxy.task.stop();
            currProxy = null;
        } else {
            DownloadQueueTaskProxy proxy = preProxies.get(onlyKey);
            if (proxy != null) {
                proxy.task.stop();
                preProxies.remove(onlyKey);
            }
        }
    }

    @Override
    public synchronized IDownloadQueue setStrategy(int strategy) {
        this.downloadStrategy = strategy;
        return this;
    }

    @Override
    public synchronized void stop(String onlyKey) {
        if (!isCurrent(onlyKey)) {
            return;
        }
        currProxy.task.stop();
    }

    @Override
    public synchronized void stopAll() {
        // Queued tasks are dropped from the map without their own stop call.
        if (null != currProxy) {
            currProxy.task.stop();
            currProxy = null;
        }
        preProxies.clear();
    }

    private IDownloadTaskStatusCallback taskStatusCallback;


}
