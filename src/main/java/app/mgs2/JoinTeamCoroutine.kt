/*
 * Calls the repository's joinTeam API with the stored request and turns the reply into one
 * DataResult, which it emits to the collector passed to invoke. Server errors and thrown
 * exceptions become Error values instead of escaping.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import app.data2.DataSource2
import com.meta.biz.mgs.data.model.request.MgsJoinTeamRequest
import kotlinx.coroutines.flow.FlowCollector

class JoinTeamCoroutine(
    private val repository: MgsRepository,
    private val request: MgsJoinTeamRequest
) {

    suspend operator fun invoke(collector: FlowCollector<DataResult<Any>>) {
        val source = DataSource2
        val result = try {
            val subrequest = request
            val resultResponse = repository.api.joinTeam(subrequest)
            if (resultResponse.code == 200) {
                if (resultResponse.data != null) {
                    DataResult.Success(resultResponse.data)
                } else {
                    timber.log.Timber.tag("--http--").e("code=200 but data is null")
                    // A 200 reply without a payload still fails. Code 0 marks this as a local
                    // verdict rather than a server status.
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
        // The emit sits outside the try, so an exception from the collector propagates instead of
        // being reported as Crash.
        collector.emit(result)
    }
}
