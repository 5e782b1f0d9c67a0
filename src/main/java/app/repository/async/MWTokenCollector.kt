/*
 * Gets an mw token by sending the cached account's uuid and login token to the auth API, then
 * emits a success holding the token or an error, once per collection.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MWTokenCollector(
    private val repository: MWRepository
) {

    fun collect(): Flow<DataResult<String>> {
        return flow {
            try {
                val uuid = repository.config.getAccountCache().getUuid()
                // A missing login token is sent as an empty string, so the request still goes out.
                val token = repository.config.getAccountCache().getLoginToken() ?: ""
                val params = mapOf("uuid" to uuid, "token" to token)
                val res = repository.api.getMetaAuth(params)
                if (!res.isSuccessful || res.data == null) {
                    emit(DataResult.error("Response error ${res.message}"))
                    return@flow
                }
                // If data is not a map, or mwToken is not a string, the cast throws and the catch
                // below turns it into an error.
                val mwToken = (res.data as Map<*, *>)["mwToken"] as String?
                if (mwToken.isNullOrBlank()) {
                    emit(DataResult.error("Invalid mw token"))
                    return@flow
                }
                emit(DataResult.success(mwToken))
            } catch (e: Exception) {
                // The error text is the exception message, which may be null.
                emit(DataResult.error(e.message))
            }
        }
    }
}
