package protocol

import app.kv.DataStores
import org.koin.core.context.GlobalContext

/**
 * Hands the screens the settings that shape them: provider().homeConfig() for the home feed.
 */
object ProtocolHolder {
    private val provider = Provider()

    fun provider(): Provider = provider

    class Provider {
        fun homeConfig(): HomeConfig = HomeConfig(GlobalContext.get().get())
    }

    /**
     * The home feed pages on only while personalised recommendations are on (the settings switch,
     * on by default); with them off the feed is one fixed page.
     */
    class HomeConfig(private val metaKV: DataStores) {
        fun isLoadMoreEnabled(): Boolean = metaKV.getSettingsStore().adRecommendToggle2
    }
}
