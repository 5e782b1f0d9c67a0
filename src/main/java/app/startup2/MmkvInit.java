/*
 * Initializes the MMKV key-value library with the StartupProject's Application. MMKV must be
 * initialized before any instance is opened, so this task has to run ahead of code that reads
 * MMKV-backed storage. create carries the project into each new instance.
 */
package app.startup2;

import com.tencent.mmkv.MMKV;

import kotlin.ResultKt;
import app.startup.StartupProject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$mmkv$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class MmkvInit extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The Application passed to MMKV comes from this project when the body runs.
    public final StartupProject project;

    public MmkvInit(StartupProject startupProject) {
        this(startupProject, null);
    }


    public MmkvInit(StartupProject startupProject, Continuation<? super MmkvInit> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MmkvInit(this.project, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MmkvInit) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Initialization uses the Application context, so the storage root is tied to the app
        // rather than to any activity.
        MMKV.initialize(this.project.getApplication());
        return Unit.INSTANCE;
    }
}
