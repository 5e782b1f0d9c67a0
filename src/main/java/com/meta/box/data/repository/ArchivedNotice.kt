/*
 * Exposes the archived-notice API call as a cold flow, so the request runs only when it is
 * collected.
 */
package com.meta.box.data.repository

import app.data2.DataSource2

fun getArchivedNotice(
    repository: MetaRepository,
    type:Int,
    offset: Int,
    limit: Int,
) = kotlinx.coroutines.flow.flow {
    // type, offset and limit are passed through unchanged, and the single result is emitted.
    emit(DataSource2.instance.getDataResult { repository.api.getArchivedNotices(type, offset, limit) })
}
