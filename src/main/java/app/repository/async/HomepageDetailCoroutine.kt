/*
 * Exposes the homepage request for one id as a flow that emits a single result.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

fun CommunityRepository.getHomepageDetail(homepageId: String) = flow {
    // Each collection issues a fresh request.
    val result = DataSource2.instance.getDataResult { api.getHomepage(homepageId) }
    emit(result)
}
