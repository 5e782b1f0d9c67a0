package com.meta.box.ui.view.richeditor.model

/** A block of the rich editor shown as an image span; its type ("img", "video", "game") says which block it is. */
interface IBlockImageSpanObtainObject {
    fun getType(): String
}
