package app.startup2;

import app.cleanup.PandoraServiceHolder;
import app.interactor.TTaiInitJob;
import app.interactor.TTaiInteractor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.app.StartupProjectKt$tTai$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class DeferredStartupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public DeferredStartupTask() {
        this(null);
    }


    public DeferredStartupTask(kotlin.coroutines.Continuation<? super app.startup2.DeferredStartupTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new app.startup2.DeferredStartupTask((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((app.startup2.DeferredStartupTask) (kotlin.coroutines.Continuation) create(p0, (kotlin.coroutines.Continuation<?>) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        PandoraServiceHolder holder = PandoraServiceHolder.INSTANCE;
        TTaiInteractor interactor = (TTaiInteractor) PandoraServiceHolder.service.getValue();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TTaiInitJob(interactor));
        return kotlin.Unit.INSTANCE;
    }
}
