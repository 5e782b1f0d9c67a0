/*
 * Wraps a StartupProject's work in timing and tracing. It opens an AppStartupTracker section and
 * runs block with the project as receiver. It then stores a new async job in deferred, closes the
 * section and logs the elapsed milliseconds when startupState.enabled.
 */
package app.startup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun StartupProject.launchProject(block: suspend StartupProject.() -> Unit ) {
    AppStartupTracker.begin("StartupProject", name)
    if (startupState.enabled) {
        timber.log.Timber.tag("MetaStartup").d(
            "project:%s, process:%s onProjectStart threadName:%s",
            name,
            processType,
            currentThreadName()
        )
    }
    val startTime = System.currentTimeMillis()
    // If block throws, deferred is not reassigned and the end trace and finish log are skipped.
    block(this)
    // The async body is empty, so awaiting deferred only waits for that job to be dispatched;
    // block has already returned by then.
    deferred = async(Dispatchers.Default) {
    }
    // cost covers block plus starting that job.
    val cost = System.currentTimeMillis() - startTime
    AppStartupTracker.end("StartupProject", name)
    if (startupState.enabled) {
        timber.log.Timber.tag("MetaStartup").d(
            "project:%s, process:%s onProjectFinish cost:%s, threadName:%s",
            name,
            processType,
            cost,
            currentThreadName()
        )
    }
}
