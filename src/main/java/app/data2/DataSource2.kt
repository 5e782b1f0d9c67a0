/*
 * Runs a suspend API call and converts its ApiResult into a DataResult: code 200 gives success
 * with data and message, and any other code is logged and returned as an error with message, data
 * and code.
 */
package app.data2

import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult

object DataSource2 {

    /** The object itself, for callers that reach it as an instance. */
    val instance: DataSource2
        get() = this

    suspend fun <T> getDataResult(block: suspend () -> ApiResult<T>): DataResult<T> {
        return try {
            block().run {
                if (code == 200) {
                    DataResult.success(
                        this.data as T,
                        this.message
                    )
                } else {
                    timber.log.Timber.tag("--http--").e(message)
                    DataResult.error(
                        this.message,
                        this.data,
                        this.code
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown by block, cancellation included, becomes an error carrying only
            // the exception's text.
            timber.log.Timber.tag("--http--").d(e)
            DataResult.error(e.toString(), null, null)
        }
    }
}
