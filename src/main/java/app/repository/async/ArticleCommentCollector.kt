/*
 * Fetches a hybrid comment list as a cold flow: each collection passes the constructor's string
 * map unchanged to the community API through DataSource2 and emits one result.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ArticleCommentCollector(
    private val repository: CommunityRepository,
    private val params: HashMap<String, String>,
) {

    fun collect(): Flow<DataResult<*>> {
        return flow {
            val res = DataSource2.getDataResult {
                repository.api.getHybridCommentList(params)
            }
            emit(res)
        }
    }
}
