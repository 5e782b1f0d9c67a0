/*
 * Hands the stored entity to whichever single-argument listener it is invoked with.
 */
package com.meta.box.data.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity

class EntityDispatch(
    private val entity: MetaAppInfoEntity
) : ((MetaAppInfoEntity) -> Unit) -> Unit {
    override fun invoke(listener: (MetaAppInfoEntity) -> Unit) {
        listener(entity)
    }

}
