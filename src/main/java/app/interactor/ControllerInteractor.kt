/*
 * Fetches controller config for a fixed set of lock keys and exposes it through two LiveData
 * streams: config holds only the last result that succeeded with data, while configResult receives
 * every result, failures included. Call getConfigOnAppStart from a coroutine; config stays empty
 * until such a success arrives.
 */
package app.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.controller.ControllerConfigResult
import com.meta.box.data.model.controller.ControllerQueryParams

class ControllerInteractor(
    private val metaRepository: MetaApiService,
) {

    private val mutableConfig = MutableLiveData<ControllerConfigResult>()
    val config: LiveData<ControllerConfigResult> = mutableConfig
    private val mutableResult = MutableLiveData<DataResult<ControllerConfigResult>>()
    val configResult: LiveData<DataResult<ControllerConfigResult>> = mutableResult

    val configKeys by lazy {
        listOf(
            "key_lock_nps_url", "key_lock_youths_limit", "key_lock_members_entrance",
            "key_lock_game_items_exchange"
        )
    }


    suspend fun getConfigOnAppStart() {
        metaRepository.getControllerConfig(configKeys.map { key ->
            ControllerQueryParams(key)
        }).collect { result ->
            if (result.isSuccess && result.data != null) {
                // A failed or data-less result leaves config at its previous value. postValue lets
                // collection run off the main thread, though a value posted before the last one is
                // delivered can be dropped.
                mutableConfig.postValue(result.data!!)
            }
            mutableResult.postValue(result)
        }
    }
}
