/*
 * Holds friend-search results for a screen as LiveData pairs of a DiffUtil result and the item
 * list it was computed for. getSearchData runs a paged search on viewModelScope through
 * PagingDataHelper, which is handed both LiveData holders and SearchItemCallback.
 * clearSearchResult writes the same search LiveData directly with an empty list and a diff against
 * the current one, so observers handle clearing in the same pair shape as loaded pages.
 */
package com.meta.box.ui.im.friendsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import api.MetaApiService
import app.data2.ListEvent
import app.data2.PagingDataHelper
import com.meta.box.data.model.im.FriendSearchInfo
import kotlinx.coroutines.launch

class FriendSearchViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    private companion object {
        const val INIT_PAGE_NUM = 1
        const val PAGE_SIZE = 50
    }

    private val _searchLiveData =
        MutableLiveData<Pair<DiffUtil.DiffResult, List<FriendSearchInfo>>>()
    private val _pagingStateLiveData = MutableLiveData<ListEvent>()

    private val pagingDataHelper = PagingDataHelper<FriendSearchInfo>(
        _searchLiveData,
        _pagingStateLiveData,
        null,
        SearchItemCallback(),
        1,
    )

    /**
     * The lambda captures this call's keyword, so every page number the helper asks for is fetched
     * for that keyword with PAGE_SIZE 50 items per request.
     */
    fun getSearchData(isInit: Boolean, keyword: String) = viewModelScope.launch {
        pagingDataHelper.load(isInit) { page ->
            metaRepository.searchFriends(keyword, page, PAGE_SIZE)
        }
    }

    fun getPagingStateLiveData(): LiveData<ListEvent> = _pagingStateLiveData


    fun getSearchLiveData(): LiveData<Pair<DiffUtil.DiffResult, List<FriendSearchInfo>>> =
        _searchLiveData

    /**
     * 清理搜结果.
     */
    fun clearSearchResult() = viewModelScope.launch {
        val itemList = mutableListOf<FriendSearchInfo>()
        val itemCallback: DiffUtil.ItemCallback<FriendSearchInfo> = SearchItemCallback()
        // This is null before any result has been posted; the callback then reports an old size of
        // 0, so the diff is empty.
        val oldList = _searchLiveData.value?.second
        // Diff the current result list against the new (empty) list.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList?.size ?: 0

            override fun getNewListSize(): Int = itemList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList?.getOrNull(oldItemPosition) ?: return false
                return itemCallback.areItemsTheSame(oldItem, itemList[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList?.getOrNull(oldItemPosition) ?: return false
                return itemCallback.areContentsTheSame(oldItem, itemList[newItemPosition])
            }
        })
        // setValue must run on the main thread; viewModelScope launches on the main dispatcher, so
        // the diff is also computed there.
        _searchLiveData.value = Pair(diff, itemList)
    }

    class SearchItemCallback : DiffUtil.ItemCallback<FriendSearchInfo>() {
        override fun areContentsTheSame(
            oldItem: FriendSearchInfo,
            newItem: FriendSearchInfo
        ): Boolean {
            // Uses FriendSearchInfo's equals, so any field change counts as changed content.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: FriendSearchInfo,
            newItem: FriendSearchInfo
        ): Boolean {
            // Rows count as the same item when uuid matches, even if other fields differ.
            return oldItem.uuid == newItem.uuid
        }

    }
}
