package com.meta.box.ui.view.richeditor.model

/**
 * What an image span of the rich editor stands for: the block's bean (image, video or game), the
 * size the span is drawn at, and whether it was rebuilt from a saved draft.
 */
class BlockImageSpanVm(
    val spanObject: IBlockImageSpanObtainObject,
    val width: Int,
    val height: Int
) {
    var isFromDraft = false
}
