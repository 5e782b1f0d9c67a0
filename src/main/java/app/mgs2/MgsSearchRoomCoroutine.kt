/*
 * Searches rooms by the stored keyword via repository.api.searchRoom and emits one DataResult to
 * the collector. Unlike the other calls here, it sends a plain String rather than a request
 * object.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class MgsSearchRoomCoroutine(
    private val repository: MgsRepository,
    private val searchKeyword: String
) {

    suspend operator fun invoke(collector: FlowCollector<DataResult<Any>>) {
        val source = DataSource2
        val result = try {
            val subsearchKeyword = searchKeyword
            val resultResponse = repository.api.searchRoom(subsearchKeyword)
            // Success requires code 200 plus non-null data. Any other code keeps the server's code
            // and message in Error.
            if (resultResponse.code == 200) {
                if (resultResponse.data != null) {
                    DataResult.Success(resultResponse.data)
                } else {
                    timber.log.Timber.tag("--http--").e("code=200 but data is null")
                    DataResult.Error(0, "Data Null")
                }
            } else {
                val code = resultResponse.code
                val msg = resultResponse.message
                timber.log.Timber.tag("--http--").e(msg)
                DataResult.Error(code, msg)
            }
        } catch (error: Exception) {
            timber.log.Timber.tag("--http--").d(error)
            // Exceptions thrown by the search call map to Error(0, "Crash") with the cause
            // attached.
            DataResult.Error(0, "Crash", error)
        }
        collector.emit(result)
    }
}
