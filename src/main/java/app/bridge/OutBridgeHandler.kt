/*
 * Routes the core's outbound events to the caller's ValueListeners. The first argument names the
 * event, and the second is a payload list whose elements are converted through their string form
 * into the type each listener expects. Unknown event names are ignored, and every call returns
 * Unit.
 */
package app.bridge

import com.meta.verse.lib.MVConstant
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class OutBridgeHandler(
    private val listeners: ValueListeners
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>): Any {
        val type = args[0] as String
        val params = args[1] as MutableList<out Any?>
        when (type) {
            // This branch needs at least two payload elements: params[0] as the flag and params[1] as the
            // text.
            MVConstant.OUT_SPECIFY_VERSION_RESULT -> listeners.onSpecifyVersionResult.invoke(
                Pair(params[0].toString().toBoolean(), params[1].toString())
            )

            // Conversion goes through toString, so an element "0.5" yields 0.5f, while non-numeric
            // text throws NumberFormatException out of the proxy call.
            MVConstant.OUT_DOWNLOAD -> listeners.onDownloadProgress.invoke(params[0].toString().toFloat())

            MVConstant.OUT_UPDATE_RESULT -> listeners.onUpdateResult.invoke(
                Pair(params[0].toString().toBoolean(), params[1].toString())
            )

            MVConstant.OUT_START_GAME -> {
                timber.log.Timber.Forest.d(
                    "%s %s",
                    "META-VERSE::",
                    arrayOf("META-VERSE OUT :$type,${params.joinToString()}").joinToString()
                )
                listeners.onStartGame.invoke(params[0].toString())
            }

            MVConstant.OUT_AVAILABLE -> {
                timber.log.Timber.Forest.d(
                    "%s %s",
                    "META-VERSE::",
                    arrayOf("META-VERSE OUT :$type,${params.joinToString()}").joinToString()
                )
                // toBoolean is true only for "true" in any letter case, so "1", "yes" or a null
                // element all become false.
                val toBoolean = params[0].toString().toBoolean()
                // The shared init state is updated before the listener runs, so the listener
                // already sees the new state.
                MVCore.instance.updateInitState(toBoolean)
                listeners.onAvailable.invoke(toBoolean)
            }

            MVConstant.OUT_START_GAME_USE_VIEW -> listeners.onStartGameUseView.invoke(params[0].toString())

            MVConstant.OUT_SPECIFY_VERSION_PROGRESS -> listeners.onSpecifyVersionProgress.invoke(
                params[0].toString().toFloat()
            )

            MVConstant.OUT_UPDATE_PROGRESS -> listeners.onUpdateProgress.invoke(
                params[0].toString().toFloat()
            )
        }
        return Unit
    }
}
