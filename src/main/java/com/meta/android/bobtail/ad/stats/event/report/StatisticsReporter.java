/*
 * Sends ad statistics events to two HTTP endpoints, either straight away or through a retry queue.
 * postReport and postReportCompat copy the caller's map and hand off to AsyncExecutor, which runs
 * reportZero or reportOne. These try RequestSender.send with the direct request and, if it fails,
 * add an EventRecord to TaskQueue tagged "0" for the addUp endpoint or "1" for the video endpoint.
 * reportAddUp and reportVideo skip the queue and return whether a POST got HTTP 200.
 */
package com.meta.android.bobtail.ad.stats.event.report;

import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;
import com.meta.android.bobtail.ad.http.ApiEndpoints;
import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.task.queue.EventRecord;
import com.meta.android.bobtail.task.queue.TaskQueue;
import com.meta.android.bobtail.util.AsyncExecutor;
import com.meta.android.bobtail.util.RequestSender;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 负责上报时机的判断，是优先即时上报，还是放入队列，合并后，再上报.
 */
public final class StatisticsReporter {

    private static boolean sendAddUpNow(Map args) {
        return requestAddUp(args);
    }

    private static boolean sendVideoNow(Map args) {
        return requestVideo(args);
    }

    /**
     * 立刻上传，失败再放入队列重试.
     */
    private static void queueEventOne(Map args) {
        // Only a successful send calls scheduleProcess; a failed one stores the record, stamped
        // with the current time in ms, and returns without calling it.
        boolean sendNow = RequestSender.send(() -> reportVideo(args), 2, 3000L);
        if (!sendNow) {
            TaskQueue.addTask(new EventRecord(System.currentTimeMillis(), "1", args));
            return;
        }
        TaskQueue.scheduleProcess();
    }

    /**
     * 立刻上传，失败再放入队列重试.
     */
    private static void queueEventZero(Map args) {
        boolean sendNow = RequestSender.send(() -> reportAddUp(args), 2, 3000L);
        if (!sendNow) {
            TaskQueue.addTask(new EventRecord(System.currentTimeMillis(), "0", args));
            return;
        }
        TaskQueue.scheduleProcess();
    }

    /**
     * Success means a non-null response with code 200; any other code, or a null response, returns
     * false. The params go as a JSON body to the video report URL, and calls are serialized on the
     * class lock.
     */
    public static synchronized boolean requestVideo(Map<String, Object> params) {
        HttpRequest request = new HttpRequest.Builder()
                .setMethod("POST")
                .params(params)
                .jsonBody(true)
                .setUrl(ApiEndpoints.reportUrl("video"))
                .build();

        HttpResponse response = HttpClientImpl.getInstance().execute(request);
        return response != null && response.getCode() == 200;
    }

    /**
     * Same 200 check as requestVideo, but without jsonBody and without the class lock.
     */
    public static boolean requestAddUp(Map<String, Object> params) {
        HttpRequest request = new HttpRequest.Builder().
                setMethod("POST")
                .params(params)
                .setUrl(ApiEndpoints.apiUrl("statistics/addUpV2")).build();
        HttpResponse response = HttpClientImpl.getInstance().execute(request);
        return response != null && response.getCode() == 200;
    }

    public static void postReport(final Map<String, Object> data) {
        // The copy is taken on the caller's thread, so later changes to data don't reach the async
        // task; ConcurrentHashMap rejects null keys or values with a NullPointerException.
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>(data);
        AsyncExecutor.execute(() -> reportZero(params));
    }

    public static void postReportCompat(final Map<String, Object> data) {
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>(data);
        AsyncExecutor.execute(() -> reportOne(params));
    }

    /**
     * 不进缓存队列，直接发送.
     */
    public static boolean reportAddUp(Map args) {
        return sendAddUpNow(args);
    }

    public static void reportZero(Map args) {
        queueEventZero(args);
    }

    public static void reportOne(Map args) {
        queueEventOne(args);
    }

    /**
     * 不进缓存队列，直接发送.
     */
    public static boolean reportVideo(Map args) {
        return sendVideoNow(args);
    }

}
