/*
 * Builds a dynamic proxy implementing the core's bridge-action callback and returns the callback's
 * result. The first argument becomes the action and the second becomes the parameter list, falling
 * back to "" or an empty list when the argument is missing, null or of the wrong type.
 */
package app.bridge

import com.meta.verse.lib.Callbacks
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object BridgeActionProxy {

    fun createBridgeAction(callback: (String, List<Any>) -> Any?) =
        (Proxy.newProxyInstance(
            BridgeActionProxy::class.java.classLoader,
            arrayOf(Callbacks.OnBridgeAction::class.java)
        ) { unusedProxy: Any?, unusedMethod: Method, args: Array<out Any?>? ->
            val action = runCatching { args?.get(0) as String }.getOrElse { "" }
            val params = runCatching { args?.get(1) as List<Any> }.getOrElse { listOf() }
            timber.log.Timber.Forest.d("ProxyCallback Crash $action $params")
            callback.invoke(action, params)
        } as Callbacks.OnBridgeAction)

}
