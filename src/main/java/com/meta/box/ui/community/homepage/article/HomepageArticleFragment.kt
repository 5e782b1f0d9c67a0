/*
 * Shows the paged article feed of one user's homepage by overriding BaseCircleFeedFragment's
 * binding, adapter, list, loading view, texts and view model. The uuid read from the arguments
 * goes into each loadData call to HomepageArticleViewModel, which fills the feed state that
 * fetchFeedViewModel returns.
 */
package com.meta.box.ui.community.homepage.article

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.box.data.model.community.CircleArticleFeedInfo
import com.meta.box.databinding.FragmentHomePageArticleBinding
import com.meta.box.party.R
import com.meta.box.ui.community.feedbase.BaseCircleFeedFragment
import com.meta.box.ui.community.feedbase.BaseCircleFeedViewModel
import com.meta.box.ui.view.LoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomepageArticleFragment : BaseCircleFeedFragment() {
    override val binding: FragmentHomePageArticleBinding by LifecycleViewBindingProperty {
        FragmentHomePageArticleBinding.inflate(viewBindingLayoutInflater())
    }
    /**
     * Built lazily because requireContext needs an attached fragment. The screen width in pixels
     * is passed in, and each callback object takes this fragment and is cast to the function type
     * the adapter expects.
     */
    override val adapter: HomepageArticleAdapter by lazy {
        val context = requireContext()
        val displayMetrics = context.resources.displayMetrics
        HomepageArticleAdapter(
            Glide.with(this),
            displayMetrics.widthPixels,
            OnClickImgFunction(this) as (Int, CircleArticleFeedInfo) -> Unit,
            OnClickCommentFunction(this) as (Int, CircleArticleFeedInfo.TopComment, CircleArticleFeedInfo) -> Unit,
            HandleAdapterPlayVideoFunction(this) as () -> Unit,
            OnAddVideoFunction(this) as (String, String) -> Unit,
        )
    }

    /**
     * A missing bundle or key gives an empty string, which is still sent as otherUuid on every
     * load.
     */
    private val otherUuid by lazy { arguments?.getString(OTHER_UUID) ?: "" }
    private val viewModel by viewModel<HomepageArticleViewModel>()

    override fun getFragmentName(): String
        = "游戏圈-个人主页-帖子"
    override val loadMoreEndText: String
        get() = getString(R.string.article_post_empty)
    override val emptyText: String
        get() = getString(R.string.comm_home_page_post_list_empty)
    override val emptyDrawableId: Int?
        get() = R.drawable.list_empty_post_default
    override val rvArticle: RecyclerView
        get() = binding.rvCircleBlock
    override fun getLoadingView(): LoadingView
        = binding.loading
    override val gameIdSource: Long
        get() = 0L
    override val isJump2Homepage: Boolean
        get() = false
    override val source: String
        get() = "5"

    /**
     * Returns the same instance that loadData drives.
     */
    override fun fetchFeedViewModel(): BaseCircleFeedViewModel {
        return viewModel
    }

    /**
     * Only a refresh shows the loading view. Load-more calls go straight to the view model.
     */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            loadingView.showLoading()
        }
        viewModel.loadData(
            otherUuid = otherUuid,
            refresh = refresh
        )
    }

    override fun checkStatusBar(): Boolean = false

    companion object {
        private const val OTHER_UUID = "other_uuid"
    }
}
