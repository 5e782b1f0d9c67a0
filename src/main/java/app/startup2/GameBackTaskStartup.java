package app.startup2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.app.StartupProjectKt$gameBackTask$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class GameBackTaskStartup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ app.startup.StartupProject $context;

    public GameBackTaskStartup(app.startup.StartupProject $outer) {
        this($outer, null);
    }


    public GameBackTaskStartup(app.startup.StartupProject $outer, kotlin.coroutines.Continuation<? super app.startup2.GameBackTaskStartup> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = $outer;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new app.startup2.GameBackTaskStartup(this.$context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p0, Object p1) {
        return ((app.startup2.GameBackTaskStartup) (kotlin.coroutines.Continuation) create(p0, (kotlin.coroutines.Continuation<?>) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        app.status.GameStatusTracker gameStatusTracker = app.status.GameStatusTracker.instance;
        this.$context.getApplication().registerActivityLifecycleCallbacks(new com.meta.box.function.game.GameBackActivityCallbacks());
        xiaofei.library.hermes.eventbus.HermesEventBus.getDefault().register(gameStatusTracker);
        return kotlin.Unit.INSTANCE;
    }
}
