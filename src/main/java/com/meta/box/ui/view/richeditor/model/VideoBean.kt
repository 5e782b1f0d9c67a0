/*
 * Mutable video block data tagged "video". Width and height default to -1 and may be null.
 */
package com.meta.box.ui.view.richeditor.model

data class VideoBean(
    var url: String?,
    var cover: String?,
    var width: Int? = -1,
    var height: Int? = -1
) : IBlockImageSpanObtainObject {
    override fun getType(): String {
        return "video"
    }
}
