package app.lifecycle

import android.app.Application
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Hands each call the container makes on the component delegate (its BridgeCallback) to the lifecycle
 * listener that VirtualCore holds at that moment; calls made before a listener is set are dropped.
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
        // The container's first call for a game is its application's creation: the game process's
        // listener (the factory its start set, ProcessInit) is made for that application then.
        if (core.listener == null && method.name == "onApplicationCreate") {
            core.listener = core.appFactory?.invoke(core.hostApplication, args!![0] as Application)
        }
        val listener = core.listener ?: return null
        // The container names timings and activity events by their codes (VirtualCore.initTimings, lifecycleEvents)
        val given = args ?: emptyArray()
        val decoded = Array(given.size) { i -> given[i].let { if (i == 1 && it is Int) (if (method.name == "onApplicationCreate") core.initTimings[it] else core.lifecycleEvents[it]) else it } }
        return VirtualCore.LifecycleListener::class.java.methods.first { it.name == method.name }.invoke(listener, *decoded)
    }
}
