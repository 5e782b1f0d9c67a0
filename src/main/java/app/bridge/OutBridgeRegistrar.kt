/*
 * Builds a ValueListeners, lets the caller's callback assign its handlers, and then registers an
 * OutBridgeHandler-backed proxy so the core's outbound events reach those handlers.
 */
package app.bridge

import com.meta.verse.lib.Callbacks
import com.meta.verse.lib.MetaVerseCore
import java.lang.reflect.Proxy

class OutBridgeRegistrar(
    private val callback: (ValueListeners) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        ValueListeners().apply {
            callback.invoke(this)
            MetaVerseCore.get().onOutBridge(
                Proxy.newProxyInstance(
                    CallbackProxies::class.java.classLoader,
                    arrayOf(Callbacks.OnOutBridgeCall::class.java),
                    OutBridgeHandler(this)
                ) as Callbacks.OnOutBridgeCall
            )
        }
    }
}
