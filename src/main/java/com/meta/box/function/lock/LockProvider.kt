package com.meta.box.function.lock

import api.MetaApiService
import com.meta.box.data.model.LockConfig
import com.tencent.mmkv.MMKV
import location.LocationResult
import timber.log.Timber

/**
 * The lock status of this device and account: asked from the server (lock config) with the last
 * location fix, kept for this launch and saved for the next one.
 */
class LockProvider(
    private val store: MMKV,
    private val api: () -> MetaApiService,
    private val ssid: () -> String,
) {
    @Volatile
    private var remote: LockStatus = LockStatus.EMPTY

    /** This launch's answer of the server; EMPTY until asked, ERROR when the request failed. */
    fun lockInfo(): LockStatus = remote

    /** The last known status: this launch's answer once there is one, else the one saved before. */
    fun status(): LockStatus = remote.takeIf { it.available() && !it.isError() } ?: saved()

    private fun saved(): LockStatus {
        if (!store.containsKey(KEY_LOCK)) return LockStatus.EMPTY
        val lockType = store.getInt(KEY_LOCK_TYPE, -1).takeIf { it >= 0 }
        return LockStatus(store.getBoolean(KEY_LOCK, false), LockType.LOCAL, ArrayList(), lockType)
    }

    private fun save(config: LockConfig) {
        store.putBoolean(KEY_LOCK, config.lock)
        store.putInt(KEY_LOCK_TYPE, config.lockType ?: -1)
    }

    suspend fun getRemoteLockInfo(location: LocationResult?): LockStatus = fetchRemoteLock(this, location)

    companion object {
        private const val KEY_LOCK = "key_lock_status_lock"
        private const val KEY_LOCK_TYPE = "key_lock_status_lock_type"

        /** Asks the server; a location of null or without a fix is sent as empty coordinates. */
        @JvmStatic
        suspend fun fetchRemoteLock(provider: LockProvider, location: LocationResult?): LockStatus {
            val fix = location?.takeIf { it != LocationResult.EMPTY }
            val request = LockParamsRequest(
                latitude = fix?.latitude?.toString() ?: "",
                longitude = fix?.longitude?.toString() ?: "",
                ssid = provider.ssid(),
                pkgList = emptyList(),
                banPkgList = emptyList(),
            )
            val result = runCatching { provider.api().getLockConfig(request) }
                .onFailure { Timber.e(it, "lock config request failed") }
                .getOrNull()
            val config = result?.data
            val status = if (result != null && result.isSuccess && config != null) {
                provider.save(config)
                LockStatus(config.lock, LockType.REMOTE, config.banPkgList, config.lockType)
            } else {
                LockStatus.ERROR
            }
            provider.remote = status
            return status
        }
    }
}
