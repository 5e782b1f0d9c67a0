/*
 * Turns a possibly null FriendStatus into a status code. The two functions differ only in how they
 * map raw statuses 1 and 2. toLocalStatus also takes the offline window as a parameter.
 */
@file:JvmName("FriendStatusKt")

package com.meta.box.biz.friend.internal.model

/**
 * Map status value.
 */
internal fun FriendStatus?.toInviteStatus(): Int {
    if (this == null) {
        return FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
    }
    return when (status) {
        // Raw statuses 1 and 2 pass through unchanged here.
        FriendStatus.PLAYING_GAME -> 1
        FriendStatus.ONLINE -> 2
        0 -> {
            if (playTime != null) {
                val now = System.currentTimeMillis()
                // A missing gameTime counts as 0, so the gap is huge and the friend becomes 4.
                val playTimeValue = playTime.gameTime ?: 0L
                if (now - playTimeValue < FriendStatus.TIME_OFFLINE) {
                    FriendStatus.OFFLINE_PLAYED_GAME_IN_RECENTLY
                } else {
                    FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
                }
            } else {
                FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
            }
        }
        else -> FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
    }
}

/**
 * Map status value.
 */
internal fun FriendStatus?.toLocalStatus(timeOffline: Long = FriendStatus.TIME_OFFLINE): Int {
    if (this == null) {
        return FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
    }
    return when (status) {
        // Unlike toInviteStatus, this swaps them: raw 1 gives 2 and raw 2 gives 1.
        FriendStatus.PLAYING_GAME -> 2
        FriendStatus.ONLINE -> 1
        0 -> {
            if (playTime != null) {
                val now = System.currentTimeMillis()
                val playTimeValue = playTime.gameTime ?: 0L
                // With the default window of 2,592,000,000 ms, a game ten days ago (864,000,000
                // ms) gives 3, and one forty days ago gives 4.
                if (now - playTimeValue < timeOffline) {
                    FriendStatus.OFFLINE_PLAYED_GAME_IN_RECENTLY
                } else {
                    FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
                }
            } else {
                FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
            }
        }
        else -> FriendStatus.OFFLINE_NOT_PLAY_GAME_IN_RECENTLY
    }
}
