/*
 * Searches games by display name inside a cold flow, emitting one wrapped result per collection.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class SearchGameFlow(
    private val key: String,
    private val page: Int,
    private val size: Int,
    private val repository: CommunityRepository
) {
    fun build() = flow {
        // The query map holds only strings, so page and size are converted; for example, page 2
        // and size 20 become "2" and "20".
        val map = mapOf(
            "displayName" to key,
            "pageIndex" to page.toString(),
            "pageSize" to size.toString()
        )
        val dataResult = DataSource2.instance.getDataResult {
            repository.api.searchRepositoryGames(map)
        }
        emit(dataResult)
    }
}
