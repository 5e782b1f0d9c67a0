package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import datasource.DataSource
import kotlinx.coroutines.flow.flow

class AddClickCountCreator(
    private val repository: CommunityRepository,
    private val itemId: String
) {
    /**
     * The flow is cold: each collection sends another click request.
     */
    fun create() = flow {
        val result = DataSource.getDataResult { repository.api.addCommunityClick(itemId) }
        emit(result)
    }
}
