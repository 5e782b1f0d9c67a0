package jsapi

import app.web.nativeui.isGameInstall
import org.json.JSONArray

class IsGameInstallJsMethodCoroutine(bridge: JsBridgeApi) {
    private val bridge = bridge

    /**
     * Must be set before start(), or the lateinit access throws.
     */
    lateinit var  array: JSONArray
    /**
     * Forwards the array to the bridge's isGameInstall.
     */
    fun start() = bridge.isGameInstall(array)
}
