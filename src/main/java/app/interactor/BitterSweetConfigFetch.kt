/*
 * Reads the app's first-install and last-update times and sends them to the repository's
 * bitter/sweet config request. Each emitted result goes to BitterSweetConfigCollector. The
 * collector posts a config to sweetConfigLive. On success it also caches the bitter and sweet
 * flags in accountCache; otherwise it rebuilds the config from those cached flags. It then sends
 * one analytics event per emission.
 */
package app.interactor

import app.analytics.Pandora
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.realname.BitterSweetListConfig
import app.analytics2.EventNames
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BitterSweetConfigFetch(private val accountInteractor: AccountInteractor) {

    suspend fun run() {
        val context = accountInteractor.context
        // Install times fall back to 0 when the package info can't be read
        val (firstInstallTime, coverInstallTime) = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // The last update time is what gets sent as coverInstallTime.
            packageInfo.firstInstallTime to packageInfo.lastUpdateTime
        } catch (e: Throwable) {
            0L to 0L
        }
        // Both times travel as decimal strings, so a failed lookup sends "0" for each.
        val map = mapOf(
            "firstInstallTime" to "$firstInstallTime",
            "coverInstallTime" to "$coverInstallTime",
        )
        // The same pair goes to the collector so the analytics event reports exactly the values
        // sent in the request.
        accountInteractor.metaRepository.getBitterSweetConfig(map).collect(BitterSweetConfigCollector(accountInteractor, firstInstallTime to coverInstallTime))
    }

    class BitterSweetConfigCollector(
        private val accountInteractor: AccountInteractor,
        private val times: Pair<Long, Long>,
    ) : FlowCollector<DataResult<BitterSweetListConfig>> {
        override suspend fun emit(value: DataResult<BitterSweetListConfig>) {
            val result = value
            Timber.d("queryBitterSweetListConfig $result")
            if (result.isSuccess && result.data != null) {
                // postValue lets this run off the main thread.
                accountInteractor.sweetConfigLive.postValue(result.data)
                accountInteractor.metaKV.accountCache.setBitter(result.data!!.bitter)
                accountInteractor.metaKV.accountCache.setSweet(result.data!!.sweet)
            } else {
                // Fall back to the locally stored flags
                accountInteractor.sweetConfigLive.postValue(
                    BitterSweetListConfig(
                        accountInteractor.metaKV.accountCache.getBitter(),
                        accountInteractor.metaKV.accountCache.getSweet()
                    ))
            }
            // Status prefers bitter when both flags are true. For example, bitter false and sweet
            // true gives "sweet", and a null data gives "no".
            Pandora.instance.event(EventNames.EVENT_BITTER_SWEET_CONFIG).putParams(mapOf(
                    "return_type" to if (result.isSuccess && result.data != null) "success" else "failure",
                    "status" to if (result.data?.bitter == true) "bitter" else if (result.data?.sweet == true) "sweet" else "no",
                    "first_installation" to "${times.first}",
                    "overlay_installation" to "${times.second}",
                )).send()
        }

    }

}
