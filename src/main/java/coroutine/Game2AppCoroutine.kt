package coroutine

import app.dalraria.LockController

/**
 * Back from a game to the app: requests the game-to-app locks in the background, so the caller (a
 * click handler) does not wait.
 */
object Game2AppCoroutine {
    fun onGame2App() = LockController.onActionRunToGame2App(true)
}
