/*
 * Reports slow or failed API calls to a monitoring endpoint. recordApiResult classifies a finished
 * call and posts it as message 1 to a handler on its own "api_monitor" thread, where
 * MonitorHandlerCallback passes it to addError. addError uploads each of the first three errors at
 * once and tallies later ones per error in errorCounts. Message 2 is first queued by addError and
 * then requeued every 60 seconds; it runs flushErrors, which uploads the tallies as one batch and
 * clears them. Each upload is a form POST whose "log" field holds a JSON array of record maps,
 * sent asynchronously with LogCallback.
 */
package app.analytics2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.meta.box.BuildConfig;
import com.meta.box.data.model.ApiErrorCode;
import com.meta.box.data.model.ApiErrorInfo;
import com.meta.box.data.model.ApiErrorTimeout;

import app.util2.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiMonitor {
    /**
     * Shared by every upload; it only logs the outcome.
     */
    public final LogCallback callback = new LogCallback();
    public final Handler.Callback handlerCallback;
    public final Lazy gson = PackageUtils.createLazy(GsonFactory.instance);
    /**
     * Tally per distinct error, filled by addError and emptied by flushErrors; grouping relies on
     * how ApiErrorInfo defines equality.
     */
    public final Lazy errorCounts = PackageUtils.createLazy(HashMapFactory.instance);
    public final MonitorApi api;
    /**
     * Total errors seen by addError; flushErrors does not reset it, so after the third error every
     * later one goes to the tally.
     */
    public long errorCount = 0;
    /**
     * Built on the first getHandler call, which creates and starts the handler thread.
     */
    public final Lazy handler;

    public ApiMonitor() {
        // Logs the full request and response bodies of each upload.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(BuildConfig.ANALYTICS_MONITOR);
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();

        Object service = retrofit.create(MonitorApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(HttpMonitorApi::class.java)");
        this.api = (MonitorApi) service;

        // Reads handlerCallback when invoked rather than when constructed, so assigning that field
        // after this lazy is set up still gives the handler its callback, since getHandler is not
        // called inside the constructor.
        final class HandlerInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                HandlerThread handlerThread = new HandlerThread("api_monitor");
                handlerThread.start();

                return new Handler(handlerThread.getLooper(), handlerCallback);
            }

            public HandlerInitializer() {
                super(0);
            }
        }
        this.handler = PackageUtils.createLazy(new HandlerInitializer());
        this.handlerCallback = new MonitorHandlerCallback(this);
    }

    /**
     * Runs on the handler thread for message 1, and objects that are not ApiErrorInfo are ignored.
     * Example: errors 1 to 3 each upload a record with count 1 and push the next flush back to 60
     * seconds from now; a fourth error for a url already tallied twice raises its tally to 3.
     */
    public final void addError(Object obj) {
        if (!(obj instanceof ApiErrorInfo)) {
            return;
        }
        ApiErrorInfo apiErrorInfo = (ApiErrorInfo) obj;
        Timber.Forest.d("addError===>>> %s, %s", apiErrorInfo, Long.valueOf(this.errorCount));
        long newCount = this.errorCount + 1;
        this.errorCount = newCount;
        // The first errors are sent at once, later ones are counted and sent in batches
        if (newCount <= 3) {
            // Dropping the pending flush before requeueing keeps a single flush message in the
            // queue.
            getHandler().removeMessages(2);
            getHandler().sendEmptyMessageDelayed(2, 60000);
            Timber.Forest.d("addError===>>> send %s", Long.valueOf(this.errorCount));
            Integer count = 1;
            Timber.Forest.d("sendError===>>> %s", apiErrorInfo);
            if (apiErrorInfo instanceof ApiErrorTimeout) {
                createRecord("err_timeout").put2("url", apiErrorInfo.getUrl()).put2("count", count).send();
            } else if (apiErrorInfo instanceof ApiErrorCode) {
                // Codes other than 404, 500 and 502 give null, so nothing is sent for them.
                Record recordForCode = recordForCode(((ApiErrorCode) apiErrorInfo).getCode());
                if (recordForCode != null) {
                    recordForCode = recordForCode.put2("url", apiErrorInfo.getUrl());
                    if (recordForCode != null) {
                        recordForCode = recordForCode.put2("count", count);
                        if (recordForCode != null) {
                            recordForCode.send();
                        }
                    }
                }
            }
        } else {
            Integer previous = getErrorCounts().get(apiErrorInfo);
            // A missing entry counts as 0, so the first occurrence stores 1.
            int intValue = (previous == null ? Integer.valueOf(0) : previous).intValue();
            getErrorCounts().put(apiErrorInfo, intValue + 1);
        }
    }

    /**
     * Runs on the handler thread for message 2. It does nothing while the tally is empty.
     * Otherwise it turns each entry into a record map, sends them all in one upload and then
     * clears the tally. An ApiErrorInfo that is neither a timeout nor a code error throws before
     * anything is uploaded, leaving the tally in place.
     */
    public final void flushErrors() {
        int size = getErrorCounts().size();
        Timber.Forest.d("dealWithHeart===>>> %s %s", Integer.valueOf(size), Long.valueOf(this.errorCount));
        if (size <= 0) {
            return;
        }
        ArrayList arrayList = new ArrayList(size);
        for (Map.Entry<ApiErrorInfo, Integer> entry : getErrorCounts().entrySet()) {
            ApiErrorInfo key = entry.getKey();
            int intValue = entry.getValue().intValue();

            Record record;
            if (key instanceof ApiErrorTimeout) {
                record = createRecord("err_timeout").put2("url", key.getUrl()).put2("count", Integer.valueOf(intValue));
            } else if (key instanceof ApiErrorCode) {
                Record recordForCode = recordForCode(((ApiErrorCode) key).getCode());

                Record recordForCode2;
                if (recordForCode != null) {
                    recordForCode2 = recordForCode.put2("url", key.getUrl());
                    if (recordForCode2 != null) {
                        record = recordForCode2.put2("count", Integer.valueOf(intValue));
                    } else {
                        record = null;
                    }
                } else {
                    record = null;
                }

            } else {
                throw new NoWhenBranchMatchedException();
            }

            // EmptyRecord's toMap gives null, so such records are left out of the batch.
            if (record != null) {
                HashMap<String, Object> map = record.toMap();
                if (map != null) {
                    arrayList.add(map);
                }
            }
        }
        Gson gson = (Gson) this.gson.getValue();
        String json = gson.toJson(arrayList);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        // Same single "log" field shape as ErrorRecord.send, holding a JSON array.
        HashMap<String, String> fields = new HashMap<>(1);
        fields.put("log", json);
        upload(fields);
        // The tally is cleared even if the request later fails, because upload only enqueues it.
        getErrorCounts().clear();
    }

    /**
     * Maps the three monitored HTTP codes to record kinds; for example, 500 gives kind "err_500"
     * and 403 gives null.
     */
    public final Record recordForCode(int code) {
        if (code == 404) {
            return createRecord("err_404");
        } else if (code == 500) {
            return createRecord("err_500");
        } else if (code != 502) {
            return null;
        } else {
            return createRecord("err_502");
        }
    }

    public final HashMap<ApiErrorInfo, Integer> getErrorCounts() {
        return (HashMap) this.errorCounts.getValue();
    }

    public final Handler getHandler() {
        return (Handler) this.handler.getValue();
    }

    /**
     * An empty kind yields the shared EmptyRecord, which drops every field and sends nothing; any
     * other kind gets a new ErrorRecord already holding "kind".
     */
    public final Record createRecord(String kind) {
        Record record = EmptyRecord.instance;
        boolean isEmpty = false;
        if (kind.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty) {
            record = new ErrorRecord(kind);
        }
        return record;
    }

    /**
     * enqueue returns at once and the response reaches callback later, so only exceptions thrown
     * while building or enqueueing the call are caught and logged here.
     */
    public final void upload(HashMap<String, String> fields) {
        Object result;
        try {
            this.api.postLog(fields).enqueue(this.callback);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable th = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (th != null) {
            Timber.Forest.e(th);
        }
    }

    /**
     * Callable from any thread: it only classifies the call and posts message 1, leaving the
     * counting to the handler thread. HTTP codes are checked before time, so a 500 taking 900 ms
     * is reported as a code error. A 200 taking 601 ms becomes a timeout, and one taking exactly
     * 600 ms is not reported.
     */
    public final void recordApiResult(String url, int code, long tookMs) {
        Object[] noArgs = new Object[0];
        Timber.Forest.d(new StringBuilder().append("getApiInfo ===>>> code:").append(code).append(", tookMs:").append(tookMs).append(" url:").append(url).toString(), noArgs);
        ApiErrorInfo apiErrorInfo = code == 404 ? new ApiErrorCode(url, code) : code == 500 ? new ApiErrorCode(url, code) : code == 502 ? new ApiErrorCode(url, code) : tookMs > 600 ?
                new ApiErrorTimeout(url) : null;
        if (apiErrorInfo != null) {
            Timber.Forest.d("getApiInfo result:%s", apiErrorInfo);
            Message obtainMessage = getHandler().obtainMessage(1);
            Intrinsics.checkNotNullExpressionValue(obtainMessage, "handler.obtainMessage(WHAT_TRIGGER)");
            obtainMessage.obj = apiErrorInfo;
            getHandler().sendMessage(obtainMessage);
            return;
        }
    }

    /**
     * Chainable builder for one log entry; the kind passed to this constructor is not stored here.
     */
    public static abstract class Record {
        public Record(String kind) {
        }

        public abstract Record put2(String key, Object value);

        public abstract void send();

        public abstract HashMap<String, Object> toMap();
    }

    /**
     * Inner class so that send can reach the outer monitor's Gson and upload.
     */
    public final class ErrorRecord extends Record {
        public final Lazy map = PackageUtils.createLazy(RecordMapFactory.instance);

        @Override // app.analytics2.ApiMonitor.Record
        public HashMap<String, Object> toMap() {
            return getMap();
        }

        @Override // app.analytics2.ApiMonitor.Record
        public Record put2(String key, Object value) {
            putValue(key, value);
            return this;
        }

        @Override // app.analytics2.ApiMonitor.Record
        public void send() {
            try {
                ApiMonitor monitor = ApiMonitor.this;
                HashMap<String, Object> recordMap = getMap();
                ArrayList<Object> list = new ArrayList<>(1);
                list.add(recordMap);
                String json = ((Gson) monitor.gson.getValue()).toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
                HashMap<String, String> fields = new HashMap<>(1);
                fields.put("log", json);
                monitor.upload(fields);
            } catch (Exception e) {
            }
        }

        public final HashMap<String, Object> getMap() {
            return (HashMap) this.map.getValue();
        }

        public ErrorRecord(String kind) {
            super(kind);
            Intrinsics.checkNotNullParameter(kind, "kind");
            putValue("kind", kind);
        }

        /**
         * Skips null or empty keys and null values, so an absent url leaves that field out instead
         * of storing null.
         */
        public ErrorRecord putValue(String key, Object value) {
            boolean hasKey = false;
            if (key != null && key.length() != 0) {
                hasKey = true;
            }
            if (hasKey && value != null) {
                this.getMap().put(key, value);
            }
            return this;
        }
    }

    /**
     * Null object returned for an empty kind: put2 returns itself, send does nothing and toMap
     * gives null.
     */
    public static final class EmptyRecord extends Record {
        public static final EmptyRecord instance = new EmptyRecord();

        public EmptyRecord() {
            super(null);
        }

        @Override // app.analytics2.ApiMonitor.Record
        public HashMap<String, Object> toMap() {
            return null;
        }

        @Override // app.analytics2.ApiMonitor.Record
        public Record put2(String key, Object value) {
            return this;
        }

        @Override // app.analytics2.ApiMonitor.Record
        public void send() {
        }
    }

    /**
     * Form-encoded POST to log/monitor relative to the configured base URL; each map entry becomes
     * one form field.
     */
    public interface MonitorApi {
        @FormUrlEncoded
        @POST("log/monitor")
        Call<ResponseBody> postLog(@FieldMap Map<String, String> map);
    }
}
