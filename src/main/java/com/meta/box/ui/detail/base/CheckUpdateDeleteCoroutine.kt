package com.meta.box.ui.detail.base

import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.CoroutineScope

/** Deletes the downloaded data of the given game through the fragment's download interactor. */
class CheckUpdateDeleteCoroutine(
    private val fragment: BaseGameDetailFragment,
    private val entity: MetaAppInfoEntity
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The file is looked up when the coroutine runs, and delete()'s result is returned.
        return fragment.downloadInteractor.getUpdateFile(entity).delete()
    }
}
