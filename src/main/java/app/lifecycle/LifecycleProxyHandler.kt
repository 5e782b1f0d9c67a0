package app.lifecycle

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Hands each call the container makes on the component delegate to the lifecycle listener that
 * VirtualCore holds at that moment; calls made before a listener is set are dropped.
 */
class LifecycleProxyHandler(private val core: VirtualCore) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> "LifecycleProxy(${core.listener})"
            }
        }
        val listener = core.listener ?: return null
        return method.invoke(listener, *(args ?: emptyArray()))
    }
}
