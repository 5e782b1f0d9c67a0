/*
 * Resolves ArchiveInteractor from the global Koin container. Only when its isYhTabOpen check is
 * true does it attach the interactor's package and install listeners to the underlying interactor
 * and start loading app info. Koin must already be started, as KoinStartup does; otherwise the
 * body throws IllegalStateException and nothing is registered.
 */
package app.startup2;

import kotlin.ResultKt;
import app.interactor.ArchiveInteractor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$archiveYH$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class ArchiveSync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public ArchiveSync() {
        this(null);
    }

    public ArchiveSync(Continuation<? super ArchiveSync> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ArchiveSync((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ArchiveSync) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getOrNull returns null before startKoin has run, which is turned into the
        // IllegalStateException below rather than a NullPointerException later.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        // Root scope, no qualifier and no parameters: whichever ArchiveInteractor definition the
        // loaded modules declare is returned.
        ArchiveInteractor archiveInteractor = (ArchiveInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ArchiveInteractor.class), null, null);
        if (archiveInteractor.isYhTabOpen()) {
            // Both listeners are attached before loadAppInfo starts, so callbacks raised once
            // loading begins can reach them. When the tab check fails, neither listener is added.
            archiveInteractor.getInteractor().addUninstallCallback(archiveInteractor.packageListener);
            archiveInteractor.getInteractor().addDownloadCallback(archiveInteractor.installListener);
            archiveInteractor.loadAppInfo();
        }
        return Unit.INSTANCE;
    }
}
