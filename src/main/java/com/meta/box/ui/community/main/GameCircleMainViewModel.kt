/*
 * Backs a game circle main screen by loading the circle detail, its block tabs and the user's
 * forbid status, and exposing each as LiveData. refresh starts the detail request and, when a
 * circle id is given, the block request in parallel; without one, the detail response supplies the
 * id and the block request follows. updateBlockTabs keeps building on one tab list across calls,
 * with blockSet removing repeated blocks and hasSelect fixing the initial selection only once. The
 * visit analytic fires once per ViewModel.
 */
package com.meta.box.ui.community.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.GameCircleHelper
import app.interactor.PostPublisher
import com.meta.box.data.model.CircleBlockTab
import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.Block
import com.meta.box.data.model.community.CircleArticleFeedInfo
import com.meta.box.data.model.community.ForbidStatusBean
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.util.SingleLiveData
import coroutine.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.util.concurrent.atomic.AtomicBoolean

class GameCircleMainViewModel : ViewModel() {

    companion object{
        const val PAGE_SIZE = 20
    }

    private val repository: MetaApiService = GlobalContext.get().get()
    private val accountInteractor: AccountInteractor = GlobalContext.get().get()
    private val publishPostInteractor: PostPublisher = GlobalContext.get().get()
    private val gameCircleInteractor: GameCircleHelper = GlobalContext.get().get()

    private val _visitCircleAnalytic = SingleLiveData<String?>()
    val visitCircleAnalytic: LiveData<String?> = _visitCircleAnalytic

    private val _gameCircleDetail = MutableLiveData<GameCircleMainResult?>()
    val gameCircleDetail: LiveData<GameCircleMainResult?> = _gameCircleDetail

    private val _blockTabs = MutableLiveData<ArrayList<CircleBlockTab>?>()
    val blockTabs: LiveData<ArrayList<CircleBlockTab>?> = _blockTabs

    /**
     * Ids of blocks already turned into tabs during this ViewModel's life; only onCleared empties
     * it.
     */
    private val blockSet: HashSet<String> by lazy { HashSet() }

    /**
     * Last list built by updateBlockTabs, read before _blockTabs.value because postValue may not
     * have landed yet.
     */
    private var pendingBlockTabs: ArrayList<CircleBlockTab>? = null

    private fun fetchGameCircleDetail(
        gamePackageName: Long?,
        circleId: String? = null,
        circleBlockId: String?
    ) = viewModelScope.launch {
        // Each emission overwrites the detail; when no circleId was passed, the tab request waits
        // for this response to supply the real circle id.
        repository.getGameCircleMain(gamePackageName, circleId).collect {
            _gameCircleDetail.value = it.data
            if (circleId.isNullOrEmpty()) {
                val realCircleId = it.data?.gameCircle?.id
                if (!realCircleId.isNullOrEmpty()) {
                    fetchBlockTabList(gamePackageName, realCircleId, circleBlockId)
                }
            }
            // Posted once, on the first successful emission; the name may still be null.
            if (!hasSentAnalytic && it.isSuccess == true) {
                _visitCircleAnalytic.postValue(it.data?.gameCircle?.name)
                hasSentAnalytic = true
            }
        }
    }

    /**
     * Also triggers an unread notice count fetch; with a known circleId the block tabs load
     * without waiting for the detail.
     */
    fun refresh(gamePackageName: Long?, circleId: String?, circleBlockId: String?) {
        fetchGameCircleDetail(gamePackageName, circleId, circleBlockId)
        gameCircleInteractor.fetchUnreadNoticeCount()

        if (!circleId.isNullOrEmpty()) {
            fetchBlockTabList(gamePackageName, circleId, circleBlockId)
        }
    }

    private fun fetchBlockTabList(
        gamePackageName: Long?, circleId: String?,
        circleBlockId: String?
    ) = viewModelScope.launch {
        // Each emitted result goes, with the block id and package name, to
        // UpdateBlockTabsContinuation run on Dispatchers.IO.
        repository.getCommunityBlocks(circleId, false).collect {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, UpdateBlockTabsContinuation(this@GameCircleMainViewModel, it, circleBlockId, gamePackageName, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    private var hasSentAnalytic = false

    var isNeedUpdate = false

    /**
     * Once true, initSelectTab returns early, so later tab updates keep whatever selection exists.
     */
    val hasSelect: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * Example: tabs NEWEST, b1, b2 with blockId "b2" select only b2; with blockId null or "x", all
     * are cleared and then NEWEST is selected.
     */
    private fun initSelectTab(tabs: MutableList<CircleBlockTab>, blockId: String?) {
        if(hasSelect.get()) return
        tabs.forEach { tab ->
            val matches = !blockId.isNullOrEmpty() && tab.blockId == blockId
            tab.selected = matches
            if (matches && !hasSelect.get()) hasSelect.set(true)
        }
        if (!hasSelect.get()) {
            tabs.find { it == CircleBlockTab.NEWEST }?.selected = true
            hasSelect.set(true)
        }
    }

    /**
     * Synchronized because the read, append and store of pendingBlockTabs and blockSet must not
     * interleave between callers.
     */
    @Synchronized
    fun updateBlockTabs(blocks: List<Block>?, blockId: String?, gamePackageName: Long?) {
        // Later calls append to the list the previous call built, even before its post lands,
        // which starts with NEWEST; blockSet keeps a block from being added twice across refreshes.
        val tabs = pendingBlockTabs ?: _blockTabs.value ?: arrayListOf(CircleBlockTab.NEWEST)
        // Example: blocks b1, b1, b2 with b1 already in blockSet keep only b2; a block missing an
        // id or name is dropped.
        blocks?.filter { block ->
            val newer = !block.blockId.isNullOrEmpty() &&
                    !block.blockName.isNullOrEmpty() && !blockSet.contains(block.blockId)
            if (newer) blockSet.add(block.blockId!!)
            newer
        }?.map {
            CircleBlockTab(3, blockId = it.blockId!!, title = it.blockName)
        }?.let { tabs.addAll(it) }
        // Every tab, old or new, gets the current package name, or 0 when it is null.
        tabs.forEach { it.gameId = gamePackageName ?: 0L }
        initSelectTab(tabs, blockId)
        pendingBlockTabs = tabs
        _blockTabs.postValue(tabs)
    }

    /**
     * Changes the posted tabs in place and posts nothing, so observers only see it on their next
     * read.
     */
    fun updateSelectItem(it: CircleBlockTab?) {
        _blockTabs.value?.forEach { tab -> tab.selected = tab == it }
    }

    /**
     * Builds a feed entry for a freshly published article: the author comes from the current
     * account, and the like, hate, dizzy and click counts start at zero.
     */
    fun createNewArticle(uploadBean: ArticleDetailBean): CircleArticleFeedInfo {
        val userInfo = accountInteractor.userInfo.value
        return CircleArticleFeedInfo(
            resId = uploadBean.resId,
            uid = userInfo?.uuid,
            uname = userInfo?.nickname,
            uportrait = userInfo?.avatar,
            description = uploadBean.description,
            likeCount = 0,
            commentCount = uploadBean.commentCount,
            evalutestatus = uploadBean.isLike,
            isFollow = uploadBean.isFollow,
            replyTime = uploadBean.replyTime,
            createTime = uploadBean.createTime,
            gameCircleName = uploadBean.gameCircleName,
            title = uploadBean.title,
            content = uploadBean.content,
            hateCount = 0L,
            dizzyCount = 0L,
            clickCount = 0L,
            isOfficial = uploadBean.isOfficial,
            null,
            userInfo = uploadBean.userInfo,
            null,
            null,
            null
        )
    }

    private val _forbidLiveData: MutableLiveData<Pair<Boolean, ForbidStatusBean?>> =
        MutableLiveData()
    val forbidLiveData: MutableLiveData<Pair<Boolean, ForbidStatusBean?>> = _forbidLiveData

    /**
     * Set while a forbid request runs so that repeated calls return at once; cleared when a result
     * arrives.
     */
    var isReq = false
    fun getForbidStatus() = viewModelScope.launch {
        if (isReq) return@launch
        isReq = true
        repository.getForbidStatus().collect {
            // Marked on every forbid result, and the pair's first value is always true.
            isNeedUpdate = true
            _forbidLiveData.value = Pair(true, it.data)
            isReq = false
        }
    }

    override fun onCleared() {
        blockSet.clear()
        super.onCleared()
    }

    /**
     * Runs in the app scope, so the upload outlives this ViewModel; it does nothing if no pending
     * post matches taskTarget.
     */
    fun reUploadArticle(taskTarget: String): Job {
        return CoroutineScopes.appScope().launch(Dispatchers.IO) {
            val bundle = publishPostInteractor.pendingPosts[taskTarget] ?: return@launch
            publishPostInteractor.publish(taskTarget, bundle)
        }
    }
}
