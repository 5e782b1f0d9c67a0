/*
 * Forwards a JSON argument array to the bridge's share call.
 */
package jsapi

import org.json.JSONArray

class ShareJsMethodCoroutine(bridge: JsBridgeApi) {
    private val bridge = bridge
    /**
     * Must be assigned before start() runs.
     */
    lateinit var  array: JSONArray

    fun start() = bridge.share(array)
}
