/*
 * Sends a follow request for the given account through the community API and emits the single
 * wrapped result to the collecting flow.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.repository.CommunityRepository
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResult<*>>.AddFollowCoroutine(
    account: String,
    repository: CommunityRepository
) {
    // The account is sent under the key idolUuid as the only entry.
    val params = mapOf(
        "idolUuid" to account
    )
    val result: DataResult<*> = DataSource2.instance.getDataResult {
        repository.api.addFollow(params)
    }
    emit(result)
}
