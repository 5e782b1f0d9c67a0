/*
 * Waits 200 milliseconds, suspending without blocking, then sets up the fragment's emoticon board.
 */
package com.meta.box.ui.community.post

import kotlinx.coroutines.delay

internal suspend fun PublishPostFragment.awaitAndSetEmoticonBoard() {
    delay(200)
    setEmoticonBoard()
}
