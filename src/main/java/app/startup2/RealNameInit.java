/*
 * Runs synchronously when invoked and gives RealNameManager and RealNameUserBlock the project's
 * Application. In the host process only, it also registers the manager on the cross-process event
 * bus and has the user block check and request.
 */
package app.startup2;

import android.app.Application;

import app.cleanup.ProcessKind;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import cg.ProcessType2;
import app.startup.StartupProject;
import app.realname.RealNameManager;
import app.realname.RealNameUserBlock;
import xiaofei.library.hermes.eventbus.HermesEventBus;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$realName$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class RealNameInit extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the application and the process checks.
    public final StartupProject project;

    public RealNameInit(StartupProject startupProject) {
        this(startupProject, null);
    }


    public RealNameInit(StartupProject startupProject, Continuation<? super RealNameInit> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RealNameInit(this.project, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The body runs immediately on the caller's thread, and the result is always Unit.
        RealNameInit task = new RealNameInit(this.project, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RealNameManager realNameManager = RealNameManager.INSTANCE;
        Application application = this.project.getApplication();
        StartupProject startupProject = this.project;
        ProcessKind processKind = ProcessKind.INSTANCE;
        ProcessType2 hostType = ProcessKind.hostType;
        // The host check is done before logging so the registration decision is fixed up front.
        boolean isHost = startupProject.matchesProcess(hostType);
        String message = "real-name init - application = " + application;
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
        // The application is stored before registration, so events arriving on the bus find it
        // set.
        RealNameManager.application = application;
        if (isHost) {
            // Registration happens only in the host process, so other processes receive no bus
            // events for the manager.
            HermesEventBus.getDefault().register(realNameManager);
        }
        RealNameUserBlock realNameUserBlock = RealNameUserBlock.INSTANCE;
        Application userBlockApplication = this.project.getApplication();
        boolean isHostForUserBlock = this.project.matchesProcess(hostType);
        // As with the manager, the application must be set before checkAndRequest runs.
        RealNameUserBlock.application = userBlockApplication;
        if (isHostForUserBlock) {
            // Only the host process issues this check, so it is not repeated in other processes.
            realNameUserBlock.checkAndRequest();
        }
        return Unit.INSTANCE;
    }
}
