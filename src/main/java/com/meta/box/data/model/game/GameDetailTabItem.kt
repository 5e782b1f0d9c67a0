/*
 * Identifies a game detail tab by itemId, with a local string resource title and an optional
 * onlineTitle that can be replaced later.
 */
package com.meta.box.data.model.game

import androidx.annotation.StringRes
import com.meta.box.party.R

/**
 * @param itemId   游戏详情分页类别id
 * @param titleRes 本地标题资源id
 * @param onlineTitle   在线标题
 */
data class GameDetailTabItem(
    val itemId: Int,
    @StringRes val titleRes: Int,
    var onlineTitle: String? = null
) {
    // 游戏福利pager
    fun isWelfareItem(): Boolean = WELFARE.itemId == itemId

    /**
     * These are shared prototype items, and isWelfareItem matches any item whose itemId equals
     * WELFARE's, 15, whatever its titles.
     */
    companion object {
        val BRIEF = GameDetailTabItem(1, R.string.game_detail_brief_title)
        val GAME_CIRCLE = GameDetailTabItem(2, R.string.game_detail_game_circle_title)
        val WELFARE = GameDetailTabItem(15, R.string.welfare)
    }
}
