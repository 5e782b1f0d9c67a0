package app.bridge

import com.meta.verse.lib.MVConstant
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class OutBridgeHandler(
    private val listeners: ValueListeners
) : InvocationHandler {

    /**
     * The payload values in args[1] are parsed through toString(). For example, "true" becomes
     * true and "0.5" becomes 0.5f. Non-numeric text throws NumberFormatException, and any text
     * other than "true" (ignoring case) reads as false.
     */
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>): Any {
        val p0 = args[0] as String
        val p1 = args[1] as MutableList<out Any?>
        when (p0) {
            // This branch needs at least two payload elements: p1[0] as the flag and p1[1] as the
            // text.
            MVConstant.OUT_SPECIFY_VERSION_RESULT -> listeners.onSpecifyVersionResult.invoke(
                Pair(p1[0].toString().toBoolean(), p1[1].toString())
            )

            MVConstant.OUT_DOWNLOAD -> listeners.onDownloadProgress.invoke(p1[0].toString().toFloat())

            MVConstant.OUT_UPDATE_RESULT -> listeners.onUpdateResult.invoke(
                Pair(p1[0].toString().toBoolean(), p1[1].toString())
            )

            MVConstant.OUT_START_GAME -> {
                timber.log.Timber.Forest.d(
                    "%s %s",
                    "META-VERSE::",
                    arrayOf("META-VERSE OUT :$p0,${p1.joinToString()}").joinToString()
                )
                listeners.onStartGame.invoke(p1[0].toString())
            }

            MVConstant.OUT_AVAILABLE -> {
                timber.log.Timber.Forest.d(
                    "%s %s",
                    "META-VERSE::",
                    arrayOf("META-VERSE OUT :$p0,${p1.joinToString()}").joinToString()
                )
                val toBoolean = p1[0].toString().toBoolean()
                // MVCore's state is updated before the listener runs, so the listener already sees
                // the new init state.
                MVCore.instance.updateInitState(toBoolean)
                listeners.onAvailable.invoke(toBoolean)
            }

            MVConstant.OUT_START_GAME_USE_VIEW -> listeners.onStartGameUseView.invoke(p1[0].toString())

            MVConstant.OUT_SPECIFY_VERSION_PROGRESS -> listeners.onSpecifyVersionProgress.invoke(
                p1[0].toString().toFloat()
            )

            MVConstant.OUT_UPDATE_PROGRESS -> listeners.onUpdateProgress.invoke(
                p1[0].toString().toFloat()
            )
        }
        // Always returns Unit. Unmatched event names are ignored.
        return Unit
    }
}
