/*
 * Checks an account-phone binding for the given metaNumber through the user API, exposing the
 * wrapped result as a single-emission flow.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MetaNumberBindCheck(
    private val repository: UserRepository,
    private val metaNumber: String,
) {

    fun check(): Flow<DataResult<*>> {
        return flow {
            val data = DataSource2.instance.getDataResult {
                // The API takes a map with the single key metaNumber.
                val params = mapOf(
                    Pair("metaNumber", metaNumber)
                )
                repository.api.checkAccountPhone(params)
            }

            emit(data)
        }
    }
}
