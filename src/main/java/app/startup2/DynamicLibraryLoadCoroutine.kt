/*
 * Runs the lazily resolved interactor's install on the IO dispatcher and suspends until it
 * finishes.
 */
package app.startup2

import di.KoinModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**所有动态库加载*/
suspend fun dynamicLibraryLoadCoroutine() {
    val interactor = KoinModule.resolver.value
    withContext(Dispatchers.IO) {
        interactor.install()
    }
}
