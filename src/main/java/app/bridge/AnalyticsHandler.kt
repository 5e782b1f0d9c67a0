/*
 * Handles proxy calls that carry a kind, an event name and a parameter map. Each call is logged
 * and then forwarded to the callback only when the kind is non-empty, and any exception inside
 * that block is swallowed.
 */
package app.bridge

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AnalyticsHandler(
    bridge: MetaVerseBridge,
    private val callback: (String, String, Map<String, Any>) -> Unit
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>) {
        val kind = args[0] as String
        val event = args[1] as String
        val params = args[2] as Map<String, Any>
        runCatching {
            timber.log.Timber.Forest.d("%s %s", "META-VERSE::", arrayOf("EVENT", kind, event, params.toString()).joinToString())
            if (kind.isNotEmpty()) {
                callback.invoke(kind, event, params)
            }
        }
    }
}
