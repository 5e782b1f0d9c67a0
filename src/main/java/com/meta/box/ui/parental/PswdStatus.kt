package com.meta.box.ui.parental

/**
 * Which step the parental password page shows: a new password to open parental mode, the same
 * password again to confirm it, the password to close parental mode, or the password to change the
 * game limits.
 */
enum class PswdStatus {
    OPEN_NEW_PSWD,
    OPEN_VERIFY_PSWD,
    CLOSE_PSWD,
    CHANGE_GAME_LIMIT
}
