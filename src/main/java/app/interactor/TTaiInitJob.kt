/*
 * Requests TTai configs for a fixed list of numeric ids; the class is also a suspend function of a
 * scope, which it ignores.
 */
package app.interactor

import kotlinx.coroutines.CoroutineScope

class TTaiInitJob(private val interactor: TTaiInteractor) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        interactor.getTTaiConfigs(listOf(1001, 1002, 100000, 1333, 10004))
    }

}
