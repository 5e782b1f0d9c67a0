/*
 * Fetches one page of forum-type messages for a circle key and emits the wrapped result to the
 * supplied collector once.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

/** 获取圈子的公告数据 - 异步Flow */
class CircleNoticeFlow(private val repository: CommunityRepository, private val circleKey: String, private val pageNumber: Int) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The type is fixed as "FORUM"; only key and page vary.
        val result = DataSource2.getDataResult { repository.api.getMessageList("FORUM", circleKey, pageNumber) }
        collector.emit(result)
    }
}
