package com.meta.box.data.model

/**
 * Where a game's download button stands: idle, downloading, paused, failed (download or CDN),
 * finished, or launching the game.
 */
enum class GameDownloadStatus {
    STATE_NORMAL,
    STATE_DOWNLOADING,
    STATE_PAUSE,
    STATE_DOWNLOAD_ERROR,
    STATE_CDN_ERROR,
    STATE_FINISH,
    STATE_LAUNCHING,
}
