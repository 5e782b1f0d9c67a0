/*
 * A named startup unit that runs its launcher coroutine at most once and reports the start and
 * finish of each task to AppStartupTracker. Debug logging is added when the manager is enabled.
 * Process and application data come from the ProjectManager in startup. startup, application,
 * processName and launcher must be assigned before use, because their getters throw
 * uninitialized-property exceptions. The scope runs on the IO dispatcher.
 */
package app.startup;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Deferred;

import java.util.concurrent.atomic.AtomicBoolean;

import model.ContentItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import cg.ProcessType2;
import cg.ProjectManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class StartupProject implements CoroutineScope {

    /**
     * Invoked with this project as receiver and the caller's continuation.
     */
    public Function2<? super StartupProject, ? super Continuation<? super Unit>, ? extends Object> launcher;

    public Deferred<? extends Object> deferred;

    public final String name;

    /**
     * Guards start so the launcher runs on the first call only, even with concurrent callers.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public ProjectManager startup = null;

    public StartupProject(String name) {
        this.name = name;
    }

    public final String currentThreadName() {
        return Thread.currentThread().getName();
    }

    public final Application getApplication() {
        Application application = getStartupState().application;
        if (application != null) {
            return application;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    public final String getProcessName() {
        String processName = getStartupState().processName;
        if (processName != null) {
            return processName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("processName");
        throw null;
    }

    public final ProcessType2 getProcessType() {
        return getStartupState().getProcessType();
    }

    public final ProjectManager getStartupState() {
        ProjectManager projectManager = this.startup;
        if (projectManager != null) {
            return projectManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startup");
        throw null;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run on the IO dispatcher.
        return Dispatchers.getIO();
    }

    public final void onTaskFinished(ContentItem task, long cost) {
        AppStartupTracker startupTracker = AppStartupTracker.INSTANCE;
        // Paired with begin in onTaskStart, keyed by project name and task name.
        AppStartupTracker.end(this.name, task.name);
        // Logging happens only when the manager is enabled; tracking happens always.
        if (getStartupState().enabled) {
            Timber.tag("MetaStartup").d("project:%s, process:%s onTaskFinished task:%s, type:%s, cost:%s, threadName:%s", this.name, getProcessType(), task.name, task.getType(), cost, currentThreadName());
        }
    }

    public final boolean isMainProcess() {
        // Main process means the process name equals the package name; a process named with a
        // suffix after the package name does not match.
        return Intrinsics.areEqual(getProcessName(), getApplication().getPackageName());
    }

    public final boolean matchesProcess(ProcessType2 type) {
        // Matches the exact type or any type listed in the given type's children.
        return Intrinsics.areEqual(getStartupState().getProcessType(), type) || type.children.contains(getStartupState().getProcessType());
    }

    public final void onTaskStart(ContentItem task) {
        AppStartupTracker startupTracker = AppStartupTracker.INSTANCE;
        AppStartupTracker.begin(this.name, task.name);
        if (getStartupState().enabled) {
            Timber.tag("MetaStartup").d("project:%s, process:%s onTaskStart task:%s, type:%s, threadName:%s", this.name, getProcessType(), task.name, task.getType(), currentThreadName());
        }
    }

    // runs the launcher only once
    public final Object start(Continuation<? super Unit> continuation) {
        // The flag is set before the launcher check, so if the launcher is missing and this
        // throws, later calls do not retry.
        if (!started.getAndSet(true)) {
            Function2 launcher = this.launcher;
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launcher");
                throw null;
            }
            Object result = launcher.invoke(this, continuation);
            // Passes the suspension marker up so the caller suspends; any other launcher result is
            // replaced by Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // Later calls return at once and do not wait for the first run to finish.
        return Unit.INSTANCE;
    }
}
