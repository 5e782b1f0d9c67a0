/*
 * Clears the user session through the API service held by RongImHelper.
 */
package cf

import com.meta.box.function.im.RongImHelper

class RefreshUserInfoCoroutine {

    suspend fun run() {
        RongImHelper.metaApiService.clearUserSession()
    }
}
