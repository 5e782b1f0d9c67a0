/*
 * Writes an Environment section holding the given Env value to MetaVerseEnv's config file, then
 * reports whether the write succeeded to callback on the main dispatcher.
 */
package app.metaverse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun setEnvironment(environment: String, crossinline callback: (Boolean) -> Unit) {
    val envResult =
        kotlin.runCatching {
            MetaVerseEnv.configFileLazy.value.writeText(
                "[Environment]\nEnv=$environment",
            )
        }.isSuccess

    withContext(Dispatchers.Main) {
        callback(envResult)
    }
}
