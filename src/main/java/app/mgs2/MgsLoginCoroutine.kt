/*
 * Performs the login call through repository.api with the stored common request and reports the
 * outcome as a DataResult emitted once to the collector. invoke itself returns nothing, so callers
 * read the result only from the flow.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import app.data2.DataSource2
import com.meta.box.data.model.mgs.request.MgsCommonRequest
import kotlinx.coroutines.flow.FlowCollector

class MgsLoginCoroutine(
    private val repository: MgsRepository,
    private val request: MgsCommonRequest
) {

    suspend operator fun invoke(collector: FlowCollector<DataResult<Any>>) {
        val source = DataSource2
        val result = try {
            val subrequest = request
            val resultResponse = repository.api.login(subrequest)
            // Status 200 alone is not enough: data must also be non-null, otherwise Error(0, "Data
            // Null") is produced.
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
            DataResult.Error(0, "Crash", error)
        }
        // Emission happens after the try block, so exceptions thrown by the collector are not
        // turned into a Crash result.
        collector.emit(result)
    }
}
