/*
 * Fetches the friend list page by page and collects the entries until a page reports end, comes
 * back empty, or maxPages is reached. FriendBiz.lastStatus moves from LOADING to SUCCESS or ERROR.
 * On success the merged list goes to FriendBiz to be saved locally. A failed page drops the pages
 * already fetched and returns an error result.
 */
package friend.sync

import app.common.error.WrappedApiException
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import friend.getFriendList
import friend.net.ResultResolver

class RefreshFriendListCoroutine(private val maxPages: Int, private val pageSize: Int) {

    /**
     * 分页拉取好友数据
     */
    suspend operator fun invoke(): DataResult<List<FriendInfo>> {
        FriendBiz.lastStatus.emit(DataResult.Status.LOADING)
        val friends = mutableListOf<FriendInfo>()
        // Pages start at 1, so with maxPages 0 the loop never runs and an empty list is reported
        // as success.
        for (page in 1..maxPages) {
            timber.log.Timber.Forest.i("准备拉取第%d页好友数据", page)
            val result = ResultResolver.resolve { getFriendList(FriendBiz.repository, page, pageSize) }
            if (!result.isSuccess) {
                for (tree in timber.log.Timber.forest()) {
                    tree.i(result.exception, "拉取第%d页好友数据失败", page)
                }
                FriendBiz.lastStatus.emit(DataResult.Status.ERROR)
                return DataResult.error(WrappedApiException(result.exception))
            }

            val data = result.data
            val list = data?.dataList
            // An empty or missing page stops paging but keeps the earlier pages, so the call still
            // succeeds.
            if (data == null || list.isNullOrEmpty()) {
                timber.log.Timber.Forest.i("拉取第%d页好友数据Data为空 终止拉取", page)
                break
            }

            timber.log.Timber.Forest.i("拉取第%d页好友数据完成，是否全部拉取完毕:%s", page, data.end)
            // 拉取到完整的好友关系
            friends.addAll(list)
            if (data.end || page + 1 > maxPages) {
                break
            }
        }

        timber.log.Timber.Forest.i("全部好友数据拉取完毕，共:%d条", friends.size)
        FriendBiz.notifyFriendListChanged(friends, saveLocal = true)
        FriendBiz.lastStatus.emit(DataResult.Status.SUCCESS)
        return DataResult.success(friends)
    }
}
