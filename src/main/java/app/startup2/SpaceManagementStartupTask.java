package app.startup2;

import app.interactor.SpaceManagementAppCreatedJob;
import app.interactor.SpaceManagementInteractor;

import com.meta.box.function.pandora.PandoraToggle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.app.StartupProjectKt$spaceManagement$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class SpaceManagementStartupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ app.startup.StartupProject $context;

    public SpaceManagementStartupTask(app.startup.StartupProject $outer) {
        this($outer, null);
    }


    public SpaceManagementStartupTask(app.startup.StartupProject $outer, kotlin.coroutines.Continuation<? super app.startup2.SpaceManagementStartupTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = $outer;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new app.startup2.SpaceManagementStartupTask(this.$context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((app.startup2.SpaceManagementStartupTask) (kotlin.coroutines.Continuation) create(p0, (kotlin.coroutines.Continuation<?>) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);

        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        SpaceManagementInteractor spaceManagementInteractor =
                (SpaceManagementInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SpaceManagementInteractor.class), null, null);

        android.app.Application application = this.$context.getApplication();

        if (PandoraToggle.INSTANCE.isSpaceManagementOpen()) {
            if (!spaceManagementInteractor.getRunning().get()) {
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SpaceManagementAppCreatedJob(spaceManagementInteractor, application).run(continuation));
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
