package app.startup

import cg.ProcessType2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model.ContentItem
import model.TaskAsync

/** A startup project named [key] whose start runs [block] once (see StartupProject.start). */
fun createProject(key: String, block: suspend StartupProject.() -> Unit): StartupProject =
    StartupProject(key).apply {
        val run: suspend StartupProject.() -> Unit = { launchProject(block) }
        @Suppress("UNCHECKED_CAST")
        launcher = run as Function2<StartupProject, Continuation<Unit>, Any?>
    }

/**
 * Starts [startup] on [dispatcher] (the project's own context if null) when the current process
 * belongs to [processType]; the returned task is awaited with loadValue.
 */
fun StartupProject.traceAsync(
    name: String,
    processType: ProcessType2,
    dispatcher: CoroutineDispatcher? = null,
    startup: suspend StartupProject.() -> Unit,
): ContentItem {
    val task = ContentItem(name, "async", this, processType, null)
    if (matchesProcess(processType)) {
        onTaskStart(task)
        val start = System.currentTimeMillis()
        task.valueFlow = async(dispatcher ?: coroutineContext) { TaskAsync({ startup(this@traceAsync) }, task, start).invoke(this) }
    }
    return task
}

/** The same for a task written as a Java suspend lambda (a SuspendLambda of arity 2). */
@JvmName("traceAsyncLambda")
fun StartupProject.traceAsync(
    name: String,
    processType: ProcessType2,
    dispatcher: CoroutineDispatcher? = null,
    startup: Function2<CoroutineScope, Continuation<Unit>, Any?>,
): ContentItem = traceAsync(name, processType, dispatcher) {
    suspendCoroutineUninterceptedOrReturn<Unit> { startup.invoke(this, it) }
}

/** Runs [startup] on the calling thread when the current process belongs to [processType]. */
fun StartupProject.traceSync(name: String, processType: ProcessType2, startup: () -> Any?): ContentItem {
    val task = ContentItem(name, "sync", this, processType, null)
    if (matchesProcess(processType)) {
        onTaskStart(task)
        val start = System.currentTimeMillis()
        startup()
        onTaskFinished(task, System.currentTimeMillis() - start)
    }
    return task
}
