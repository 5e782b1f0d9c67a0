package app.bridge

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AnalyticsHandler(
    bridge: MetaVerseBridge,
    private val callback: (String, String, Map<String, Any>) -> Unit
) : InvocationHandler {
    /**
     * Events with an empty first argument are logged but not forwarded. Callback exceptions are
     * swallowed, but bad casts still throw.
     */
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>) {
        val p0 = args[0] as String
        val p1 = args[1] as String
        val p2 = args[2] as Map<String, Any>
        runCatching {
            timber.log.Timber.Forest.d("%s %s", "META-VERSE::", arrayOf("EVENT", p0, p1, p2.toString()).joinToString())
            if (p0.isNotEmpty()) {
                callback.invoke(p0, p1, p2)
            }
        }
    }
}
