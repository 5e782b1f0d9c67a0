/*
 * Requests several TTai configs in one call and stores each recognised result in local key-value
 * storage. run builds a comma-separated id list and collects the repository flow with
 * TTaiConfigCollector. Ids 888, 115 and 114 are always included, and 111 and 112 are added only
 * when PandoraToggle.isAdRemoveStatus() is true. For each config in a successful result, the
 * collector picks a case by id. It parses JSON lists into a map or a set, parses numbers as ints,
 * or stores the text unchanged. Ids outside those five are ignored.
 */
package app.interactor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.privilege.AdBlackGemaInfo
import com.meta.box.data.model.ttai.TTaiConfig
import com.meta.box.function.pandora.PandoraToggle
import app.util2.GsonHolder
import kotlinx.coroutines.flow.FlowCollector

class UserPrivilegeTTaiConfigJob(
    private val interactor: UserPrivilegeInteractor
) {

    /**
     * A nested class rather than an inner one, so the interactor is passed in explicitly.
     */
    private class TTaiConfigCollector(
        private val interactor: UserPrivilegeInteractor
    ) : FlowCollector<DataResult<out List<TTaiConfig>>> {

        override suspend fun emit(value: DataResult<out List<TTaiConfig>>) {
            // A failed result writes nothing, so previously stored values stay in place.
            if (value.isSuccess) {
                value.data?.forEach { config ->
                    when (config.id) {
                        111 -> {
                            timber.log.Timber.Forest.d("ad_free_adBlack %s", config.value)
                            // Parse failures are logged and treated as an empty list
                            val blackGameList: List<AdBlackGemaInfo?>? = try {
                                GsonHolder.gson.fromJson(
                                    config.value,
                                    object : TypeToken<List<AdBlackGemaInfo?>>() {}.type
                                )
                            } catch (e: Exception) {
                                timber.log.Timber.Forest.e(e)
                                null
                            }
                            // Null list entries are skipped. When two entries share a pkgName, the
                            // later gid overwrites the earlier one, and a null pkgName is kept as
                            // a null key.
                            val blackGameMap = HashMap<String?, Any?>()
                            blackGameList?.forEach { info ->
                                if (info != null) {
                                    blackGameMap[info.pkgName] = info.gid
                                }
                            }
                            val adFreeStore = interactor.metaKV.getAdFreeStore()
                            timber.log.Timber.Forest.d("ad_free_adBlock %s", Gson().toJson(blackGameMap))
                            // This is written even when parsing failed. The map is then empty, and
                            // "{}" replaces whatever was stored before.
                            adFreeStore.metaAppMmkv.putString("block_ad_game", Gson().toJson(blackGameMap))
                        }
                        112 -> {
                            val adTypeList: List<String?>? = try {
                                GsonHolder.gson.fromJson(
                                    config.value,
                                    object : TypeToken<List<String?>>() {}.type
                                )
                            } catch (e: Exception) {
                                timber.log.Timber.Forest.e(e)
                                null
                            }
                            // Drops nulls and duplicates; for example, ["a", null, "a"] becomes
                            // {"a"}.
                            val adTypeSet = HashSet<String>()
                            adTypeList?.forEach { adType ->
                                if (adType != null) {
                                    adTypeSet.add(adType)
                                }
                            }
                            val adFreeStore = interactor.metaKV.getAdFreeStore()
                            timber.log.Timber.Forest.d("ad_free_adBlock %s", adTypeSet)
                            // A parse failure stores an empty set, replacing the earlier set.
                            adFreeStore.metaAppMmkv.putStringSet("block_ad_type", adTypeSet)
                        }
                        114 -> {
                            // A null value is read as "0", so the stored count is 0.
                            val exposureCount = (config.value ?: "0").toInt()
                            timber.log.Timber.Forest.d(
                                "member_count %s", exposureCount
                            )
                            interactor.metaKV.getAdFreeStore().metaAppMmkv
                                .putInt("key_member_exposure_count", exposureCount)
                        }
                        115 -> {
                            // Same parsing as the exposure count; a null value stores 0.
                            val memberGameCount = (config.value ?: "0").toInt()
                            timber.log.Timber.Forest.d(
                                "member_game_count %s", memberGameCount
                            )
                            interactor.metaKV.getAdFreeStore().metaAppMmkv
                                .putInt("key_member_exposure_game_count", memberGameCount)
                        }
                        888 -> {
                            // A null value stores nothing and keeps the earlier text. This value
                            // goes to the profile store rather than the ad-free store.
                            config.value?.let { payText ->
                                interactor.metaKV.getProfileMmkvHolder().mmkv
                                    .putString("key_le_coin_pay_text", payText)
                            }
                        }
                    }
                }
            }
        }
    }

    suspend fun run() {
        // Builds the id list in the order 888, 111, 112, 115, 114. This gives
        // "888,111,112,115,114" with the toggle on and "888,115,114" with it off. Appending 114
        // last, without a comma, avoids a trailing separator.
        val stringBuilder = StringBuffer()
        stringBuilder.append(888).append(",")

        if (PandoraToggle.isAdRemoveStatus()) {
            stringBuilder.append(111).append(",")
            stringBuilder.append(112).append(",")
        }
        stringBuilder.append(115).append(",")
        stringBuilder.append(114)

        // collect suspends until the flow completes, and every emitted result goes through the
        // collector.
        interactor.repository.getTTaiConfigs(
            stringBuilder.toString()
        ).collect(
            TTaiConfigCollector(
                interactor = interactor
            )
        )
    }
}
