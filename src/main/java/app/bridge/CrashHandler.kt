/*
 * Handles proxy crash reports by logging them, then looking up the current game package and game
 * ID from the core bridge. It passes type, message, package and ID to the callback and swallows
 * failures inside that block.
 */
package app.bridge

import com.meta.verse.lib.MetaVerseCore
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class CrashHandler(
    bridge: MetaVerseBridge,
    private val cb: (String, String, String, String) -> Unit
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>) {
        val type = args[0] as String
        // A null or non-string message becomes "" instead of failing the cast.
        val message = args[1] as? String ?: ""
        runCatching {
            timber.log.Timber.Forest.d("%s %s", "META-VERSE::", arrayOf("crash", type, message).joinToString())
            val currentGamePkg: String = MetaVerseCore.bridge().currentGamePkg()
            val currentGameId: String = MetaVerseCore.bridge().currentGameId()
            cb.invoke(type, message, currentGamePkg, currentGameId)
        }
    }
}
