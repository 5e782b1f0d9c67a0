/*
 * Holds the paged list of archived builds and the publish and delete results for one screen, each
 * exposed as LiveData. refresh and loadMore request pages from the repository, and their emitters
 * hand each result to onCallback, which picks the load type, merges pages and stores the cursor in
 * nextPage. publish and delete use their own emitters, which reload the list on success and post
 * the outcome with the item id. A nextPage of -1 means the next result is treated as a refresh.
 */
package com.meta.box.ui.archived.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import kotlinx.coroutines.launch

class ArchivedMyBuildAllViewModel(
    private val metaRepository: MetaApiService,
) : ViewModel() {

    /**
     * Paging cursor: -1 before the first page and after a page with no games, otherwise the id of
     * the last game received, sent as the start of the next request.
     */
    var nextPage: Long = -1L

    //游戏列表
    private val _gamesLiveData: MutableLiveData<Pair<PageParams, List<ArchivedMainInfo.Games>?>> by lazy(GamesLiveDataFactory)
    val gamesLiveData: LiveData<Pair<PageParams, List<ArchivedMainInfo.Games>?>> = _gamesLiveData

    //发布
    internal val _publishLiveData: MutableLiveData<Pair<Boolean, Long>> by lazy(PublishLiveDataFactory)
    val publishLiveData: LiveData<Pair<Boolean, Long>> = _publishLiveData

    //删除
    internal val _deleteLiveData: MutableLiveData<Pair<Boolean, Long>> by lazy(DeleteLiveDataFactory)
    val deleteLiveData: LiveData<Pair<Boolean, Long>> = _deleteLiveData

    /**
     * 刷新
     */
    fun refresh() = viewModelScope.launch {
        nextPage = -1L
        metaRepository.getArchivedDetail(nextPage)
            .collect(RefreshEmitter(this@ArchivedMyBuildAllViewModel))
    }

    /**
     * 加载更多
     */
    fun loadMore() = viewModelScope.launch {
        // Without a cursor there is nothing to continue from, so load-more is ignored until a
        // refresh sets one.
        if (nextPage == -1L) {
            return@launch
        }
        metaRepository.getArchivedDetail(nextPage)
            .collect(LoadMoreEmitter(this@ArchivedMyBuildAllViewModel))
    }

    /**
     * 发布
     */
    fun publish(id: Long) = viewModelScope.launch {
        metaRepository.getArchivedPublishInfo(id)
            .collect(PublishEmitter(this@ArchivedMyBuildAllViewModel, id))
    }

    /**
     * 删除
     */
    fun delete(fileId: Long) = viewModelScope.launch {
        metaRepository.setUserBlock(fileId, -1L)
            .collect(DeleteEmitter(this@ArchivedMyBuildAllViewModel, fileId))
    }

    internal fun onCallback(result: DataResult<ArchivedMainInfo>) {
        val pageParams = PageParams()
        if (result.isSuccess) {
            // A -1 cursor means this result answers a refresh; e.g. after a refresh whose last
            // game has id 57, the next result is LoadMore, or End if its end flag is true.
            pageParams.loadType = if (nextPage == -1L) {
                LoadType.Refresh
            } else {
                // 数据加载完成即到最后一页
                if (result.data?.end == true) LoadType.End else LoadType.LoadMore
            }
            if (nextPage == -1L) {
                //刷新
                _gamesLiveData.value = Pair(pageParams, result.data?.games ?: arrayListOf())
            } else {
                //加载更多
                if (result.data?.games.isNullOrEmpty()) {
                    _gamesLiveData.value = Pair(pageParams, _gamesLiveData.value?.second)
                } else {
                    //先合并数据
                    result.data?.games?.let { dataList ->
                        _gamesLiveData.value?.second?.let { allList ->
                            (allList as MutableList<ArchivedMainInfo.Games>).addAll(dataList)
                        }
                    }
                    _gamesLiveData.value = Pair(pageParams, _gamesLiveData.value?.second)
                }
            }
            // 下一页从最后一条的 id 开始
            nextPage = runCatching {
                // An empty or missing list gives -1, which makes later loadMore calls return
                // early.
                result.data?.games?.lastOrNull()?.id ?: -1L
            }.getOrDefault(-1L)

        } else {
            pageParams.loadType = LoadType.Fail
            // On failure the server message is carried in keyword and the list already shown is
            // kept.
            pageParams.keyword = result.message
            _gamesLiveData.value = Pair(pageParams, _gamesLiveData.value?.second)
        }
    }


}
