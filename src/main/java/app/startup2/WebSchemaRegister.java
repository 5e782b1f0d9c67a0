/*
 * Only in the main process, registers WebEventSubscriber's singleton on the default
 * HermesEventBus; other processes return Unit with nothing registered. create carries the project
 * into each new instance, and isMainProcess is asked when the body runs.
 */
package app.startup2;

import kotlin.ResultKt;
import app.startup.StartupProject;
import app.web.WebEventSubscriber;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import xiaofei.library.hermes.eventbus.HermesEventBus;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$webThirdSchema$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class WebSchemaRegister extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StartupProject project;

    public WebSchemaRegister(StartupProject startupProject) {
        this(startupProject, null);
    }


    public WebSchemaRegister(StartupProject startupProject, Continuation<? super WebSchemaRegister> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebSchemaRegister(this.project, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((WebSchemaRegister) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reading INSTANCE initializes WebEventSubscriber even in processes that then skip
        // registration.
        WebEventSubscriber webEventSubscriber = WebEventSubscriber.INSTANCE;
        // Each main-process run registers the same singleton again; this code never unregisters
        // it.
        if (this.project.isMainProcess()) {
            HermesEventBus.getDefault().register(WebEventSubscriber.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
