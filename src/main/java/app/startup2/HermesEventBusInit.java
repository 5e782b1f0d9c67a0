package app.startup2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.app.StartupProjectKt$hermesEventBus$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class HermesEventBusInit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final app.startup.StartupProject context;

    public HermesEventBusInit(app.startup.StartupProject $outer) {
        this($outer, null);
    }


    public HermesEventBusInit(app.startup.StartupProject $outer, kotlin.coroutines.Continuation<? super app.startup2.HermesEventBusInit> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = $outer;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new app.startup2.HermesEventBusInit(this.context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((app.startup2.HermesEventBusInit) (kotlin.coroutines.Continuation) create(p0, (kotlin.coroutines.Continuation<?>) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        xiaofei.library.hermes.eventbus.HermesEventBus.getDefault().init(context.getApplication());
        return kotlin.Unit.INSTANCE;
    }
}
