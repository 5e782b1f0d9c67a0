/*
 * Fetches more replies through the community API with caller-built parameters and emits the
 * wrapped result once, unchanged.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.repository.CommunityRepository
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResult<*>>.ArticleReplayCoroutine(
    repository: CommunityRepository,
    params: Map<String, String>
) {
    // The params map is forwarded as given, and no keys are added or checked here.
    val result: DataResult<*> = DataSource2.instance.getDataResult {
        repository.api.getReplyMore(params)
    }
    emit(result)
}
