/*
 * Installs the crash reporter for the StartupProject's Application, passing the project's process
 * type and a PackageNameProvider built from that same Application. It runs as a one-shot suspend
 * lambda. create copies the project into each new instance, so every invoke call runs on fresh
 * state with the same project.
 */
package app.startup2;

import android.app.Application;

import app.cleanup.PackageNameProvider;
import app.crash.CrashReporter;
import kotlin.ResultKt;
import app.startup.StartupProject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$xCrash$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class CrashReporterInit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Source of the Application and process type; passed on by create to every instance it builds.
    public final StartupProject project;

    public CrashReporterInit(StartupProject startupProject) {
        this(startupProject, null);
    }


    public CrashReporterInit(StartupProject startupProject, Continuation<? super CrashReporterInit> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CrashReporterInit(this.project, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CrashReporterInit) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Application application;
        ResultKt.throwOnFailure(obj);
        application = this.project.getApplication();
        Unit unit = Unit.INSTANCE;
        // The reporter and the package-name provider receive the same Application object. The
        // process type is read at this moment, so it reflects the project's state when the task
        // runs.
        CrashReporter.install(application, this.project.getProcessType(), new PackageNameProvider(application));
        return unit;
    }
}
