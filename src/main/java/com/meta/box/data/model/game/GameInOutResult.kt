package com.meta.box.data.model.game

import androidx.annotation.Keep
import c7.c_2

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
@Keep
data class GameInOutResult(
    @c_2("contexts") var contexts: List<String>?,
    @c_2("hasRec") var hasRec: Int?,
    @c_2("isEnd") var isEnd: Boolean?,
    @c_2("items") var items: List<MetaAppInfoEntity>?,
    @c_2("nextOffset") var nextIndex: Int?,
    @c_2("reqId") var reqId: String?,
    @c_2("edge_rec_info") var edge_rec_info: String? = null
)
