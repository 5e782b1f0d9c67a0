/*
 * Runs a suspending API call and turns the outcome into a DataResult: a thrown exception or a
 * non-200 code becomes an error, and a 200 response becomes success with its data.
 */
package friend.net

import app.common.error.NonNullMessageException
import com.meta.box.biz.friend.internal.model.ApiResult
import com.meta.box.biz.friend.model.DataResult

object ResultResolver {

    suspend fun <T> resolve(block: suspend () -> ApiResult<T>): DataResult<T> {
        val resp: ApiResult<T> = try {
            block()
        } catch (e: Exception) {
            timber.log.Timber.tag("--http--").d(e)
            return DataResult.error(e)
        }

        // Only code 200 counts as success; code 500, for example, yields an error whose message
        // embeds resp.message.
        return if (resp.code != 200) {
            timber.log.Timber.tag("--http--").e(resp.message)
            DataResult.error(NonNullMessageException("Error server response with message: ${resp.message}"))
        } else {
            DataResult.success(resp.data)
        }
    }
}
