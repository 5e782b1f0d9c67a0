/*
 * Image block data, a URL with width and height, tagged "img".
 */
package com.meta.box.ui.view.richeditor.model

data class ImageBean(
    val url: String,
    val width: Int,
    val height: Int
) : IBlockImageSpanObtainObject {
    override fun getType(): String {
        return "img"
    }
}
