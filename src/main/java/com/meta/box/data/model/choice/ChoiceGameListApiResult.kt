package com.meta.box.data.model.choice

/**
 * One page of the games of an editors'-choice card.
 */
data class ChoiceGameListApiResult(
    val end: Boolean = false,
    val dataList: List<ChoiceGameInfo>? = null,
)
