/*
 * Keeps two settings-store values current: init turns off LogUtils output, stores the
 * getLoginToken result under key_kf_cheat_status, and calls checkLoginStatus unless today's dated
 * key already holds true. Both refresh methods write only on a successful non-null result, leaving
 * earlier values in place on failure.
 */
package app.interactor

import adfree.AdFreeManager
import app.di.DeviceInfo2
import app.kv.DataStores
import app.util2.DateTimeUtils
import api.MetaApiService
import com.moor.imkf.utils.LogUtils
import org.koin.core.context.GlobalContext
import timber.log.Timber

class KeFuInteractor(
    internal val repository: MetaApiService,
    @JvmField internal val metaKV: DataStores,
    @JvmField internal val accountInteractor: AccountInteractor,
    @JvmField internal val commonParamsProvider: DeviceInfo2
) {

    /**
     * inject returns a Lazy, so AdFreeManager is resolved from the global Koin container only on
     * first access.
     */
    @JvmField internal val adFreeManagerLazy = GlobalContext.get().inject<AdFreeManager>()

    suspend fun init() {

        LogUtils.getConfig().apply {
            setBorderSwitch(false)
            //是否需要展示控制端日志
            setConsoleSwitch(false)
            //是否log2File
            setLog2FileSwitch(false)
            //是否debug log
            setLogSwitch(false)
        }
        refreshCheatStatus()
        val hasRequest =
            metaKV.getSettingsStore().mmkv.getBoolean("key_kf_has_withdraw_${DateTimeUtils.getTodayString()}", false)
        // Example: if today's key was stored as false, the check runs again on the next init; once
        // it is true, the check is skipped until the date string changes.
        if (!hasRequest) {
            refreshWithdrawStatus()
        }
    }

    suspend fun refreshCheatStatus() {

        repository.getLoginToken().let {
            Timber.d("KeFuInteractor refreshCheatStatus %s", it.data)
            if (it.isSuccess && it.data != null) {
                metaKV.getSettingsStore().mmkv.putString("key_kf_cheat_status", it.data!!)
            }
        }
    }

    suspend fun refreshWithdrawStatus() {
        repository.checkLoginStatus().let {
            Timber.d("KeFuInteractor refreshWithdrawStatus %s", it.data)
            if (it.isSuccess && it.data != null) {
                metaKV.getSettingsStore().mmkv
                    .putBoolean("key_kf_has_withdraw_${DateTimeUtils.getTodayString()}", it.data!!)
            }
        }
    }
}
