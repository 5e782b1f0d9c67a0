/*
 * Provides bridge functions that JavaScript can call. share reads a JSON string from the first
 * array element, parses it with Gson into WebShareParam, and then launches the share on the main
 * thread in the bridge helper's lifecycle scope, choosing a ShareUtil method by shareType.
 * shareMetaApp passes the whole array's JSON to the helper, and showSharePopup only reports
 * success.
 */
package jsapi

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.util2.GsonHolder
import com.meta.box.data.model.share.WebShareParam
import com.meta.box.data.model.share.WebShareType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import share3.ShareUtil
import timber.log.Timber

@JavascriptInterface
fun JsBridgeApi.share(param: JSONArray): String {
    val shareJson = param.optString(0)
    // A missing or empty first element is answered with an error and nothing is shared.
    if (shareJson.isNullOrEmpty()) {
        return error(msg = "function share() params shareJson isBlank")
    }
    // A parse failure is logged and treated as null, so it gets the same error as a JSON null.
    val launchParam = try {
        GsonHolder.gson.fromJson(shareJson, WebShareParam::class.java)
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
    if (launchParam == null) {
        return error(msg = "function share() params isNull")
    }
    // The coroutine is only launched here, so success is returned before the share runs, and the
    // share is dropped if the lifecycle ends first.
    bridgeHelper.lifecycleScope.launch(Dispatchers.Main) {
        // A shareType matching none of the four branches shares nothing, yet the call still
        // reports success.
        when (launchParam.shareType) {
            WebShareType.Wechat.type -> {
                ShareUtil.INSTANCE.shareWebToWeChatFriend(
                    bridgeHelper.getActivity(), launchParam.title, launchParam.desc, launchParam.imgUrl,
                    launchParam.targetUrl, bridgeHelper.fragment.gamePackageName
                )
            }
            WebShareType.Moments.type -> {
                ShareUtil.INSTANCE.shareWebToWeChatMoments(
                    bridgeHelper.getActivity(), launchParam.title, launchParam.desc, launchParam.imgUrl,
                    launchParam.targetUrl, bridgeHelper.fragment.gamePackageName
                )
            }
            WebShareType.QQ.type -> {
                ShareUtil.INSTANCE.shareWebToQqFriend(
                    bridgeHelper.getActivity(), launchParam.title, launchParam.desc, launchParam.imgUrl,
                    launchParam.targetUrl, bridgeHelper.fragment.gamePackageName
                )
            }
            WebShareType.Qzone.type -> {
                ShareUtil.INSTANCE.shareWebToQqZone(
                    bridgeHelper.getActivity(), launchParam.title, launchParam.desc, launchParam.imgUrl,
                    launchParam.targetUrl, bridgeHelper.fragment.gamePackageName
                )
            }
        }
    }
    return success()
}

@JavascriptInterface
suspend fun JsBridgeApi.shareMetaApp(array: JSONArray): String {
    // The whole array is serialized, not only its first element.
    val shareJson = array.toString()
    // Suspends until the helper's shareMetaApp returns, then reports success.
    bridgeHelper.shareMetaApp(shareJson)
    return success()
}

@JavascriptInterface
fun JsBridgeApi.showSharePopup(): String {
    return success()
}
