package app.bridge

import com.meta.verse.lib.MVConstant
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class InBridgeHandler(
    private val defaults: ConfigDefaults
) : InvocationHandler {

    /**
     * Answers core queries by the key in args[0]. Unknown keys return Unit.
     */
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>): Any? {
        val p0 = args[0] as String
        return when (p0) {
            MVConstant.IN_MGS_OPEN_API -> defaults.defaultKey()
            MVConstant.IN_INIT_DOWNLOAD -> defaults.analyticsEnabled()
            MVConstant.IN_HTTP_BASE_HEAD -> defaults.defaultExtras()
            MVConstant.IN_OPENID_API -> defaults.defaultName()
            MVConstant.IN_GAME_INFO_API -> defaults.defaultToken()
            MVConstant.IN_AUTO_UPDATE -> defaults.debugEnabled()
            // A null error map becomes an empty HashMap, so the core never receives null here.
            MVConstant.IN_COMMON_PARAMS -> defaults.defaultError()?.toMap() ?: hashMapOf<String, String?>()
            else -> Unit
        }
    }
}
