package data.game

import app.lifecycle.VirtualCore
import coroutine.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Looks a game up in the virtual container by package, off the main thread: the callback hears
 * whether it is installed there now.
 */
object GameRepository {

    fun fetchGame(packageName: String, callback: (Boolean) -> Unit) {
        CoroutineScopes.appScope().launch(Dispatchers.IO) {
            callback(VirtualCore.isAppInstalled(packageName))
        }
    }
}
