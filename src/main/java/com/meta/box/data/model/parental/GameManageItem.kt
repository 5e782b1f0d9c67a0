package com.meta.box.data.model.parental

/**
 * One choice of the parental recharge or play-time limits, as the list shows it.
 */
data class GameManageItem(
    val content: String,
    var isChecked: Boolean = false,
    val payLimit: Int = 0,
    val playTimeLimit: Int = 3600,
)
