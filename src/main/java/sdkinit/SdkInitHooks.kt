package sdkinit

import ads2.AdSdkManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Steps the ad SDK runs at the start of its primary init, in the order installed; a hook
 * installed twice runs once.
 */
object SdkInitHooks {

    fun interface Hook {
        fun onInit(manager: AdSdkManager)
    }

    private val hooks = CopyOnWriteArraySet<Hook>()

    @JvmStatic
    fun install(hook: Hook) {
        hooks.add(hook)
    }

    @JvmStatic
    fun runAll(manager: AdSdkManager) {
        hooks.forEach { it.onInit(manager) }
    }
}
