package com.meta.box.data.model.choice

/**
 * One page of editors'-choice cards; end is true on the last page.
 */
data class ChoiceCardListApiResult(
    val end: Boolean = false,
    val dataList: List<ChoiceCardInfo>? = null,
)
