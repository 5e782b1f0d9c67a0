/*
 * Builds a ConfigDefaults and lets the caller's callback fill it before registering the proxy that
 * serves from it. Because of that order, the core's first inbound query already sees the caller's
 * values.
 */
package app.bridge

import com.meta.verse.lib.Callbacks
import com.meta.verse.lib.MetaVerseCore
import java.lang.reflect.Proxy

class InBridgeRegistrar(
    private val callback: (ConfigDefaults) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        ConfigDefaults().apply {
            callback(this)
            MetaVerseCore.get().onInBridge(
                Proxy.newProxyInstance(
                    CallbackProxies::class.java.classLoader,
                    arrayOf(Callbacks.OnInBridgeCall::class.java),
                    InBridgeHandler(this)
                ) as Callbacks.OnInBridgeCall
            )
        }
    }

}
