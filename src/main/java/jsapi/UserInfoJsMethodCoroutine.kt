/*
 * Returns the bridge's getUserInfo response, which is either success or error.
 */
package jsapi

class UserInfoJsMethodCoroutine(bridge: JsBridgeApi) {
    private val bridge = bridge
    fun start(): String {
        return bridge.getUserInfo()
    }
}
