/*
 * Calls the given listener with the stored entity and the fixed flags false, then true.
 */
package com.meta.box.data.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity

class DownloadStateDispatch(
    private val entity: MetaAppInfoEntity
) : ((MetaAppInfoEntity, Boolean, Boolean) -> Unit) -> Unit {
    override fun invoke(listener: (MetaAppInfoEntity, Boolean, Boolean) -> Unit) {
        listener(entity, false, true)
    }
}
