/*
 * Serializable holder of four required text fields (content, title and two URLs), plus shared
 * string constants: a tag, type keys, and share channel and kind keys.
 */
package com.meta.box.data.model.realname

import java.io.Serializable

data class IdentifyParentHelp(
    val content: String,
    val h5Url: String,
    val iconUrl: String,
    val title: String,
) : Serializable {

    companion object {

        const val TAG = "parent-help"

        const val TYPE_NORMAL = "normal"
        const val TYPE_AD = "ad"
        const val TYPE_EDIT = "edit"
        const val TYPE_GAME = "game"
        // 樱花皮肤入口
        const val TYPE_SAKURA_SKIN = "sakura_skin"

        /**
         * Channel values are uppercase while kind values are lowercase words, so the two sets are
         * not interchangeable.
         */
        const val SHARE_CHANNEL_WX = "WX"
        const val SHARE_CHANNEL_QQ = "QQ"
        const val SHARE_KIND_QQ = "qq"
        const val SHARE_KIND_WX = "wechat"

    }

}
