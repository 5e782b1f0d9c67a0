/*
 * Answers the core's inbound configuration queries. Each recognised key is served by the matching
 * ConfigDefaults accessor at the moment of the call, so values the caller sets later are still
 * picked up, and unrecognised keys return Unit.
 */
package app.bridge

import com.meta.verse.lib.MVConstant
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class InBridgeHandler(
    private val defaults: ConfigDefaults
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>): Any? {
        // Only the first argument is read, and a non-string key throws before any lookup.
        val key = args[0] as String
        return when (key) {
            MVConstant.IN_MGS_OPEN_API -> defaults.mgsOpenApi()
            MVConstant.IN_INIT_DOWNLOAD -> defaults.initDownload()
            MVConstant.IN_HTTP_BASE_HEAD -> defaults.httpBaseHead()
            MVConstant.IN_OPENID_API -> defaults.openIdApi()
            MVConstant.IN_GAME_INFO_API -> defaults.gameInfoApi()
            MVConstant.IN_AUTO_UPDATE -> defaults.autoUpdate()
            // A null params map becomes an empty HashMap, so the core never receives null here.
            MVConstant.IN_COMMON_PARAMS -> defaults.commonParams()?.toMap() ?: hashMapOf<String, String?>()
            else -> Unit
        }
    }
}
