package com.meta.box.ui.parental

/** Which limit the parental setting page edits: the recharge limit or the daily play time. */
enum class GameManageStatus {
    MANAGE_CHARGE,
    MANAGE_TIME
}
