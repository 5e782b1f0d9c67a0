/*
 * Serializable game card data for a rich editor block, identified by the type tag "game".
 */
package com.meta.box.ui.view.richeditor.model

import java.io.Serializable

data class GameBean(
    val gameId: String,
    val appName: String?,
    val size: Long,
    val popularity: String?,
    val iconUrl: String?,
    val desc: String?
) : Serializable, IBlockImageSpanObtainObject {
    override fun getType(): String {
        return "game"
    }
}
