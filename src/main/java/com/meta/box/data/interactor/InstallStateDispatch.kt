/*
 * Calls the given listener with the stored entity and the flags false, then true, the same
 * arguments DownloadStateDispatch passes.
 */
package com.meta.box.data.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity

class InstallStateDispatch(
    private val entity: MetaAppInfoEntity
) : ((MetaAppInfoEntity, Boolean, Boolean) -> Unit) -> Unit {
    override fun invoke(listener: (MetaAppInfoEntity, Boolean, Boolean) -> Unit) {
        listener(entity, false, true)
    }

}
