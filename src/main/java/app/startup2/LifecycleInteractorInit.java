/*
 * Registers a new ActivityCounterCallbacks on the StartupProject's Application so it receives
 * every activity lifecycle event from then on. Reading ActivityCounter.INSTANCE first loads and
 * initializes that class before any callback can fire. Each run adds another callbacks object to
 * the Application; nothing here removes one.
 */
package app.startup2;

import kotlin.ResultKt;
import app.interactor.ActivityCounter;
import app.interactor.ActivityCounterCallbacks;
import app.startup.StartupProject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$lifecycleInteractor$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class LifecycleInteractorInit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Supplies the Application the callbacks are registered on; copied to each instance that
    // create builds.
    public final StartupProject project;

    public LifecycleInteractorInit(StartupProject startupProject) {
        this(startupProject, null);
    }


    public LifecycleInteractorInit(StartupProject startupProject, Continuation<? super LifecycleInteractorInit> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LifecycleInteractorInit(this.project, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LifecycleInteractorInit) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityCounter activityCounter = ActivityCounter.INSTANCE;
        // Registration takes effect for lifecycle events after this call; activities that are
        // already past a lifecycle step are not replayed to the callbacks.
        this.project.getApplication().registerActivityLifecycleCallbacks(new ActivityCounterCallbacks());
        return Unit.INSTANCE;
    }
}
