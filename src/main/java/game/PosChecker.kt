package game

import java.util.concurrent.ConcurrentHashMap

/**
 * Per-game interstitial positions: a game listed here has its interstitials shown at its own
 * position instead of the one it asks for; 0 when the game has none.
 */
object PosChecker {

    private val positions = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun setCheckerPos(gamePkg: String, pos: Int) {
        positions[gamePkg] = pos
    }

    @JvmStatic
    fun getCheckerPos(gamePkg: String): Int = positions[gamePkg] ?: 0
}
