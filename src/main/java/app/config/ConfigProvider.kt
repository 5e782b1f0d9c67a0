package app.config

import mgs.command.MgsFriendInteractor

/** The host's record of the games the engine runs: which package (its path) a game id runs under. */
object ConfigProvider {

    /** Remembers that the game [gameId] runs as [gamePath] (its package), for the MGS room lookups. */
    fun saveGamePath(gameId: String, gamePath: String) {
        MgsFriendInteractor.mgsRepository.mgsKv.savePackageName(gameId, gamePath)
    }
}
