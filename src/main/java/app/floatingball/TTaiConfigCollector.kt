/*
 * Logs each config result and saves its entries in the ad timestamp store's key-value storage: id
 * 501 as an Int, id 502 as a Long, and any other id is ignored.
 */
package app.floatingball

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.ttai.TTaiConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * TTai配置收集器
 */
object TTaiConfigCollector : FlowCollector<DataResult<out List<TTaiConfig>>> {

    override suspend fun emit(value: DataResult<out List<TTaiConfig>>) {
        timber.log.Timber.Forest.d("config=$value")
        // A result with null data writes nothing, and entries are written in list order, so if an
        // id repeats, its last value is the one kept.
        value.data?.forEach {
            when (it.id) {
                501 -> {
                    FloatingBallController.instance.adService.getAdTimestampStore().kv.putInt("key_floating_bal_ad_time_day", it.value.toInt())
                }
                502 -> {
                    FloatingBallController.instance.adService.getAdTimestampStore().kv.putLong("key_floating_bal_ad_game_time", it.value.toLong())
                }
            }
        }
    }
}
