package game

import core.client.MetaCore

/**
 * Brings a game back to the front after a screen that the game opened (a payment) closes.
 */
object GameLauncher {
    /** False when the game is not installed in the container. */
    fun resumeOrLaunchApp(packageName: String): Boolean = MetaCore.get().resumeOrLaunchApp(packageName)
}
