/*
 * Holds JS-bridge helpers: a lazily resolved ControllerInteractor, a clipboard copy call, and a
 * preference lookup. getStoredValue reads from PandoraPrefs when developer mode is enabled and
 * from Pandora's AB values otherwise, falling back to the default in both paths.
 */
package app.web.nativeui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.analytics.Pandora
import app.interactor.ControllerInteractor
import jsapi.JsBridgeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.koin.core.context.GlobalContext
import pandora.PandoraPrefs

/**
 * Resolved from the Koin global container on first access, so Koin must already be started before
 * the first read of value.
 */
val helperLazy: Lazy<ControllerInteractor> = lazy {
    GlobalContext.get().get<ControllerInteractor>()
}

/**
 * 复制文本到剪贴板
 */
suspend fun JsBridgeApi.copyTextToClipboard(paramArray: JSONArray): String {
    val copyText = paramArray.optString(0)
    // requireContext() throws if the fragment is not attached, so a detached page fails here
    // instead of returning success.
    withContext(Dispatchers.Main) {
        val activity = helper.fragment.requireContext()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 将给定的内容到剪贴板
        val clip = ClipData.newPlainText("", copyText)
        clipboard.setPrimaryClip(clip)
    }
    // Returns success even when the first parameter was missing, since optString then yields an
    // empty string that is still copied.
    return success()
}

// 当前是否为debug模式，是则使用本地定义，否则使用Pandora
@Suppress("UNCHECKED_CAST")
fun <T> getStoredValue(
    key: String,
    defaultValue: T
): T {
    return if (PandoraPrefs.isDeveloperEnabled()) {
        val data = PandoraPrefs.getPreference(key, defaultValue)
        // A missing preference (null) falls back to defaultValue; the cast is unchecked, so a
        // stored value of another type fails only where the result is used.
        if (data != null) data as T else defaultValue
    } else {
        val value: T = Pandora.instance.getAbValue(key, defaultValue)
        value
    }
}
