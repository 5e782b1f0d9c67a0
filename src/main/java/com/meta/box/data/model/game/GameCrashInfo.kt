package com.meta.box.data.model.game

import java.io.Serializable

/**
 * Mutable Serializable record where isOnPause defaults to false and every other field must be
 * given.
 */
data class GameCrashInfo(
    var pkgName: String,
    var isOnPause: Boolean = false,
    var gameId: String?,
    var isTsGame: Boolean?
) : Serializable
