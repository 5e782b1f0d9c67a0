/*
 * Extension functions on JsBridgeApi that carry out native UI requests from a web page:
 * navigation, toolbar visibility, status bar styling, refund order lists and tip dialogs. Each
 * reads its arguments from a JSONArray, hands the work to bridgeHelper and returns the string
 * built by success() or error(). Invalid input returns an error early, without calling
 * bridgeHelper.
 */
package app.web.nativeui

import com.meta.box.ui.web.jsinterfaces.RefundOrderListAction
import jsapi.JsBridgeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

suspend fun JsBridgeApi.closeActivity(): String {
    bridgeHelper.navigateBack()
    return success()
}

suspend fun JsBridgeApi.goBack(): String {
    return success(data = bridgeHelper.goBack())
}

suspend fun JsBridgeApi.goDetail(params: JSONArray?): String {
    if (params == null || params.length() == 0) {
        return error(msg = "Detail params is empty or error")
    }
    bridgeHelper.goDetail(params)
    return success()
}

suspend fun JsBridgeApi.isNativeTitleShow(): String {
    return success(data = bridgeHelper.isToolbarVisible())
}

suspend fun JsBridgeApi.setNativeTitleShow(params: JSONArray): String {
    // A missing or non-boolean first element defaults to false, so the toolbar is hidden.
    val visible = params.optBoolean(0, false)
    bridgeHelper.setToolbarVisible(visible)
    return success()
}

suspend fun JsBridgeApi.setRefundOrderList(params: JSONArray): String {
    // The orders must be an array nested at index 0; optJSONArray yields null when that element is
    // absent or not an array.
    val list = params.optJSONArray(0)
    if (list == null || list.length() == 0) {
        return error(msg = "order list array is empty or error")
    }
    // Builds and invokes the action on the main dispatcher, suspending until it returns before
    // success is reported.
    withContext(Dispatchers.Main) { RefundOrderListAction(list, bridgeHelper)() }
    return success()
}

suspend fun JsBridgeApi.setStatusBarBgColor(params: JSONArray): String {
    val color = params.optString(0)
    if (color.isNullOrEmpty()) {
        return error(msg = "color string is empty or error")
    }
    val ret = bridgeHelper.setStatusBarBgColor(color)
    // A false result from bridgeHelper gives the same message as empty input.
    if (ret) return success()
    return error(msg = "color string is empty or error")
}

suspend fun JsBridgeApi.setStatusBarTextColor(params: JSONArray): String {
    // A missing first element defaults to false.
    val isWhiteColor = params.optBoolean(0, false)
    bridgeHelper.setStatusBarTextColor(isWhiteColor)
    return success()
}


suspend fun JsBridgeApi.showTextTipsDialog(params: JSONArray?): String {
    if (params == null || params.length() == 0) {
        return error(msg = "TextTipsDialog params is empty or error")
    }
    bridgeHelper.showTextTipsDialog(params)
    return success()
}
