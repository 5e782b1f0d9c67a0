/*
 * Shows one block tab of a game circle as a paged article feed on top of the shared circle feed
 * fragment. onCreate reads the CircleBlockTab from the "blockInfo" argument and decides whether a
 * hottest/newest sort header is attached. init then wires that header. Each sort switch or refresh
 * goes through loadData, which passes the parent fragment's game circle detail, the tab and the
 * current sort to CircleBlockViewModel. The view model writes pages into the feed list of the view
 * model returned by fetchFeedViewModel.
 */
package com.meta.box.ui.community.block

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.box.data.model.CircleBlockTab
import com.meta.box.data.model.community.CircleArticleFeedInfo
import com.meta.box.databinding.FragmentCircleBlockBinding
import com.meta.box.databinding.HeaderBlockSortBarBinding
import com.meta.box.party.R
import com.meta.box.ui.community.feedbase.BaseCircleFeedFragment
import com.meta.box.ui.community.feedbase.BaseCircleFeedViewModel
import com.meta.box.ui.community.main.GameCircleMainViewModel
import com.meta.box.ui.view.LoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.setClickListenerDefault as clickEnable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 游戏圈-板块
 */
class CircleBlockFragment : BaseCircleFeedFragment() {

    /**
     * The values overlap: NEWEST_CREATE_SORT and NEWEST_SORT are both 1, and NEWEST_REPLY_SORT and
     * HOTTEST_SORT are both 2, so one newestType integer is compared against either pair.
     */
    companion object {
        // 最新发帖
        const val NEWEST_CREATE_SORT = 1

        // 最新回复
        const val NEWEST_REPLY_SORT = 2

        // 排序方式
        const val NEWEST_SORT = 1
        const val HOTTEST_SORT = 2

        /**
         * 0 matches neither header option and is used for tabs that have a blockId.
         */
        const val NEWEST_NONE = 0
        const val SORT_NONE = "sort_none"
        const val SORT_REPLY_CREATE = "sort_reply_create"
    }

    /**
     * The sort sent to the server and the adapter; it is set in onCreate and changed only by
     * sortViewSwitch.
     */
    private var newestType = NEWEST_NONE
    private var sortType = SORT_NONE
    /**
     * This is passed as 1 on every load, and nothing in this class changes it.
     */
    private var searchType = 1

    override val emptyText: String
        get() = getString(R.string.no_data)
    override val emptyDrawableId: Int?
        get() = null

    override fun fetchFeedViewModel(): BaseCircleFeedViewModel = circleViewModel

    override val adapter: CircleBlockAdapter
        get() = adapterInstance

    override fun getLoadingView(): LoadingView
        = binding.loading

    override val isJump2Homepage: Boolean
        get() = true

    override val rvArticle: RecyclerView
        get() = binding.rvCircleBlock

    override val blockId: String? get() = args.blockId

    override val source: String get() {
        // The NEWEST tab type gives "1" even when blockId is empty; otherwise an empty blockId
        // gives "-1" and a concrete block gives "4".
        return if (args.type == CircleBlockTab.NEWEST.type) {
            "1"
        } else if (args.blockId.isNullOrEmpty()) {
            "-1"
        } else {
            "4"
        }
    }

    override val gameIdSource: Long get() {
        return args.gameId
    }

    override val loadMoreEndText: String get() {
        return getString(R.string.article_post_empty)
    }

    /**
     * This is assigned in onCreate; blockId, source, gameIdSource and loadData throw if they are
     * read before that, or if the fragment has no arguments.
     */
    private lateinit var args: CircleBlockTab

    override val binding: FragmentCircleBlockBinding by LifecycleViewBindingProperty {
        FragmentCircleBlockBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * newestType is captured when the adapter is first used (in onCreate for tabs without a
     * blockId, already 2 by then), and later changes are pushed through setNewestType.
     */
    private val adapterInstance by lazy {
        CircleBlockAdapter(
            Glide.with(this),
            requireContext().resources.displayMetrics.widthPixels,
            newestType,
            ClickImgFunction(this) as (Int, CircleArticleFeedInfo) -> Unit,
            ClickCommentFunction(this) as (Int, CircleArticleFeedInfo.TopComment, CircleArticleFeedInfo) -> Unit,
            PlayVideoFunction(this) as () -> Unit,
            AddVideoFunction(this) as (String, String) -> Unit
        )
    }

    /**
     * This is inflated on first use; initSortBar touches it for every tab, but only tabs without a
     * blockId add it to the adapter.
     */
    private val headerBinding by lazy {
        getSortHeaderBinding()
    }

    private val circleViewModel by viewModel<CircleBlockViewModel>()
    /**
     * This is scoped to the parent fragment so it shares that fragment's GameCircleMainViewModel;
     * requireParentFragment throws if there is no parent.
     */
    private val mainViewModel by viewModels<GameCircleMainViewModel>(
        ownerProducer = {
            requireParentFragment()
        }
    )

    private fun getSortHeaderBinding(): HeaderBlockSortBarBinding {
        return HeaderBlockSortBarBinding.inflate(layoutInflater)
    }

    private fun initSortBar() {
        // The left tab is hottest and the right tab is newest.
        headerBinding.tvCircleSwitchLeft.clickEnable {
            sortViewSwitch(HOTTEST_SORT)
        }
        headerBinding.tvCircleSwitchRight.clickEnable {
            sortViewSwitch(NEWEST_SORT)
        }
        // This paints the initial selection; newestType already equals the field, so no reload
        // happens. With an empty blockId (2) the left tab is bold, and with a blockId (0) neither
        // tab is selected.
        sortViewSwitch(newestType)
    }

    private fun setSortView(newestType: Int) {
        headerBinding.apply {
            tvCircleSwitchLeft.isSelected = newestType == HOTTEST_SORT
            tvCircleSwitchRight.isSelected = newestType == NEWEST_SORT
            tvCircleSwitchLeft.typeface = if (newestType == HOTTEST_SORT) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            tvCircleSwitchRight.typeface = if (newestType == NEWEST_SORT) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
    }

    private fun sortViewSwitch(newestType: Int) {
        setSortView(newestType)
        // Tapping the already selected tab only repaints the header; a change updates the adapter
        // and then reloads from page 1.
        if (newestType == this.newestType) {
            return
        }
        this.newestType = newestType
        adapter.setNewestType(this.newestType)
        loadData(true)
    }

    override fun init() {
        super.init()
        initSortBar()
    }

    override fun loadData(isRefresh: Boolean) {
        // The loading view is shown only for refreshes, not for load-more.
        if (isRefresh) {
            loadingView.showLoading()
        }
        // The game circle is read at call time and may be null if the parent has not loaded its
        // detail yet; its ids then go to the server as null.
        val gameCircle = mainViewModel.gameCircleDetail.value?.gameCircle
        circleViewModel.loadData(gameCircle, args, searchType, newestType, isRefresh)
    }

    override fun getFragmentName(): String
        = "游戏圈-版块"

    override fun checkStatusBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are parsed before super.onCreate, so args and the sort state are already set
        // when the base class's creation runs.
        arguments?.let { bundle ->
            (bundle.getParcelable<Parcelable>("blockInfo") as? CircleBlockTab)!!.apply {
                args = this
                // With no blockId the list is sorted by reply and gets the header; the value 2
                // also selects the hottest tab.
                if (this.blockId.isNullOrEmpty()) {
                    newestType = NEWEST_REPLY_SORT
                    sortType = SORT_REPLY_CREATE
                    adapter.setHeaderView(headerBinding.root)
                } else {
                    sortType = SORT_NONE
                    newestType = NEWEST_NONE
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 插入一条置顶数据
     */
    fun onInsertItemToTop(articleOperateResult: CircleArticleFeedInfo) {
        // The list is scrolled first, then the published article is handed to the view model.
        onScrollToTop()
        circleViewModel.updateListFromPublish(articleOperateResult)
    }
}
