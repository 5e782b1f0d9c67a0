package app.base

import home.Clearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A view model's helper that loads on its own: its work runs in [scope] on the main thread and
 * ends with the view model ([onCleared] cancels what is still running).
 */
abstract class ScopedDelegate : Clearable {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCleared() {
        scope.cancel()
    }
}
