package app.bridge

import com.meta.verse.lib.Callbacks
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object BridgeActionProxy {

    /**
     * Missing or mistyped args fall back to "" and an empty list instead of throwing. The callback
     * therefore always runs, and its result goes back to the core.
     */
    fun createBridgeAction(callback: (String, List<Any>) -> Any?) =
        (Proxy.newProxyInstance(
            BridgeActionProxy::class.java.classLoader,
            arrayOf(Callbacks.OnBridgeAction::class.java)
        ) { unusedProxy: Any?, unusedMethod: Method, args: Array<out Any?>? ->
            val p0 = runCatching { args?.get(0) as String }.getOrElse { "" }
            val p1 = runCatching { args?.get(1) as List<Any> }.getOrElse { listOf() }
            timber.log.Timber.Forest.d("ProxyCallback Crash $p0 $p1")
            callback.invoke(p0, p1)
        } as Callbacks.OnBridgeAction)

}
