package app.repository.async

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class CouponListContinuation(
    private val repository: PayRepository,
    private val str: String
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        // The game id is looked up in the cache before the request is made.
        val gameInfoData = repository.getGameInfoCache(str)?.data as MetaAppInfoEntity?
        // A game with no stored id is answered with an error, so the caller still hears back.
        val gameCode = gameInfoData?.id?.toString() ?: return collector.emit(DataResult.error<Any>("no stored game for $str"))
        collector.emit(
            DataSource2.getDataResult {
                // The coupons are queried with that id under the key gameCode.
                repository.api.getCouponListByGameId(mapOf("gameCode" to gameCode))
            }
        )
    }
}
