/*
 * Turns picked videos into spans in the post editor. For each video it builds a cover key and
 * picks the compressed path when one exists. It then reads the video size, preloads a Glide bitmap
 * and inserts the span on the main thread after a short pause. It ends by laying out the editor
 * again and refreshing the bottom buttons.
 */
package com.meta.box.ui.community.post

import android.provider.Settings
import com.meta.box.ui.view.richeditor.model.VideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VideoSelectionHandler(
    private val fragment: PublishPostFragment,
    private val media: List<com.luck.picture.lib.entity.LocalMedia>,
) {
    suspend fun run() {
        timber.log.Timber.Forest.d("帖子内容变化开始 %s ", System.currentTimeMillis())
        // Unlike the image handler, no entries are filtered out before the loop.
        media.forEachIndexed { index, it ->
            val context = fragment.requireContext()
            // The cover key joins a fixed prefix, the device's ANDROID_ID, the current time in
            // milliseconds and the index, so two videos handled in the same millisecond still get
            // different keys. A failed ID lookup is logged and the default is used instead.
            val coverFirstKey =
                "233/community/video/cover${
                    runCatching<String> {
                        Settings.System.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    }.onFailure { throwable ->
                        timber.log.Timber.Forest.e(throwable)
                    }.getOrDefault("")
                }${System.currentTimeMillis()}$index.jpg"
            //本地路径
            val path = if (it.compressPath.isNullOrBlank()) it.path else it.compressPath
            val size = com.luck.picture.lib.tools.MediaUtils.getVideoSize(
                fragment.requireContext(),
                path
            )
            val width = size.width
            val height = size.height
            timber.log.Timber.Forest.d(
                "publish path:%s   width: %s  height:%s",
                path,
                width,
                height
            )
            val mediaBean = VideoBean(
                url = path,
                cover = coverFirstKey,
                width = width,
                height = height
            )
            // The preload uses the original path, even when the span uses the compressed one.
            com.bumptech.glide.Glide.with(fragment.requireContext())
                .asBitmap()
                .load(it.path)
                .preload()

            // As with images, each video after the first waits 100 ms before its span is added.
            if (index != 0) {
                delay(100L)
            }

            withContext(Dispatchers.Main) {
                fragment.doAddNetImageSpan(
                    path,
                    mediaBean,
                    width,
                    height,
                    false
                )
            }
        }

        withContext(Dispatchers.Main) {
            fragment.binding.richEditText.requestLayout()
            fragment.updateBottomButtonStatus(
                focus = false,
                isTitle = false
            )
            timber.log.Timber.Forest.d("帖子内容变化结束%s ", System.currentTimeMillis())
        }
    }
}
