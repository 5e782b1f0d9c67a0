package app.bridge

import com.meta.verse.lib.Callbacks
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Turns the host's Kotlin callbacks into the engine's callback interfaces (dynamic proxies that
 * hand the first argument to the callback).
 */
object BridgeCallbacks {
    fun toHostInteractionCall(callback: (host: String) -> Unit): Callbacks.OnHostInteractionCall {
        return Proxy.newProxyInstance(BridgeCallbacks::class.java.classLoader, arrayOf(Callbacks.OnHostInteractionCall::class.java), object : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method, args: Array<out Any>): Any? {
                val host = args[0] as String
                callback(host)
                return Unit
            }
        }) as Callbacks.OnHostInteractionCall
    }

    fun toInvokeCallBack(callback: (value: String) -> Unit): Callbacks.OnInvokeCallBack {
        return Proxy.newProxyInstance(BridgeCallbacks::class.java.classLoader, arrayOf(Callbacks.OnInvokeCallBack::class.java), object : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method, args: Array<out Any>): Any? {
                val value = args[0] as String
                callback(value)
                return Unit
            }
        }) as Callbacks.OnInvokeCallBack
    }
}
