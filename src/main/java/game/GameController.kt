package game

import app.lifecycle.VirtualCore
import timber.log.Timber

/** Control of a game running in the container, as the ad screens that end a game's session need it. */
object GameController {

    /** Ends the game's process (user 0, the only one the app runs games as). */
    fun stopGame(gamePkg: String) {
        Timber.d("stopGame %s", gamePkg)
        VirtualCore.killApp(gamePkg, 0)
    }
}
