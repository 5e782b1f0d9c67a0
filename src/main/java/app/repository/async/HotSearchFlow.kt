/*
 * Loads hot search tags with no parameters. Every collection of asFlow issues a fresh request and
 * emits one getDataResult value.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.repository.MetaRepository
import kotlinx.coroutines.flow.flow

internal class HotSearchFlow(
    private val repository: MetaRepository,
) {
    fun asFlow() = flow {
        emit(
            DataSource2.instance.getDataResult {
                repository.api.getHotSearchTags()
            }
        )
    }
}
