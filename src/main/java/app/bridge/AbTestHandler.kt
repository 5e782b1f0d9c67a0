/*
 * Answers reflective proxy calls by casting the first two arguments to a key and a parameter map,
 * logging them, and returning the callback's string, or an empty string if logging or the callback
 * throws.
 */
package app.bridge

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AbTestHandler(
    bridge: MetaVerseBridge,
    private val callback: (String, Map<String, Any>) -> String
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>): Any {
        val key = args[0] as String
        val params = args[1] as Map<String, Any>
        return runCatching {
            timber.log.Timber.Forest.d("%s %s", "META-VERSE::", arrayOf("ABTEST", key, params.toString()).joinToString())
            callback.invoke(key, params)
        }.getOrElse { "" }
    }

}
