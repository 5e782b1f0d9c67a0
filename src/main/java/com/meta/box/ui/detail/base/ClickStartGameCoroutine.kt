package com.meta.box.ui.detail.base

import com.meta.box.data.model.game.MetaAppInfoEntity

/** Starts the download of the given game from the detail fragment. */
class ClickStartGameCoroutine(
    private val fragment: BaseGameDetailFragment,
    private val entity: MetaAppInfoEntity
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The download starts only when the coroutine runs, not when this object is built.
        fragment.onClickDownloadGame(entity)
        return Unit
    }
}
