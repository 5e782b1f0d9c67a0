/*
 * Hands the host's application to AutoCleanUnusedFileTrick.run on the IO dispatcher, suspending
 * the caller until that work finishes.
 */
package app.startup2

import app.cleanup.AutoCleanUnusedFileTrick
import app.startup.StartupProject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoCleanUnusedFileJob(private val host: StartupProject) {
    suspend fun run() {
        val application = host.application
        withContext(Dispatchers.IO) {
            AutoCleanUnusedFileTrick.run(application)
        }
    }
}
