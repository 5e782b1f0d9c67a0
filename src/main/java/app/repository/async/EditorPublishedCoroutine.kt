/*
 * Fetches published UGC through a cold flow that emits one DataResult from getYxPublishedUgc each
 * time it is collected.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.HashMap

/**
 * A lastId of -1 sends an empty map, so no lastId key is sent; any other value goes out as lastId.
 */
fun editorPublishedFlow(lastId: Long, repository: EditorRepository): Flow<DataResult<*>> = flow<DataResult<*>> {
    emit(DataSource2.instance.getDataResult(
        block = {
            val map = if (lastId == -1L) HashMap() else hashMapOf("lastId" to lastId)
            repository.store.getYxPublishedUgc(map)
        }
    ))
}
