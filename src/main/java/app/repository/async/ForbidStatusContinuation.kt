/*
 * Fetches the community forbid status through DataSource2 and emits the resulting DataResult into
 * the collecting flow as a single value.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<DataResult<*>>.getForbidStatus(repo: CommunityRepository) {
    emit(DataSource2.instance.getDataResult { repo.api.getForbidStatus() })
}
