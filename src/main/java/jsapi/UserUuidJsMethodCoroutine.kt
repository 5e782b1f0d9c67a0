/*
 * Returns the bridge's getUserUUID response, which has null data without a user.
 */
package jsapi

class UserUuidJsMethodCoroutine(bridge: JsBridgeApi) {
    private val bridge = bridge
    fun start(): String {
        return bridge.getUserUUID()
    }
}
