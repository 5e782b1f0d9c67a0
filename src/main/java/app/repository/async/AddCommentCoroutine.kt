/*
 * Exposes posting a comment as a cold flow that emits a single result.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

fun CommunityRepository.addComment(params: Map<String, String>) = flow {
    // The request runs again on every collection of the flow.
    val result = DataSource2.instance.getDataResult { api.addComment(params) }
    emit(result)
}
