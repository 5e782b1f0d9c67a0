/*
 * Stores the StartupProject's Application in LockController's static field in every process. Then,
 * only when the project matches the host process kind, it launches onAppStart in GlobalScope on
 * the IO dispatcher. That launch is fire-and-forget: invokeSuspend returns Unit without waiting,
 * and the job is not tied to the caller's scope.
 */
package app.startup2;

import android.app.Application;

import app.cleanup.ProcessKind;
import kotlin.ResultKt;
import app.dalraria.LockController;
import app.dalraria.OnAppStartCoroutineKt;
import app.startup.StartupProject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$dalraria$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class DalraRiaInit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StartupProject project;

    public DalraRiaInit(StartupProject startupProject) {
        this(startupProject, null);
    }


    public DalraRiaInit(StartupProject startupProject, Continuation<? super DalraRiaInit> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DalraRiaInit(this.project, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DalraRiaInit) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reading the singleton loads and initializes LockController before its static Application
        // field is assigned.
        LockController lockController = LockController.instance;
        Application application = this.project.getApplication();
        StartupProject startupProject = this.project;
        ProcessKind processKind = ProcessKind.INSTANCE;
        // Non-host processes stop after the static assignment and start no coroutine.
        boolean isHostProcess = startupProject.matchesProcess(ProcessKind.hostType);
        // Assigned before the launch, so the Application is in place by the time the launched
        // coroutine starts.
        LockController.application = application;
        if (isHostProcess) {
            // The Job returned by launch is dropped, so nothing here waits for onAppStart or
            // cancels it. Its failures are not reported back to this task.
            BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OnAppStartCoroutineKt.onAppStart(continuation));
        }
        return Unit.INSTANCE;
    }
}
