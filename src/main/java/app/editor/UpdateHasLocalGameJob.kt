/*
 * Looks up all local games in the caller's coroutine context, then switches to the main dispatcher
 * to store whether any exist in EditorLiveData.loading and call onComplete.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateHasLocalGameJob(
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        val gameFiles = EditorGameLaunchHelper.getAllLocalGames()
        var hasLocalGames = !gameFiles.isNullOrEmpty()
        withContext(Dispatchers.Main) {
            EditorLiveData.loading.value = hasLocalGames
            onComplete()
        }
    }
}
