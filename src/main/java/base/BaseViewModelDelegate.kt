package base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Work a view model hands to a helper: the helper runs its coroutines in [scope] on the main
 * thread, and the owning view model's onCleared ends them.
 */
abstract class BaseViewModelDelegate {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    open fun onCleared() {
        scope.cancel()
    }
}
