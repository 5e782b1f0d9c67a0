/*
 * JavaScript bridge calls that return the current user's info or UUID as response strings, or open
 * the login screen. Each call reads bridgeHelper.metaUserInfo at the time it is made.
 */
package jsapi

import android.webkit.JavascriptInterface
import app.util2.GsonHolder

@JavascriptInterface
fun JsBridgeApi.getUserInfo(): String {
    timber.log.Timber.Forest.d("current Thread name = ${Thread.currentThread().name}")
    val metaUserInfo = bridgeHelper.metaUserInfo
    return if (metaUserInfo == null) {
        // A missing user gives an error response here, whereas getUserUUID answers success in the
        // same case.
        error(msg = "userInfo not exist")
    } else {
        success(data = GsonHolder.GSON.toJson(metaUserInfo))
    }
}

@JavascriptInterface
fun JsBridgeApi.getUserUUID(): String {
    timber.log.Timber.Forest.d("current Thread name = ${Thread.currentThread().name}")
    val metaUserInfo = bridgeHelper.metaUserInfo
    // With no user, success is called with null data.
    return success(data = metaUserInfo?.uuid)
}

@JavascriptInterface
suspend fun JsBridgeApi.gotoLogin(): String {
    bridgeHelper.navigateLogin()
    return success()
}
