package app.bridge

import android.app.Activity
import com.meta.verse.lib.Callbacks

/** Turns the app's lambdas into the engine's callback interfaces. */
object CallbackProxies {
    fun gameActivityCallback(block: (Activity, String, String?) -> Unit): Callbacks.OnActivityLifeCallback =
        Callbacks.OnActivityLifeCallback { activity, lifecycle, step -> block(activity, lifecycle, step) }
}
