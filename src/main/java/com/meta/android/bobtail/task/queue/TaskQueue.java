/*
 * Buffers event records in a shared static list and sends them on one background thread. addTask
 * puts a prepared record at the front, and scheduleLoad appends stored records on the executor,
 * then runs a pass if records exist and none is running. scheduleProcess queues a pass directly. A
 * pass walks the list under LOCK and sends type "0" records through validate and type "1" records
 * through isValid via RequestSender. A record is executed and removed once it is sent or older
 * than the cutoff; records that fail to send stay for a later pass.
 */
package com.meta.android.bobtail.task.queue;

import com.meta.android.bobtail.ad.stats.event.report.StatisticsReporter;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.util.RequestSender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 消息任务队列
 */
public final class TaskQueue {

    /**
     * Guards tasks; addTask, the append in loadPending and each whole processing pass hold it.
     */
    private static final Object LOCK = new Object();

    private static final List<EventRecord> tasks = new ArrayList<>();

    /**
     * A single thread runs loads and passes one at a time, in the order they were submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * True only while processTasks holds LOCK, so scheduling calls can skip queuing a second pass.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     *  计划加载待处理的事件记录
     *
     *  该函数将一个加载事件的任务调度到执行队列中，由该队列异步顺序执行，加载后若队列非空则处理队列
     *
     * */
    public static void scheduleLoad() {
        executor.execute(TaskQueue::loadPending);
    }

    /**
     * 添加任务事件
     * @param task 任务
     */
    public static void addTask(EventRecord task) {
        synchronized (LOCK) {
            task.prepare();
            // The newest record goes to the front, so the next pass tries it first.
            tasks.add(0, task);
        }
    }

    private static boolean validateParams(Map map) {
        return StatisticsReporter.requestAddUp(map);
    }

    private static void loadPending() {
        final List<EventRecord> loaded = EventRecord.load();
        if (loaded != null && loaded.size() > 0) {
            synchronized (LOCK) {
                tasks.addAll(loaded);
            }
        }
        if (tasks.size() > 0 && !running.get()) {
            // Runs the pass inline on the executor thread instead of queuing another job.
            processTasks();
        }
    }

    private static boolean checkParamsValid(Map map) {
        return StatisticsReporter.requestVideo(map);
    }

    private static void processTasks() {
        synchronized (LOCK) {
            running.set(true);
            final Iterator<EventRecord> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                try {
                    EventRecord task = iterator.next();
                    // 超过 30 分钟的任务不再发送，直接移除
                    if (System.currentTimeMillis() - task.getTime() < 1800000L) {
                        final String type = task.getType();
                        // A type other than "0" or "1" leaves this false, so the record stays in
                        // the list and is skipped each pass until it ages out.
                        boolean sent = false;
                        if ("0".equals(type)) {
                            // The params are copied into a fresh map on each send attempt.
                            sent = RequestSender.send(() -> validate(new ConcurrentHashMap<>(task.getParams())),
                                    2, 3000L);
                        } else if ("1".equals(type)) {
                            sent = RequestSender.send(() -> isValid(new ConcurrentHashMap<>(task.getParams())),
                                    2, 3000L);
                        }
                        if (!sent) {
                            continue;
                        }
                    }
                    // Reached both for sent records and for expired ones, which are executed and
                    // dropped without sending.
                    task.execute();
                    iterator.remove();
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger2.getInstance().error("loopMessageTask error", e);
                    // Any throwable ends the pass, and the remaining records wait for the next
                    // one.
                    break;
                }
            }
            running.set(false);
        }
    }

    public static boolean isValid(Map map) {
        return checkParamsValid(map);
    }

    /**
     *  调度处理队列中预约的事件记录
     *
     *  该函数将一个处理事件的任务调度到执行队列中，由该队列异步顺序执行
     *
     * */
    public static void scheduleProcess() {
        if (tasks.size() > 0 && !running.get()) {
            executor.execute(TaskQueue::processTasks);
        }
    }

    public static boolean validate(Map map) {
        return validateParams(map);
    }
}
