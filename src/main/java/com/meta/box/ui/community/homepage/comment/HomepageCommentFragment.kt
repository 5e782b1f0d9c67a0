/*
 * Shows a paged list of comment feed items for the user whose uuid arrives in the arguments,
 * backed by HomepageCommentViewModel and HomepageCommentAdapter. init sets up the adapter first
 * and then the observers. Both onRefresh and the adapter's load-more callback call
 * viewModel.loadData with a refresh flag, and each resulting (PageParams, list) pair comes back
 * through feedList into updateList, which chooses adapter and loading-view actions by load type.
 * Taps open article detail and send a click event, while ArticleFeedAnalyticHelper reports item
 * exposure; onDestroyView releases the view-bound pieces because the adapter outlives the view.
 */
package com.meta.box.ui.community.homepage.comment

import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.HomepageCommentFeedInfo
import com.meta.box.data.model.community.operate.ArticleOperateResult
import com.meta.box.databinding.FragmentHomePageArticleBinding
import com.meta.box.databinding.ItemHomePageCommentBinding
import com.meta.box.function.gamecircle.analytic.ArticleFeedAnalyticHelper
import com.meta.box.party.R
import com.meta.box.ui.community.feedbase.BaseTabRefreshFragment
import com.meta.box.ui.view.LoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.setItemChildClickHandler as setOnItemChildClickCallback
import app.ui.handlers.setItemClickHandler as setOnItemClickCallback
import app.community.nav.CommunityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.PageParams
import app.util2.NetworkMonitor
import util.lazyFast as createLazy
import widgets.EndLoadMoreView

class HomepageCommentFragment : BaseTabRefreshFragment() {

    companion object {
        private const val OTHER_UUID = "other_uuid"
    }

    override val binding: FragmentHomePageArticleBinding by LifecycleViewBindingProperty {
        FragmentHomePageArticleBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getLoadingView(): LoadingView = binding.loading

    private var articleShowAnalyticHelper: ArticleFeedAnalyticHelper<HomepageCommentFeedInfo, ItemHomePageCommentBinding>? =
        null

    /**
     * Read once per fragment; a missing argument yields an empty string, which is still passed to
     * every loadData call.
     */
    private val otherUuid by createLazy { arguments?.getString(OTHER_UUID).orEmpty() }

    /**
     * Built lazily on first use and kept for the fragment's lifetime, so the same instance is
     * reattached after the view is recreated.
     */
    private val adapter by createLazy {
        HomepageCommentAdapter(
            Glide.with(this),
        )
    }
    private val viewModel by viewModel<HomepageCommentViewModel>()

    /**
     * Opens article detail, then records a click event. parentId is accepted but not forwarded;
     * only resId, commentedId and commentId reach the navigator, with fixed 0L and null filling
     * the other arguments.
     */
    private fun goArticleDetail(
        resId: String,
        gameCircleName: String,
        parentId: String? = null,
        commentedId: String? = null,
        commentId: String? = null,
    ) {
        CommunityNavigator.navigateToArticleDetailWithDefaults(
            this,
            resId,
            0L,
            null,
            commentedId,
            commentId,
        )
        val event = EventNames.eventClickCommunityMainTopic
        // source is the fixed value declared lower in the class, and all three values are strings
        // put into the builder as they are.
        val params = arrayOf(
            "source" to source,
            "gamecirclename" to gameCircleName,
            "resid" to resId
        )
        val builder = Pandora.track(event)
        if (params.isNotEmpty()) {
            for ((key, value) in params) {
                builder.put(key, value)
            }
        }
        builder.send()
    }

    private var controlLoadMoreView: EndLoadMoreView? = null

    private fun initAdapter() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // The same footer view is also kept in controlLoadMoreView so onDestroyView can drop
            // the reference.
            loadMoreView = EndLoadMoreView().apply {
                endText = getString(R.string.article_comment_empty)
                controlLoadMoreView = this
            }
            // Later pages pass false as the refresh flag, while onRefresh passes true.
            setOnLoadMoreListener {
                viewModel.loadData(otherUuid, false)
            }
            isEnableLoadMore = true
        }
        adapter.addChildClickViewIds(R.id.ll_home_page_comment_card)
        // Tapping the card area navigates only for article items, and without comment ids; items
        // whose feedDetail or resId is null are ignored.
        adapter.setOnItemChildClickCallback { baseQuickAdapter, _, position ->
            val data =
                baseQuickAdapter.getItem(position) as HomepageCommentFeedInfo
            data.feedDetail?.let {
                val resId = it.resId ?: return@let
                if (data.isArticle()) {
                    goArticleDetail(resId, it.gameCircleName.orEmpty(), null)
                }
            }
        }

        adapter.setOnItemClickCallback { adapter, _, position ->
            val data =
                adapter.getItem(position) as HomepageCommentFeedInfo
            data.feedDetail?.let { feed ->
                val resId = feed.resId ?: return@let
                // When commented_id is non-empty it goes in as commentedId and the item's own _id
                // as commentId. When it is null or empty, the fallback passes _id positionally
                // into the commentedId slot and no commentId, so commented_id "" gives commentedId
                // = _id.
                data.commented_id?.takeIf { it.isNotEmpty() }?.let {
                    goArticleDetail(resId, feed.gameCircleName.orEmpty(), commentedId = it, commentId = data._id)
                } ?: goArticleDetail(resId, feed.gameCircleName.orEmpty(), null, data._id)
            }
        }
        binding.rvCircleBlock.adapter = adapter
    }

    private fun initData() {
        viewModel.feedList.observe(viewLifecycleOwner) {
            updateList(it)
        }

        // Screen height, the list and the adapter let the helper follow which items are on screen.
        // The lambda builds each item's event parameters, and a null gameCircleName or resId
        // becomes the text "null" through toString.
        articleShowAnalyticHelper = ArticleFeedAnalyticHelper(
            requireContext().resources.displayMetrics.heightPixels,
            viewLifecycleOwner,
            binding.rvCircleBlock,
            adapter, {
                hashMapOf(
                    "source" to source,
                    "gamecirclename" to it.feedDetail?.gameCircleName.toString(),
                    "resid" to it.feedDetail?.resId.toString()
                )
            }
        )
    }

    /**
     * initAdapter runs first so the RecyclerView already has its adapter when initData hands both
     * to the analytics helper.
     */
    override fun init() {
        super.init()
        initAdapter()
        initData()
    }

    /**
     * A full reload: the loading view is shown here and later hidden, or switched to an error or
     * empty state, in updateList.
     */
    override fun onRefresh() {
        getLoadingView().showLoading()
        viewModel.loadData(otherUuid, true)
    }

    override fun loadFirstData() {
        onRefresh()
    }

    override fun getFragmentName(): String {
        return "游戏圈-个人主页-评论"
    }

    /**
     * Only the refresh types decide the empty, error and no-network states. LoadMore and End
     * submit the list and settle the load-more footer, and Fail only marks the footer failed
     * without changing items. Update submits the list and leaves the loading view as it is.
     */
    private fun updateList(feedList: Pair<PageParams, List<HomepageCommentFeedInfo>>) {
        val (data, list) = feedList
        when (data.loadType) {
            LoadType.Refresh,
            LoadType.RefreshEnd,
                -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, list, true)
                // With a non-empty keyword, an empty result is treated as an error and split by
                // network availability; without one, the empty-comment message and image are
                // shown.
                if (list.isNullOrEmpty()) {
                    // 没有数据时显示空白界面
                    if (!data.keyword.isNullOrEmpty()) {
                        // 有网络情况下显示出错状态
                        if (NetworkMonitor.isNetworkAvailable()) {
                            getLoadingView().showError()
                        } else {
                            // 无网络情况下显示断网状态
                            getLoadingView().showNetError()
                        }
                    } else {
                        val empty = getString(R.string.comm_home_page_comment_list_empty)
                        getLoadingView().showEmpty(empty, R.drawable.list_empty_comment_default)
                    }
                } else {
                    getLoadingView().hide()
                    // 刷新完成若没有更多数据则显示没有更多提示
                    if (data.loadType == LoadType.RefreshEnd) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        // Resetting lets the footer request the next page again after a refresh
                        // that reported more data.
                        adapter.resetLoadMore()
                    }
                }
            }

            LoadType.LoadMore -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, list)
                adapter.loadMoreModule.loadMoreComplete()
                getLoadingView().hide()
            }

            LoadType.End -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, list)
                adapter.loadMoreModule.loadMoreEnd()
                getLoadingView().hide()
            }

            LoadType.Fail -> {
                adapter.loadMoreModule.loadMoreFail()
                getLoadingView().hide()
            }

            LoadType.Update -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, list)
            }

            else -> {
                getLoadingView().hide()
            }
        }
    }

    /**
     * Sent as the source value in both click events and exposure parameters.
     */
    private val source = "6"

    override fun checkStatusBar() = false

    /**
     * Returns false for every operation result, so no item here is updated from it.
     */
    override fun onUpdateItem(articleOperateResult: ArticleOperateResult): Boolean {
        return false
    }

    /**
     * Forwarded so exposure tracking can account for the collapsing top bar. Before initData or
     * after onDestroyView the helper is null and the call does nothing.
     */
    override fun onTopBarOffsetChanged(offset: Int) {
        articleShowAnalyticHelper?.onTopBarOffsetChanged(offset)
    }

    /**
     * The load-more listener is removed and its state completed because the adapter lives on with
     * the fragment; without this, a pending load-more could call loadData after the view is gone.
     */
    override fun onDestroyView() {
        articleShowAnalyticHelper?.clear()
        articleShowAnalyticHelper = null
        controlLoadMoreView = null
        binding.rvCircleBlock.adapter = null
        adapter.loadMoreModule.apply {
            setOnLoadMoreListener(null)
            loadMoreComplete()
        }
        super.onDestroyView()
    }
}
