/*
 * Coroutine body that finishes Pandora's sending setup. It reads the latest stored event id and
 * builds the EventTaskFactory from it. It then publishes that factory as Pandora.sender and starts
 * EventFlushWorker on a new thread to send the events queued before then. Pandora.reporter is read
 * at this moment, so it must already be set for the factory to receive it.
 */
package app.analytics;

import android.content.Context;

import analytics.cache.room.EventDataDao;

import event.task.EventTaskFactory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PandoraInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventDataDao eventDataDao;
    public final Context context;
    public final boolean debug;

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        // invoke builds a fresh coroutine and runs its invokeSuspend directly on the calling
        // thread instead of resuming this instance.
        PandoraInitCoroutine coroutine = new PandoraInitCoroutine(eventDataDao, context, debug, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        Object result;
        try {
            int latestId = eventDataDao.getLatestId();
            result = Integer.valueOf(latestId);
        } catch (Throwable e) {
            // Any throwable from the DAO becomes a failure, which the next step maps to 0: a
            // latest id of 41 gives fromId 41, while a throwing DAO gives 0.
            result = kotlin.ResultKt.createFailure(e);
        }
        // 读取失败时从 0 开始
        int fromId = ((Number) (result instanceof kotlin.Result.Failure ? Integer.valueOf(0) : result)).intValue();
        // sender must be set before the worker starts, because the worker sends only through a
        // non-null sender.
        Pandora.sender = new EventTaskFactory(context, fromId, debug, Pandora.reporter);
        Thread worker = new Thread(EventFlushWorker.instance);
        worker.start();
        return Unit.INSTANCE;
    }

    public PandoraInitCoroutine(EventDataDao eventDataDao, Context context, boolean debug, Continuation completion) {
        super(2, completion);
        this.eventDataDao = eventDataDao;
        this.context = context;
        this.debug = debug;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PandoraInitCoroutine(eventDataDao, context, debug, completion);
    }
}
