/*
 * Builds a profile-edit request from the given fields, calls the user API once and emits one
 * DataResult of Boolean to the collector.
 */
package app.repository.async

import com.meta.box.data.base.ApiResult
import com.meta.box.data.base.DataResult
import app.repository.async.UserRepository
import kotlinx.coroutines.flow.FlowCollector

internal class EditProfileCoroutine(
    private val repository: UserRepository,
    private val avatar: String?,
    private val birth: String?,
    private val gender: Int?,
    private val nickname: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<DataResult<Boolean>>) {
        // Only non-null arguments become keys; a gender of 2 is sent as the string "2".
        val params = mutableMapOf<String, String>()

        if (avatar != null) params["avatar"] = avatar
        if (birth != null) params["birth"] = birth
        if (gender != null) params["gender"] = gender.toString()
        if (nickname != null) params["nickname"] = nickname

        val result: ApiResult<Boolean> = repository.api.editProfile(params)
        // A successful call whose data is false or null still emits an error with the response
        // message and code.
        if (result.isSuccessful && result.data == true) {
            collector.emit(DataResult.success(true))
        } else {
            collector.emit(DataResult.error(result.message, false, result.code))
        }
    }
}
