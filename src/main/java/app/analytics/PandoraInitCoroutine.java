package app.analytics;

import android.content.Context;

import analytics.cache.room.EventDataDao;

import event.task.EventTaskFactory;

import mn.n_2;

import pn.d_2;

import rn.i_2;

import xn.p_2;

public final class PandoraInitCoroutine extends i_2 implements p_2 {
    public final EventDataDao config;
    public final Context context;
    public final boolean debug;

    @Override
    public final Object invoke(Object scope, Object completion) {
        d_2 continuation = (d_2) completion;
        yn.i_2.f(continuation, "completion");
        // Builds a fresh coroutine and runs it to completion on the calling thread.
        PandoraInitCoroutine coroutine = new PandoraInitCoroutine(config, context, debug, continuation);
        n_2 unit = n_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        m0.f_2.r($result);
        Object result;
        try {
            // A failed DAO read is kept as a failure result instead of being thrown, so init still
            // goes ahead.
            int latestId = config.getLatestId();
            result = Integer.valueOf(latestId);
        } catch (Throwable e) {
            result = m0.f_2.d(e);
        }
        // 读取失败时从 0 开始
        int fromId = ((Number) (result instanceof mn.g_2.a ? Integer.valueOf(0) : result)).intValue();
        // sender must be set before the worker starts. Otherwise queued events would be polled
        // while it is null and be dropped.
        Pandora.sender = new EventTaskFactory(context, fromId, debug, Pandora.reporter);
        Thread worker = new Thread(EventFlushWorker.instance);
        worker.start();
        return n_2.a;
    }

    public PandoraInitCoroutine(EventDataDao config, Context context, boolean debug, d_2 completion) {
        super(2, completion);
        this.config = config;
        this.context = context;
        this.debug = debug;
    }

    @Override
    public final d_2<n_2> create(Object value, d_2<?> completion) {
        yn.i_2.f(completion, "completion");
        return (d_2<n_2>) (d_2) new PandoraInitCoroutine(config, context, debug, completion);
    }
}
