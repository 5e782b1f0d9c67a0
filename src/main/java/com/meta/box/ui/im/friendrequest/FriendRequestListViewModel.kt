/*
 * Runs the friend-request list screen by loading pages of requests and handling accept and reject
 * actions. Accept and reject each log an analytics event, dispatch Start, call FriendBiz, then
 * dispatch either Agree/Disagree or Failed to listeners registered on requestStateCallback. Paging
 * is delegated to a PagingDataHelper, which receives each page as a one-shot flow and publishes a
 * diff result plus item list to requestLiveData and paging events to pagingStateLiveData.
 */
package com.meta.box.ui.im.friendrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.analytics2.EventNames
import api.MetaApiService
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.model.FriendRequestInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingApiResult
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import friend.getFriendRequestList
import app.interactor.FriendInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import friend.net.ResultResolver
import app.data2.ListEvent
import app.data2.PagingDataHelper
import app.analytics.Pandora

class FriendRequestListViewModel(
    private val metaRepository: MetaApiService,
    private val friendInteractor: FriendInteractor
) : ViewModel() {

    /**
     * Listeners receive every RequestState passed to dispatchState, which forwards it through
     * dispatchOnMainThread.
     */
    val requestStateCallback = LifecycleCallback<Function1<RequestState, Unit>>()

    private fun dispatchState(state: RequestState) {
        requestStateCallback.dispatchOnMainThread {
            invoke(state)
        }
    }

    fun agreeFriendRequest(item: FriendRequestInfo, position: Int) = viewModelScope.launch {
        val event = EventNames.eventFriendApplyClickAccept
        val params = arrayOf(
            "gamepkg" to (item.gamePackageName ?: ""),
            "source" to "friend_apply_list",
            "version" to 2
        )
        val builder = Pandora.instance.newEvent(event)
        for ((key, value) in params) {
            builder.putParam(key, value)
        }
        builder.send()
        dispatchState(RequestState.Start)
        // Success requires both isSuccess and data == true. A successful call that returns false
        // or null still ends in Failed.
        val result = FriendBiz.acceptFriendRequest(item.uuid)
        if (result.isSuccess && result.data == true) {
            // Only accepting refreshes the friend list, because rejecting adds no friend.
            friendInteractor.refreshFriendsAsync()
            dispatchState(
                RequestState.Agree.apply {
                    // The list position travels in code so the listener can tell which row was
                    // handled.
                    code = position
                    requestInfo = item
                }
            )
        } else {
            dispatchState(
                RequestState.Failed.apply {
                    // The message can be null here, whereas the reject path falls back to an empty
                    // string.
                    message = result.exception?.message
                }
            )
        }
    }

    fun disAgreeFriendRequest(item: FriendRequestInfo, position: Int) = viewModelScope.launch {
        val event = EventNames.eventFriendApplyClickRefuse
        val params = arrayOf(
            "gamepkg" to (item.gamePackageName ?: ""),
            "source" to "friend_apply_list",
            "version" to 2
        )
        val builder = Pandora.instance.newEvent(event)
        for ((key, value) in params) {
            builder.putParam(key, value)
        }
        builder.send()
        dispatchState(RequestState.Start)
        val result = FriendBiz.rejectFriendRequest(item.uuid)
        if (result.isSuccess && result.data == true) {
            dispatchState(
                RequestState.Disagree.apply {
                    code = position
                    requestInfo = item
                }
            )
        } else {
            dispatchState(
                RequestState.Failed.apply {
                    message = result.exception?.message ?: ""
                }
            )
        }
    }

    fun markAllFriendRequestsAsRead() = viewModelScope.launch {
        // This is launched in GlobalScope rather than viewModelScope, so clearing the unread
        // requests is not cancelled when the ViewModel is cleared.
        GlobalScope.launch {
            friendInteractor.clearUnreadFriendRequests()
        }
    }

    /**
     * Each constant is one shared instance, so values set through apply stay on it until the next
     * dispatch of the same constant overwrites them. A listener that reads them later sees the
     * latest values, not those of the dispatch it received.
     */
    enum class RequestState(
        var code: Int = 0,
        var message: String? = "",
        var requestInfo: FriendRequestInfo? = null
    ) {
        Start,
        Failed,
        Agree,
        Disagree
    }

    //----------------request list start----------------

    private val _requestLiveData = MutableLiveData<Pair<DiffUtil.DiffResult, List<FriendRequestInfo>>>()
    val requestLiveData: LiveData<Pair<DiffUtil.DiffResult, List<FriendRequestInfo>>>
        get() = _requestLiveData

    private val _pagingStateLiveData = MutableLiveData<ListEvent>()
    val pagingStateLiveData: LiveData<ListEvent>
        get() = _pagingStateLiveData

    /**
     * The helper owns both LiveData writes; the diff callback and first page number 1 decide how
     * pages are compared and where loading starts.
     */
    private val pagingDataHelper = PagingDataHelper(
        _requestLiveData,
        _pagingStateLiveData,
        null,
        RequestDiffCallback(),
        INIT_PAGE_NUM
    )

    fun getRequestData(refresh: Boolean) = viewModelScope.launch {
        // The helper supplies the page number and collects the flow this lambda builds.
        pagingDataHelper.load(refresh) { page ->
            flow {
                val repository = FriendBiz.repository
                val result = ResultResolver.resolve {
                    getFriendRequestList(repository, page, PAGE_SIZE)
                }
                // Each page result is emitted once, by the emit below
                val dataResult = if (result.isSuccess) {
                    // requireData is reached only after the isSuccess check. Its fields are copied
                    // into PagingApiResult with an empty final argument.
                    val pagingData = result.requireData()
                    DataResult.success(
                        PagingApiResult(
                            pagingData.dataList,
                            pagingData.first,
                            pagingData.end,
                            pagingData.pageNum,
                            pagingData.pageSize,
                            pagingData.total,
                            ""
                        )
                    )
                } else {
                    // A failure becomes DataResult.error with the exception message, or an empty
                    // string when there is none.
                    DataResult.error(result.exception?.message ?: "")
                }
                emit(dataResult)
            }
        }
    }

    /**
     * Both checks use equals, so an item whose fields change is not matched as the same item.
     * DiffUtil then treats it as a removal plus an insertion rather than an in-place change.
     */
    class RequestDiffCallback : DiffUtil.ItemCallback<FriendRequestInfo>() {
        override fun areItemsTheSame(oldItem: FriendRequestInfo, newItem: FriendRequestInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FriendRequestInfo, newItem: FriendRequestInfo): Boolean {
            return oldItem == newItem
        }
    }

    //----------------request list end----------------

    private companion object {
        /**
         * Each request asks for 50 items.
         */
        const val PAGE_SIZE = 50

        const val INIT_PAGE_NUM = 1
    }
}
