/*
 * Requests H5 page configurations for every key in the manager's defaultPages, passing the
 * main-process flag, and hands each emitted value to an H5PageConfigCollector bound to the same
 * manager; the call suspends until collection finishes.
 */
package app.startup2

import app.interactor.H5PageConfigCollector
import app.interactor.H5PageConfigManager
import app.startup.StartupProject
import com.meta.box.data.model.H5PageConfigRequestBody
import org.koin.core.context.GlobalContext

suspend fun h5PageConfigSuspend(configSource: StartupProject) {
    val manager = GlobalContext.get().get<H5PageConfigManager>()
    val isMainProcess = configSource.isMainProcess()
    val configIds = ArrayList(manager.defaultPages.map { it.key })
    manager.metaRepository.getH5PageConfigs(isMainProcess, H5PageConfigRequestBody(configIds))
        .collect(H5PageConfigCollector<Any>(manager))
}
