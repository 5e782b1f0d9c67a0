/*
 * Wraps one community click-count request for the given item in a cold flow that emits the wrapped
 * result once on each collection.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class AddClickCountCreator(
    private val repository: CommunityRepository,
    private val itemId: String
) {
    fun create() = flow {
        val result = DataSource2.getDataResult { repository.api.addCommunityClick(itemId) }
        emit(result)
    }
}
