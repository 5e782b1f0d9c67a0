/*
 * Loads a list page by page and publishes the results through three LiveData holders. load picks
 * the target page, posts a start event to loadStateLiveData, and collects the caller's flow with a
 * PagingEmitter. The emitter turns each result into either an error event or a merged list with
 * its DiffUtil result and a final list event. currentPage is shared by load and the emitter, and
 * only a successful load-more moves it. Because LiveData values are set directly, load must run on
 * the main thread.
 */
package app.data2

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingApiResult
import com.meta.box.data.base.PagingDataHelper.Companion.diffData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 分页数据助手
 */
class PagingDataHelper<Data>(
    val diffResultLiveData: MutableLiveData<Pair<DiffUtil.DiffResult, List<Data>>>,
    val loadStateLiveData: MutableLiveData<ListEvent>,
    val pagedListLiveData: MutableLiveData<Pair<ListEvent, List<Data>>>?,
    val diffCallback: DiffUtil.ItemCallback<Data>,
    val pageSize: Int,
) {

    /**
     * The page the next load-more builds on; it starts at pageSize and each refresh resets it to
     * pageSize.
     */
    var currentPage = pageSize

    suspend fun load(
        isRefresh: Boolean,
        block: suspend (Int) -> Flow<DataResult<PagingApiResult<Data>>>,
    ) {
        loadStateLiveData.value =
            if (isRefresh) ListEvent.RefreshStart else ListEvent.LoadMoreStart

        val targetPage: Int
        // A refresh requests page pageSize, while a load-more requests the next page, e.g.
        // currentPage 3 requests page 4.
        if (isRefresh) {
            targetPage = pageSize
            currentPage = targetPage
        } else {
            targetPage = currentPage + 1
        }

        timber.log.Timber.Forest.d("Prepare to load page $targetPage")
        // The emitter runs once for each value the flow emits, so a flow that emits twice updates
        // the lists twice.
        block(targetPage).collect(PagingEmitter(targetPage, isRefresh))
    }

    inner class PagingEmitter(
        val page: Int,
        val isRefresh: Boolean,
    ) : FlowCollector<DataResult<PagingApiResult<Data>>> {

        override suspend fun emit(value: DataResult<PagingApiResult<Data>>) {
            // A failed result or a missing payload only posts an error event, leaving currentPage
            // and the lists unchanged, so retrying a load-more requests the same page again.
            if (!value.isSuccess || value.data == null) {
                if (isRefresh) {
                    loadStateLiveData.value = ListEvent.RefreshError
                } else {
                    loadStateLiveData.value = ListEvent.LoadMoreError
                }
                return
            }

            val dataList = value.data.dataList
            val isEmptyResult = dataList.isNullOrEmpty()
            val isLoadedToEnd = value.data.end
            timber.log.Timber.Forest.d("Data loaded for page $page pageNum:${value.data.pageNum} isRefresh:$isRefresh isEmptyResult:$isEmptyResult isLoadedToEnd:$isLoadedToEnd")
            when {
                !isRefresh -> { //加载更多
                    // The pageNum returned in the payload, not targetPage, becomes the base for
                    // the next load-more.
                    currentPage = value.data.pageNum
                    val listEvent: ListEvent
                    val result = ArrayList<Data>()
                    val diffResult = withContext(Dispatchers.Default) {
                        // The new page is appended to the list currently held, e.g. 20 existing
                        // items plus 10 new ones gives 30.
                        diffResultLiveData.value?.second?.let { result.addAll(it) }
                        dataList?.let { result.addAll(it) }
                        val newDatas = diffResultLiveData.value?.second
                        // diffData gets the previously published list as the old data and the
                        // combined list as the new data.
                        diffData(newDatas, result, diffCallback)
                    }
                    diffResultLiveData.value = Pair<DiffUtil.DiffResult, List<Data>>(diffResult, result)
                    when {
                        // Emptiness is checked before the end flag, so an empty page posts
                        // LoadMoreEmptyResult even when end is set.
                        isEmptyResult -> {
                            listEvent = ListEvent.LoadMoreEmptyResult
                            loadStateLiveData.value = ListEvent.LoadMoreEmptyResult
                            pagedListLiveData?.value = Pair(listEvent, result)
                        }
                        isLoadedToEnd -> {
                            listEvent = ListEvent.LoadMoreToEnd
                            loadStateLiveData.value = ListEvent.LoadMoreToEnd
                            pagedListLiveData?.value = Pair(listEvent, result)
                        }
                        else -> {
                            loadStateLiveData.value = ListEvent.LoadMoreComplete
                            pagedListLiveData?.value = Pair(ListEvent.LoadMoreComplete, result)
                        }
                    }
                    return
                }

                else -> { //刷新
                    val listEvent = ListEvent.RefreshEmptyResult
                    val diffResult = withContext(Dispatchers.Default) {
                        val newDatas = diffResultLiveData.value?.second
                        // A refresh replaces the whole list, so the diff runs from the old list
                        // straight to the new page.
                        diffData(newDatas, dataList, diffCallback)
                    }
                    // A null or empty page is stored as an empty list, and any other page is
                    // copied into a new ArrayList.
                    val list = if (dataList.isNullOrEmpty()) ArrayList<Data>() else ArrayList(dataList)
                    diffResultLiveData.value = Pair(diffResult, list)
                    // An empty refresh stops here with RefreshEmptyResult, before the end flag is
                    // checked.
                    if (isEmptyResult) {
                        pagedListLiveData?.value = Pair(listEvent, list)
                        loadStateLiveData.value = ListEvent.RefreshEmptyResult
                        return
                    }

                    when {
                        isLoadedToEnd -> {
                            loadStateLiveData.value = ListEvent.RefreshToEnd
                            pagedListLiveData?.value = Pair(ListEvent.RefreshToEnd, list)
                        }
                        else -> {
                            loadStateLiveData.value = ListEvent.RefreshComplete
                            pagedListLiveData?.value = Pair(ListEvent.RefreshComplete, list)
                        }
                    }
                }
            }
        }

    }
}
