/*
 * Opens an image preview dialog over the fragment's activity at the tapped index.
 */
package com.meta.box.ui.developer

import com.meta.box.ui.detail.preview.ImgPreDialogFragment

class ImagePreviewCallback(private val fragment: DeveloperReviewGameFragment): (Int, List<String>) -> Unit {
    override fun invoke(index: Int, items: List<String>) {
        // An empty list opens no dialog, and the index is passed through unchecked.
        if (items.isNotEmpty()) {
            ImgPreDialogFragment.show(
                fragment.requireActivity(),
                items.toTypedArray(),
                index,
            )
        }
    }
}
