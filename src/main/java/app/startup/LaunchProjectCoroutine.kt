package app.startup

import app.startup.trace.AppStartupTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun StartupProject.launchProject(block: suspend StartupProject.() -> Unit ) {
    AppStartupTracker.traceStart("StartupProject", projectName)
    if (startupState.isPrintLog) {
        timber.log.Timber.tag("MetaStartup").a(
            "project:%s, process:%s onProjectStart threadName:%s",
            projectName,
            startupInfo,
            threadName
        )
    }
    // The cost covers block and starting the job, not the job itself, because launch returns at
    // once.
    val startTime = System.currentTimeMillis()
    // If block throws, stateFlow is not reassigned and the end trace and finish log are skipped.
    block(this)
    stateFlow = launch(Dispatchers.Default) {
    }
    val cost = System.currentTimeMillis() - startTime
    AppStartupTracker.traceEnd("StartupProject", projectName)
    if (startupState.isPrintLog) {
        timber.log.Timber.tag("MetaStartup").a(
            "project:%s, process:%s onProjectFinish cost:%s, threadName:%s",
            projectName,
            startupInfo,
            cost,
            threadName
        )
    }
}
