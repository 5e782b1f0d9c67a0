/*
 * Shows the "more" page for one chosen card as a paged vertical list: a game list when contentType
 * is 1, otherwise a poster list. onCreate copies the card id, name, type and content type from the
 * navigation arguments into the view model before init builds the views, so the title, the adapter
 * choice and the click handlers can all read them. Refresh, retry and scroll-to-end load-more each
 * ask the view model for data. Each listGameAndStatus result goes to loadComplete, which uses the
 * page's load type to update the swipe spinner, the loading view and the adapter's load-more
 * footer. A click on either list builds a ChoiceCardInfo from the same view model fields and
 * passes it to openChoiceGame.
 */
package com.meta.box.ui.editorschoice.more

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.choice.ChoiceGameInfo
import com.meta.box.databinding.FragmentEditorsChoiceMoreBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.util2.NetworkMonitor
import app.util2.ChoiceGameOpener.openChoiceGame
import app.ui.handlers.setItemChildClickHandler as doOnItemChildClick
import app.ui.handlers.setItemClickHandler as doOnItemClick
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.PageParams

/**
 * 精选卡片的更多页面，按内容类型展示游戏列表或海报列表
 */
class EditorsChoiceMoreFragment : BaseFragment() {

    override val binding: FragmentEditorsChoiceMoreBinding by LifecycleViewBindingProperty {
        FragmentEditorsChoiceMoreBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: EditorsChoiceMoreViewModel by viewModel()

    /**
     * Both adapters are lazy, and only the one that matches contentType is attached, configured
     * and given data, so the shown code never builds the other one.
     */
    private val mGameAdapter: EditorsChoiceGameAdapter by lazy { EditorsChoiceGameAdapter() }

    private val mPosterAdapter: EditorsChoicePosterAdapter by lazy { EditorsChoicePosterAdapter() }

    private fun configGameAdapter() {
        mGameAdapter.loadMoreModule.apply {
            applyLoadMore(this)

            // tv_start must be registered as a child click id, or the child click handler below
            // never fires for it.
            mGameAdapter.addChildClickViewIds(R.id.tv_start)
            mGameAdapter.doOnItemChildClick { adapter, view, position ->
                when (view.id) {
                    R.id.tv_start -> {
                        // The start button passes type 2 and a whole-row click passes type 1, each
                        // with the clicked adapter position as the index.
                        jumpToGameDetail(adapter.data[position] as ChoiceGameInfo, position, 2)
                    }
                }
            }
            mGameAdapter.doOnItemClick { _, _, position ->
                jumpToGameDetail(mGameAdapter.data[position], position, 1)
            }
        }
    }

    private fun configPosterAdapter() {
        mPosterAdapter.loadMoreModule.apply {
            applyLoadMore(this)

            mPosterAdapter.doOnItemClick { _, _, position ->
                val ugcBean = mPosterAdapter.data[position]

                // Poster clicks always pass type 1 and use the same "<cardName>_更多页面" action name
                // as game clicks.
                val moreActionName = "${viewModel.cardName}_更多页面"
                val cardInfo = ChoiceCardInfo(
                    viewModel.cardId.toInt(),
                    viewModel.cardName,
                    viewModel.cardType,
                    viewModel.contentType
                )
                openChoiceGame(
                    this@EditorsChoiceMoreFragment,
                    cardInfo,
                    ugcBean,
                    moreActionName,
                    1,
                    position
                )
            }
        }
    }

    private fun applyLoadMore(loadMoreModule: BaseLoadMoreModule) {
        loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            // With this set to false, a first page too short to fill the screen does not start a
            // load-more on its own.
            isEnableLoadMoreIfNotFullPage = false
            // The result of this call comes back later through listGameAndStatus as a LoadMore,
            // End or Fail page.
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }
    }

    private fun jumpToGameDetail(item: ChoiceGameInfo, index: Int, type: Int) {
        val moreActionName = "${viewModel.cardName}_更多页面"
        viewModel.run {
            val cardInfo = ChoiceCardInfo(
                cardId.toInt(),
                cardName,
                cardType,
                contentType,
            )
            openChoiceGame(
                this@EditorsChoiceMoreFragment,
                cardInfo,
                item,
                moreActionName,
                type,
                index
            )
        }
    }

    override fun getFragmentName() = "精选-推荐列表-游戏卡片更多页面"

    override fun init() {
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are copied here, before init reads cardName and contentType; if there are
        // no arguments, the view model keeps its own defaults.
        arguments?.let {
            val args = EditorsChoiceMoreFragmentArgs.fromBundle(it)
            viewModel.run {
                cardId = args.cardId
                cardName = args.cardName
                cardType = args.cardType
                contentType = args.contentType
            }
        }
    }

    override fun loadFirstData() {
        viewModel.refreshData()
    }

    override fun onDestroyView() {
        // The adapters are fragment fields and outlive the view, so detaching them here unlinks
        // the old RecyclerView from them.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun initView() {
        // titleBar
        binding.titleBarLayout.apply {
            titleView.text = viewModel.cardName
            setOnBackClickedListener {
                findNavController().navigateUp()
            }
        }
        // swipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }
        // loadingView
        binding.loadingView.setOnClickRetry {
            // Retries turn the spinner on by hand; the Refresh, End and Fail branches of
            // loadComplete turn it off again.
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.refreshData()
        }
        binding.loadingView.setNetErrorClickRetry {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.refreshData()
        }
        // recyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // A contentType of 1 selects the game adapter, and any other value selects the poster
            // adapter; loadComplete repeats this same test.
            adapter = if (viewModel.contentType == 1) {
                mGameAdapter
            } else {
                mPosterAdapter
            }
        }

        if (viewModel.contentType == 1) {
            configGameAdapter()
        } else {
            configPosterAdapter()
        }
    }

    private fun initData() {
        viewModel.listGameAndStatus.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(it)
            }
        }
    }

    private suspend fun loadComplete(result: Pair<PageParams, List<ChoiceGameInfo>?>) {
        val (page, gameList) = result
        val adapter = if (viewModel.contentType == 1) {
            mGameAdapter
        } else {
            mPosterAdapter
        }
        // Refresh and End replace the list by calling submitData with true, while LoadMore calls
        // submitData without the flag and then marks the load-more as complete.
        when (page.loadType) {
            LoadType.Refresh -> {
                // 刷新完成
                binding.swipeRefreshLayout.isRefreshing = false
                binding.loadingView.hide()
                adapter.submitData(gameList, true)
                adapter.resetLoadMore()
            }
            LoadType.LoadMore -> {
                binding.loadingView.hide()
                adapter.submitData(gameList)
                adapter.loadMoreModule.loadMoreComplete()
            }
            LoadType.End -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // An End page with a null or empty list shows the no-data view instead of a list.
                // A non-empty End page submits the list and shows the end footer, because
                // loadMoreEnd(false) does not hide the footer.
                if (gameList.isNullOrEmpty()) {
                    binding.loadingView.run {
                        setVisibleAnimatedDefault()
                        showEmpty(getString(R.string.no_data))
                    }
                } else {
                    binding.loadingView.hide()
                    adapter.submitData(gameList, true)
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }
            LoadType.Fail -> {
                // 首次刷新失败,或者加载更多失败
                binding.swipeRefreshLayout.isRefreshing = false
                // The network is checked first. If it is up and the adapter is empty, the full
                // error page is shown. If it is up and there is data, the footer switches to
                // failed, which can be tapped to retry. If it is down, the net-error view is shown
                // and the footer also fails, whether or not there is data.
                if (NetworkMonitor.isNetworkAvailable()) {
                    if (adapter.data.isEmpty()) {
                        // 首次刷新失败
                        binding.loadingView.setVisibleAnimatedDefault()
                        binding.loadingView.showError()
                    } else {
                        // 加载失败
                        binding.loadingView.hide()
                        adapter.loadMoreModule.loadMoreFail()
                    }
                } else {
                    binding.loadingView.showNetError()
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            else -> {}
        }
    }
}
