/*
 * Suspends one second, runs onFinish, then calls MWBridge.quit.
 */
package app.metaverse

import com.meta.box.function.metaverse.bean.MWBridge
import kotlinx.coroutines.delay

suspend inline fun delayedQuit(crossinline onFinish: () -> Unit) {
    delay(1000)
    onFinish()
    MWBridge.quit()
}
