/*
 * Attaches the entity as the download task's tag. TaskStatusCallback acts only on tags that are
 * MetaAppInfoEntity instances.
 */
package com.meta.box.data.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder

class TaskTagConfigurer(
    private val entity: MetaAppInfoEntity,
) : (IDownloadTaskBuilder) -> Unit {
    override fun invoke(builder: IDownloadTaskBuilder) {
        builder.setTag(entity)
    }
}
