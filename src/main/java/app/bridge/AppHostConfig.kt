package app.bridge

import android.app.Application
import android.os.Bundle
import app.kv.DataStores
import app.kv.MetaUrlSettings
import com.meta.box.BuildConfig

/**
 * The MetaVerse host's config in this app: the application and process it starts in, the app's
 * version, and settings read from the app's stores (the signed-in user's uuid, the hotfix server
 * from the url settings, other values from the app data store).
 */
class AppHostConfig(
    private val app: Application,
    private val process: String,
    private val dataStores: DataStores,
) : HostConfig {
    override fun getApplication(): Application = app

    override fun getProcessName(): String = process

    override fun getVersionName(): String = BuildConfig.META_VERSION_NAME

    override fun getOptions(): Bundle = Bundle.EMPTY

    override fun getSettings(): HostSettings = object : HostSettings {
        override fun getUserId(): String = dataStores.getUserStore().getUuid() ?: ""

        override fun getServerHost(): String = (dataStores.urlSettings.value as MetaUrlSettings).getCoreHotfixUrl()

        override fun getString(key: String): String = dataStores.appDataStore.getString(key, "") ?: ""
    }
}
