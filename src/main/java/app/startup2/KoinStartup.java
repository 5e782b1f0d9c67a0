/*
 * Starts the single process-wide Koin container for the StartupProject's Application. The
 * declaration registers the Android context and a DEBUG-level Android logger, then loads ten
 * modules in one call. ArchiveSync, ConfigProvider, EventBusRegister and FlagEnabler resolve from
 * GlobalContext and throw IllegalStateException until this has run, so it must come before them.
 * Any throwable from the body is rethrown unchecked through sneakyThrow.
 */
package app.startup2;

import android.app.Application;

import kotlin.ResultKt;
import app.di.AppModule;
import app.di.AppModuleHolder;
import app.di.AppModuleHolderTwo;
import app.di.DataModule;
import app.di.DataModule2;
import app.di.NetworkModule;
import app.di.NetworkModule2;
import app.di.ServiceModule;
import app.di.ShareModule;
import app.di.ViewModelModules;
import app.startup.StartupProject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import java.util.List;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$koin$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class KoinStartup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The Application comes from here when the declaration runs; create passes it to each new
    // instance.
    public final StartupProject project;

    public KoinStartup(StartupProject startupProject) {
        this(startupProject, null);
    }


    public KoinStartup(StartupProject startupProject, Continuation<? super KoinStartup> continuation) {
        super(2, (Continuation) continuation);
        this.project = startupProject;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new KoinStartup(this.project, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((KoinStartup) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // startKoin calls this anonymous Function1 with the new KoinApplication; configure
            // reads the enclosing project field at that time.
            Function1<KoinApplication, Unit> appDeclaration = new Function1<KoinApplication, Unit>() {
                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(KoinApplication koinApplication) {
                    configure(koinApplication);
                    return Unit.INSTANCE;
                }

                public final void configure(final KoinApplication koinApplication) {
                    // Throws with the receiver's name when startKoin passes null.
                    Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                    final Application application = project.getApplication();
                    // The Application is declared to Koin first, ahead of the app modules listed
                    // below, with the logger replaced only after that step.
                    KoinExtKt.androidContext(koinApplication, application);
                    KoinExtKt.androidLogger(koinApplication, Level.DEBUG);
                    // All ten modules are collected into one list, in this order, so they are
                    // loaded by a single modules call rather than one call for each.
                    List modules = kotlin.collections.ArraysKt.toList(new Module[]{ViewModelModules.viewModelModule, AppModuleHolderTwo.module, NetworkModule.networkModule, ServiceModule.serviceModule, DataModule2.module, DataModule.dataModule, NetworkModule2.module, ShareModule.shareModule, AppModuleHolder.module, AppModule.appModule});
                    // At INFO the modules load timed, with the definition count and milliseconds
                    // logged.
                    koinApplication.modules(modules);
                }
            };
            // Starts the single process-wide container under GlobalContext's lock: it is published
            // before the declaration runs, and eager instances are created after every module is
            // loaded. A second start throws KoinAppAlreadyStartedException.
            GlobalContext.INSTANCE.startKoin(appDeclaration);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; writing throw before the call lets the catch end without
            // a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates unchanged
        // with its stack trace.
        throw (T) thrown;
    }
}
