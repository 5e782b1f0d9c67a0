/*
 * Exposes the community operation-position request as a cold flow that emits one wrapped result
 * each time it is collected.
 */
package com.meta.box.data.repository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

fun getGameDetailOperationInfo(
    repository: CommunityRepository,
    relatedGameIds: String,
    mediaTypes: String,
    metaClientType: Int,
    metaSourceChannel: Int
) = flow {
    // All four arguments are forwarded unchanged, in the order getOperationPosition takes them.
    emit(DataSource2.instance.getDataResult { repository.api.getOperationPosition(relatedGameIds, mediaTypes,metaClientType,metaSourceChannel) })
}
