/*
 * Wraps one leaveTeam call on the repository API. The stored team request is sent, the response is
 * checked, and a single DataResult is emitted to the given collector.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import app.data2.DataSource2
import com.meta.biz.mgs.data.model.request.MgsTeamRequest
import kotlinx.coroutines.flow.FlowCollector

class LeaveTeamCoroutine(
    private val repository: MgsRepository,
    private val request: MgsTeamRequest
) {

    suspend operator fun invoke(collector: FlowCollector<DataResult<Any>>) {
        val source = DataSource2
        val result = try {
            val subrequest = request
            val resultResponse = repository.api.leaveTeam(subrequest)
            if (resultResponse.code == 200) {
                if (resultResponse.data != null) {
                    DataResult.Success(resultResponse.data)
                } else {
                    timber.log.Timber.tag("--http--").e("code=200 but data is null")
                    DataResult.Error(0, "Data Null")
                }
            } else {
                // A non-200 reply passes the server's own code and message straight into Error.
                val code = resultResponse.code
                val msg = resultResponse.message
                timber.log.Timber.tag("--http--").e(msg)
                DataResult.Error(code, msg)
            }
        } catch (error: Exception) {
            timber.log.Timber.tag("--http--").d(error)
            // Thrown exceptions share code 0 with the empty-payload case. The "Crash" message and
            // the kept cause tell the two apart.
            DataResult.Error(0, "Crash", error)
        }
        collector.emit(result)
    }
}
