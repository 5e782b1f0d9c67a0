/*
 * Turns picked images into inline spans in the post editor. For each image with a non-empty path
 * it reads the pixel size, starts a Glide bitmap preload and inserts a span on the main thread.
 * After all images it lays out the editor again and refreshes the bottom buttons. It must run in a
 * coroutine off the main thread, as MediaPickCallback launches it on IO.
 */
package com.meta.box.ui.community.post

import com.meta.box.ui.view.richeditor.model.ImageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ImageSelectionHandler(
    private val fragment: PublishPostFragment,
    private val media: List<com.luck.picture.lib.entity.LocalMedia>
) {
    suspend fun run() {
        timber.log.Timber.Forest.d("帖子内容变化开始 %s ", System.currentTimeMillis())
        // Entries with a null or empty path are dropped, so the index below counts only the kept
        // images. An empty result still reaches the final layout step.
        val images = media.filter { !it.path.isNullOrEmpty() }
        images.forEachIndexed { index, it ->
            val originPath: String = it.path
            val size = com.luck.picture.lib.tools.MediaUtils.getImageSize(fragment.requireContext(), originPath)
            val width = size.width
            val height = size.height
            val mediaBean = ImageBean(
                url = originPath,
                width = width,
                height = height
            )
            com.bumptech.glide.Glide.with(fragment.requireContext())
                .asBitmap()
                .load(originPath)
                .preload()
            // Each image after the first waits 100 ms before insertion, so three images add about
            // 200 ms in all.
            if (index != 0) {
                delay(100L)
            }
            withContext(Dispatchers.Main) {
                fragment.doAddNetImageSpan(
                    originPath,
                    mediaBean,
                    width,
                    height,
                    false
                )
            }
            timber.log.Timber.Forest.d(
                "publish path:%s   width: %s  height:%s",
                originPath,
                width,
                height
            )
        }

        withContext(Dispatchers.Main) {
            fragment.binding.richEditText.requestLayout()
            fragment.updateBottomButtonStatus(
                focus = false,
                isTitle = false
            )
            timber.log.Timber.Forest.d("帖子内容变化结束 %s ", System.currentTimeMillis())
        }

    }
}
