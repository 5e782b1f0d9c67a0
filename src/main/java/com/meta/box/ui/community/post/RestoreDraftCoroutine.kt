/*
 * Replays a saved draft's content list into the rich editor in order, switching to the main thread
 * for each editor change. The caller owns the delay flag, so an initial true value delays the very
 * first block too. Only text, headline, quote, image, video and game types are handled. Any other
 * type is skipped without touching the flag.
 */
package com.meta.box.ui.community.post

import com.meta.box.data.model.community.ArticleContentBean
import com.meta.box.ui.view.richeditor.model.RichEditorBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Blocks following an image or video wait briefly before being inserted.
suspend fun PublishPostFragment.restoreDraftCoroutine(
    list: List<ArticleContentBean>,
    needDelay: Ref.BooleanRef,
) {
    // Blocks are inserted one at a time, so each editor insertion follows the previous one in the
    // order of the list.
    for (bean in list) {
        when (bean.blockType) {
            "block_normal_text",
            "block_headline",
            "block_quote" -> {
                if (needDelay.element) {
                    delay(100)
                }
                // Text-like and game blocks clear the flag, so the block after them is inserted
                // without waiting.
                needDelay.element = false
                val block = RichEditorBlock().apply {
                    blockType = bean.blockType
                    text = bean.text
                    inlineStyleEntityList = bean.inlineStyleEntities
                }
                withContext(Dispatchers.Main) {
                    binding.richEditText.insertBlockText(block.text.orEmpty())
                }
            }

            "img" -> {
                if (needDelay.element) {
                    delay(100)
                }
                needDelay.element = true
                // A bean without image data is skipped, but the flag is already true, so the next
                // block still waits.
                val data = bean.img ?: continue
                withContext(Dispatchers.Main) {
                    doAddNetImageSpan(data.url, data, data.width, data.height, true)
                }
            }

            "video" -> {
                if (needDelay.element) {
                    delay(100)
                }
                needDelay.element = true
                val video = bean.video ?: continue
                withContext(Dispatchers.Main) {
                    // An http-prefixed URL shows the cover instead of the URL itself, while any
                    // other value, such as a local path, is used directly.
                    val url = if (video.url?.startsWith("http") == true) {
                        video.cover ?: ""
                    } else {
                        video.url ?: ""
                    }
                    // Absent video dimensions are passed as -1.
                    doAddNetImageSpan(url, video, video.width ?: -1, video.height ?: -1, true)
                }
            }

            "game" -> {
                if (needDelay.element) {
                    delay(100)
                }
                needDelay.element = false
                val game = bean.game ?: continue
                withContext(Dispatchers.Main) {
                    doAddGame(game, true)
                }
            }
        }
    }
    // Runs once after the loop, even when the list is empty, to re-lay out the editor and refresh
    // the bottom buttons.
    withContext(Dispatchers.Main) {
        binding.richEditText.requestLayout()
        updateBottomButtonStatus(false, false)
    }
}
