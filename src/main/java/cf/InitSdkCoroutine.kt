/*
 * Fetches IM settings from the API and starts the QuavoNia SDK with the returned app key. If the
 * request fails or the key is empty, it logs the error message instead.
 */
package cf

import android.app.Application
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.im.ImInfo
import com.meta.box.function.im.RongImHelper
import api.MetaApiService

class InitSdkCoroutine(private val application: Application) {

    suspend fun run() {
        val imRepository: MetaApiService = RongImHelper.metaApiService
        val imInfo: DataResult<ImInfo> = imRepository.getImInfo()
        val result = imInfo.data


        // Both success and a non-empty key are required, and the !! below depends on this check.
        if (imInfo.isSuccess && !result?.imAppKey.isNullOrEmpty()) {
            QuavoNia.initSdk(application, result?.imAppKey!!, isDebug = false)
        } else {
            timber.log.Timber.Forest.d("get imAppKey net error : ${imInfo.message}")
        }




    }
}
