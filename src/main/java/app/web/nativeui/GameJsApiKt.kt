/*
 * Bridges game state to the web page. observeDownloadCallbackToWeb registers a download callback
 * for one game on the fragment's view lifecycle. Each event is turned into a call to a named JS
 * function, with the package name as its argument. isGameInstall answers synchronously from the JS
 * bridge by blocking on the service's access check.
 */
package app.web.nativeui

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import jsapi.JsBridgeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import java.io.File

fun JsBridgeApi.observeDownloadCallbackToWeb(gameId: Long, packageName: String) {
    // viewLifecycleOwner throws if the fragment currently has no view, so this must be called
    // while the page's view exists.
    val viewLifecycleOwner = helper.fragment.viewLifecycleOwner
    getInteractor().observeById(
        viewLifecycleOwner,
        gameId,
        packageName,
        object : GameDownloaderInteractor.DownloadCallback {
            override fun onFailed(infoEntity: MetaAppInfoEntity, loadSize: Long, pkgSize: Int) {
                // Each callback launches on IO in the helper's lifecycleScope, so the JS calls run
                // off the caller's thread.
                helper.lifecycleScope.launch(Dispatchers.IO) {
                    helper.loadJs("DownloadFailed", arrayOf(infoEntity.packageName))
                }
            }

            override fun onIntercept(infoEntity: MetaAppInfoEntity, pkgSize: Int) {
                helper.lifecycleScope.launch(Dispatchers.IO) {
                    helper.loadJs("DownloadInterrupt", arrayOf(infoEntity.packageName))
                }
            }

            override fun onProgress(infoEntity: MetaAppInfoEntity, loadSize: Float, progress: Int) {
                helper.lifecycleScope.launch(Dispatchers.IO) {
                    // Progress sends loadSize as the second argument; the integer progress value
                    // is not forwarded.
                    helper.loadJs("DownloadProgress", arrayOf(infoEntity.packageName, loadSize))
                }
            }

            override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, pkgSize: Int) {
                helper.lifecycleScope.launch(Dispatchers.IO) {
                    helper.loadJs("DownloadSuccess", arrayOf(infoEntity.packageName))
                }
            }
        }
    )
}

/**
 * 游戏是否已经安装
 * @return 是否已经安装
 */
@JavascriptInterface
fun JsBridgeApi.isGameInstall(paramArray: JSONArray): String {
    val gamePackage = paramArray.optString(0)
    // A missing first parameter gives an empty string from optString, which is rejected here.
    if (gamePackage.isNullOrBlank()) {
        return error(msg = "function isGameInstall() params gamePackage isBlank")
    }
    // runBlocking blocks the calling bridge thread until checkAccess returns.
    val isInstall = runBlocking { serviceLazy.value.checkAccess(gamePackage) }
    // The result is sent as the string "true" or "false".
    return success(data = isInstall.toString())
}
