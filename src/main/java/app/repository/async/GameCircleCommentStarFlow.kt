/*
 * Posts a comment like and emits one getDataResult value each time asFlow is collected.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

internal class GameCircleCommentStarFlow(
    private val repository: CommunityRepository,
    private val params: Map<String, String>,
) {
    fun asFlow() = flow {
        emit(
            DataSource2.instance.getDataResult {
                // The caller's params map is passed to the api unchanged.
                repository.api.setCommentLike(params)
            }
        )
    }
}
