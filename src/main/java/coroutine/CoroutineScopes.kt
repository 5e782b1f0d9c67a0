package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application-wide coroutine scope: work launched here outlives any screen, and one failed
 * job does not cancel the others.
 */
object CoroutineScopes {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun appScope(): CoroutineScope = appScope
}
