package stats

import timber.log.Timber

/**
 * Launch statistics written to the app's log, one line a launch.
 */
object StatsHelper {
    /** An MGS game was started (before it runs), with its game id and package. */
    fun onMgsGameLaunch(gameId: String, packageName: String) {
        Timber.d("stats mgs_game_launch gameId:%s packageName:%s time:%d", gameId, packageName, System.currentTimeMillis())
    }
}
