/*
 * Receives the picker's result and passes it to the image or video handler in a coroutine on the
 * IO dispatcher, so size lookups run off the main thread.
 */
package com.meta.box.ui.community.post

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaPickCallback(
    private val mediaType: Int,
    private val fragment: PublishPostFragment
) : com.luck.picture.lib.listener.OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> {


    /**
     * Cancelling the picker changes nothing in the editor.
     */
    override fun onCancel() {
    }

    /**
     * Any mediaType other than 1 or 2 drops the result.
     */
    override fun onResult(result: List<com.luck.picture.lib.entity.LocalMedia>) {
        // 1: pictures, 2: videos
        when (mediaType) {
            1 -> {
                GlobalScope.launch(Dispatchers.IO) {
                    ImageSelectionHandler(fragment, result).run()
                }
            }

            2 -> {
                GlobalScope.launch(Dispatchers.IO) {
                    VideoSelectionHandler(fragment, result).run()
                }
            }
        }
    }

}
