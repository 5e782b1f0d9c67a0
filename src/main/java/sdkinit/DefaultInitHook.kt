package sdkinit

import ads2.AdSdkManager
import app.ads2.AdapterRegistry
import logging.Logger2

/**
 * Registers the ad sources of every adapter creator the build holds (AdapterRegistry) under
 * their adapter names; a creator class that is not in the build is skipped.
 */
object DefaultInitHook : SdkInitHooks.Hook {

    override fun onInit(manager: AdSdkManager) {
        for (name in AdapterRegistry.ADAPTER_CREATORS) {
            val creator = runCatching { Class.forName(name) }.getOrNull()
            if (creator == null) {
                Logger2.log("MetaAdSdk", "adapter not found", name)
                continue
            }
            AdapterRegistry.loadAdapters(creator, manager.adConfigData.adaptersByName)
        }
    }
}
