package com.meta.box.data.model.lockarea

/**
 * When the lock (region) switches are requested; value is the event name sent and stored with
 * each switch's cool-down.
 */
enum class LockEvent(val value: String) {
    APP_START("app_start"),
    GAME_START("game_start"),
    GAME_TO_APP("game_to_app"),
    OVERRIDE_INSTALL("override_install"),
}
