/*
 * Searches users by keyword through DataSource2, decorates each returned entry for display, and
 * emits the same result to the collector. Entries are changed in place, so the emitted result
 * carries the highlighted names and self flags.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingApiResult
import com.meta.box.data.model.im.FriendSearchInfo
import app.repository.async.FriendRepository
import kotlinx.coroutines.flow.FlowCollector
import app.data2.DataSource2
import text.TextHighlighter

internal class SearchFriendsCoroutine(
    private val keyword: String,
    private val repository: FriendRepository,
    private val page: Int,
    private val pageSize: Int,
    private val selfUuid: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<DataResult<PagingApiResult<FriendSearchInfo>>>) {
        val ds = DataSource2.instance
        val result = ds.getDataResult {
            repository.api.searchUsers(keyword, page, pageSize)
        }
        val infoList = (result.data as PagingApiResult<*>?)?.dataList as List<FriendSearchInfo>?
        if (!result.isSuccess || infoList.isNullOrEmpty() || keyword.isBlank()) {
            collector.emit(result)
            return
        }
        // Highlight the keyword in the nickname, and in the 233 number on an exact match
        infoList.forEach { info ->
            info.displayName = TextHighlighter.highlight(info.nickname.orEmpty(), keyword)
            val metaNumber = "233号: %s".format(info.metaNumber)
            // Only an exact match highlights the number, so keyword "12" leaves number 123 plain
            // but still prefixed.
            if (info.metaNumber == keyword) {
                info.displayMetaNumber = TextHighlighter.highlight(metaNumber, keyword)
            } else {
                info.displayMetaNumber = metaNumber
            }
        }
        // Mark the entry that belongs to the signed-in user
        infoList.forEach {
            // A null selfUuid marks only entries whose uuid is also null.
            it.isSelf = it.uuid == selfUuid
        }
        collector.emit(result)
    }
}
