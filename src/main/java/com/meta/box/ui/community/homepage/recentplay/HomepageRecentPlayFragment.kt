/*
 * Shows another user's recently played games in a paged list and opens a game's detail page when a
 * row is tapped. init wires the adapter, its load-more callback and the LiveData observer. Both
 * onRefresh and load-more ask the view model for data using the uuid from arguments. updateList
 * turns each published load state into adapter submissions, footer state and loading-view state.
 * onDestroyView detaches the adapter and its listener before the view goes away.
 */
package com.meta.box.ui.community.homepage.recentplay

import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.community.operate.ArticleOperateResult
import com.meta.box.databinding.FragmentHomePageArticleBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.community.feedbase.BaseTabRefreshFragment
import com.meta.box.ui.view.LoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.setItemClickHandler
import animation2.GameDetailNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.PageParams
import app.util2.NetworkMonitor as NetworkUtils
import widgets.EndLoadMoreView

class HomepageRecentPlayFragment : BaseTabRefreshFragment() {

    companion object {

        private const val OTHER_UUID = "other_uuid"

    }

    override val binding: FragmentHomePageArticleBinding by LifecycleViewBindingProperty {
        FragmentHomePageArticleBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * This is set in initAdapter and cleared again in onDestroyView.
     */
    private var controlLoadMoreView: EndLoadMoreView? = null

    private val adapter by lazy { HomepageRecentPlayAdapter(Glide.with(this@HomepageRecentPlayFragment)) }

    private val viewModel: HomepageRecentPlayViewModel by viewModel()

    /**
     * If the arguments are missing, an empty uuid is still passed to every load.
     */
    private val otherUuid by lazy { arguments?.getString(OTHER_UUID) ?: "" }

    override fun getFragmentName(): String = "游戏圈-个人主页-最近在玩"

    override fun getLoadingView(): LoadingView = binding.loading

    override fun init() {
        super.init()
        initAdapter()
        initData()
    }

    /**
     * The lazy adapter outlives the view, so it is detached from the RecyclerView and its
     * load-more callback is cleared before super runs.
     */
    override fun onDestroyView() {
        controlLoadMoreView = null
        binding.rvCircleBlock.adapter = null
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        super.onDestroyView()
    }

    override fun loadFirstData() {
        onRefresh()
    }

    override fun onRefresh() {
        // updateList later hides this loading state or replaces it with an error or empty state.
        loadingView.showLoading()
        viewModel.loadData(otherUuid, true)
    }

    private fun initAdapter() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            val endLoadMoreView = EndLoadMoreView().apply {
                // The footer shows this text once loadMoreEnd is called.
                endText = getString(R.string.article_recent_game_empty)
            }
            loadMoreView = endLoadMoreView
            controlLoadMoreView = endLoadMoreView
            setOnLoadMoreListener {
                // Passing false tells the view model to continue from its current page.
                viewModel.loadData(otherUuid, false)
            }
        }
        adapter.setItemClickHandler { quickAdapter, _, position ->
            val item = quickAdapter.getItem(position) as MyGameInfoEntity
            Pandora.track(EventNames.eventHomePageClickRecentGameItem).putParams(
                mapOf("gamename" to item.name.toString(), "gameid" to item.gameId)
            ).send()
            GameDetailNavigation.navigateToDetail(
                this@HomepageRecentPlayFragment,
                item.gameId,
                ResIdBean().apply {
                    this.categoryId = 4802
                    this.gameId = item.gameId.toString()
                },
                item.packageName.orEmpty(), null, null, null, false
            )
        }

        binding.rvCircleBlock.adapter = adapter

    }

    private fun initData() {
        viewModel.gameList.observe(viewLifecycleOwner) {
            // This is an unchecked cast to the nullable-list pair that updateList takes.
            updateList(it as Pair<PageParams, List<MyGameInfoEntity>?>)
        }
    }

    private fun updateList(
        it: Pair<PageParams, List<MyGameInfoEntity>?>,
    ) {
        val pageParams = it.first
        val list = it.second
        when (pageParams.loadType) {
            LoadType.Refresh, LoadType.RefreshEnd -> {
                // Only the refresh branch passes true as the third argument.
                adapter.submitData(viewLifecycleOwner.lifecycle, list, true)
                // A non-empty keyword carries a failure message, so an empty list with a message
                // counts as an error. The network check then chooses between the generic error
                // view and the network error view.
                if (list.isNullOrEmpty() && !pageParams.keyword.isNullOrEmpty()) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        loadingView.showError()
                    } else {
                        loadingView.showNetError()
                    }
                } else if (list.isNullOrEmpty()) {
                    // An empty list with no message is a successful refresh that returned no
                    // games.
                    loadingView.showEmpty(
                        getString(R.string.comm_home_page_recent_list_empty),
                        R.drawable.list_empty_game_default
                    )
                } else {
                    loadingView.hide()
                    // If rows are shown, RefreshEnd stops paging at once, while Refresh resets
                    // load-more so that later pages can be requested.
                    if (pageParams.loadType == LoadType.RefreshEnd) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.resetLoadMore()
                    }
                }
            }

            LoadType.LoadMore -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, list)
                adapter.loadMoreModule.loadMoreComplete()
                loadingView.hide()
            }

            LoadType.End -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, list)
                adapter.loadMoreModule.loadMoreEnd()
                loadingView.hide()
            }

            LoadType.Fail -> {
                // On failure nothing is submitted, so the rows already loaded stay and the footer
                // shows the failure state.
                adapter.loadMoreModule.loadMoreFail()
                loadingView.hide()
            }

            // Update only resubmits the list and leaves the footer and the loading view as they
            // are.
            LoadType.Update -> {
                adapter.submitData(viewLifecycleOwner.lifecycle, list)
            }

            else -> {
                // Any other load type only hides the loading view.
                loadingView.hide()
            }
        }
    }

    override fun onUpdateItem(articleOperateResult: ArticleOperateResult): Boolean {
        // This always returns false for every article operation result.
        return false
    }

    override fun onTopBarOffsetChanged(offset: Int) {

    }

}
