/*
 * Shows one community article. loadFirstData fetches it by args.resId, or builds it from
 * args.content when that is given. The observers registered in initData push each viewModel
 * LiveData result into the header, the content list and the paged comment list. Reacting,
 * following, commenting, replying, deleting, reporting and editing all call viewModel methods, and
 * their outcomes come back through those same observers. Counts, reactions, follow state and
 * deletion are also copied into resultBean, which goBack returns to the previous screen as a
 * fragment result before navigating up.
 */
package com.meta.box.ui.community.article

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import app.analytics2.EventNames
import app.analytics2.AnalyticsTracker.GameCircleTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.PlayerComment
import com.meta.box.data.model.community.Reply
import com.meta.box.data.model.community.operate.ArticleOperateResult
import com.meta.box.databinding.FragmentArticleDetailBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import dialog.CustomDialog
import dialog.PostShowRunnable
import app.interactor.AccountInteractor
import app.interactor.GameCircleHelper
import app.interactor.PostPublisher
import animation3.CosineInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.kv.DataStores
import animation2.GameDetailNavigation
import widgets.EndLoadMoreView
import timber.log.Timber as Loger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import article.ArticleActionListener
import app.community.nav.CommunityNavigator
import app.community.nav.EditResultListener
import app.community.nav.WebNavigator
import app.data2.PageParams as LoadStatus
import app.ui.handlers.toast as showToast
import app.analytics.Pandora as Analytics
import app.util2.DateTimeUtils
import app.util2.NetworkMonitor
import app.util2.ToastUtils
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.visible as show
import widget.AppBarStateChangeListener

class ArticleDetailFragment : BaseFragment() {

    companion object {

        /**
         * goBack puts resultBean into a result under RESULT_ARTICLE_DETAIL, as a parcelable under
         * KEY_ARTICLE_CHANGE.
         */
        const val KEY_ARTICLE_CHANGE = "key_article_change"
        const val RESULT_ARTICLE_DETAIL = "result_article_detail"

        /**
         * Comment modes for showInputDialog: 1 posts on the article itself, 2 answers a comment, 3
         * answers a reply inside a comment. Modes 2 and 3 share the reply hint and analytics type.
         */
        const val TYPE_COMMENT_ARTICLE = 1
        const val TYPE_COMMENT_COMMENT = 2
        const val TYPE_COMMENT_REPLAY = 3

        /**
         * REQ_IS_REPORT is the request key passed to every navigateToArticleReport call in this
         * class. REQ_IS_EDIT is both the key the edit screen receives in its args and the key its
         * result listener is registered under.
         */
        const val REQ_IS_REPORT = "req_report"
        const val RESULT_IS_REPORT = "result_report"

        const val REQ_IS_EDIT = "req_is_edit"
        const val RESULT_IS_EDIT = "result_is_edit"
    }

    /**
     * Navigation arguments. resId identifies the article for every server call, so most actions
     * silently do nothing when it is null. content, commentId, replyId, gameId and categoryId
     * steer loading, app bar collapse, navigation and analytics.
     */
    val args: ArticleDetailFragmentArgs by navArgs()

    override fun getFragmentName() = "文章详情页"
    /**
     * Last state reported by appBarStateChangeListener. Offset changes are used for video checks
     * only while it is IDLE.
     */
    var appBarState = AppBarStateChangeListener.AppBarState.EXPANDED
    /**
     * Lazily resolved. Supplies the signed-in user's info, which is compared with the article's
     * uid to recognise one's own article, and the real-login check done before commenting.
     */
    internal val accountInteractor by lazy(KoinResolveService(this, null, null))
    private val gameCircleInteractor by inject<GameCircleHelper>()
    private val publishPostInteractor by inject<PostPublisher>()
    /**
     * Stays true until the first article emission, so locationComment collapses the app bar only
     * once and later refreshes leave the user's position alone.
     */
    private var isFirstUpdate = true
    /**
     * Set in onResume and read in onPause to compute the time spent on the page.
     */
    private var startTime = 0L

    /**
     * Accumulates what changed on this page for the caller. It is created on first use with the
     * article's resId and is only patched field by field through updateResultBean.
     */
    private val resultBean by lazy {
        ArticleOperateResult(resId = args.resId)
    }

    /**
     * Input dialog for comments and replies. It is created in initView and reused for every
     * showInputDialog call, which swaps its hint and sendListener. onDestroyView dismisses and
     * drops it.
     */
    var mCustomDialog: CustomDialog? = null

    /**
     * Callbacks from the comment adapter. Each turns a tap into a viewModel call, a report or
     * homepage navigation, or the input dialog. Adapter positions are passed on so the viewModel
     * can report back which row to update.
     */
    private val onCommListener = object : ArticleDetailCommentAdapter.OnCommentClickListener {
        override fun onCommentLike(comment: PlayerComment, postion: Int, isLike: Boolean) {
            args.resId?.let {
                viewModel.gameCircleCommentStar(it, comment.commentId, isLike)
            }
        }

        override fun onReplyClick(
            comment: PlayerComment,
            replayId: String,
            commentPosition: Int,
            replayPosition: Int
        ) {
            // Nothing happens when the comment has no reply list. The reply's nickname from
            // userInfo is preferred over its plain username for the dialog hint.
            comment.reply?.get(replayPosition)?.let { reply ->
                val name = reply.userInfo?.nickname ?: reply.username
                val commentUid = comment.commentId
                val uuid = comment.reply?.get(replayPosition)?.uuid
                // Opens the dialog in reply-to-reply mode. commentId picks the parent comment,
                // uuid the replied-to user, and commentPosition the row that the later update
                // targets.
                showInputDialog(
                    TYPE_COMMENT_REPLAY,
                    commentUid,
                    name,
                    uuid,
                    commentPosition,
                    replayId
                )
            }
        }

        override fun onUserClick(uuid: String) {
            GameCircleTracker.trackGameCircleOpen()
            CommunityNavigator.INSTANCE.navigateToCircleHomepage(this@ArticleDetailFragment, uuid)
        }

        // Tapping a comment's text opens the dialog to answer that comment, addressed by nickname
        // or else username.
        override fun onCommentContentClick(comment: PlayerComment, position: Int) {
            showInputDialog(
                TYPE_COMMENT_COMMENT, comment.commentId,
                comment.userInfo?.nickname ?: comment.username, comment.uuid, position
            )
        }

        // Requests further replies for the comment. The loaded replies come back through
        // addMoreReply with the same position, and initData copies them into that adapter row.
        override fun onExpandReplies(item: PlayerComment, commentId: String, position: Int) {
            val resId = args.resId
            if (resId != null) {
                viewModel.getMoreArticleReplay(item.commentId, commentId, resId, position)
            }
        }

        // A long press offers reporting. The current article bean is handed to the report action
        // together with the comment, and that bean may be null before the article loads.
        override fun onCommentLongPress(comment: PlayerComment) {
            val articleDetailBean = viewModel.articleDetailLiveData.value
            CommunityNavigator.INSTANCE.navigateToArticleReport(this@ArticleDetailFragment, REQ_IS_REPORT,
                ReportCommentAction(this@ArticleDetailFragment, comment, articleDetailBean))
        }

        override fun onReplyLongPress(reply: Reply) {
            val articleDetailBean = viewModel.articleDetailLiveData.value
            CommunityNavigator.INSTANCE.navigateToArticleReport(this@ArticleDetailFragment, REQ_IS_REPORT,
                ReportReplyAction(this@ArticleDetailFragment, reply, articleDetailBean))
        }

        // Deletion runs through the confirmation dialog. It proceeds only after the article has
        // loaded, because the call is gated on a non-null uid. position lets the viewModel report
        // a removeComment update for that row.
        override fun onCommentDelete(item: PlayerComment, position: Int) {
            deleteComment {
                if (it) {
                    viewModel.articleDetailLiveData.value?.uid?.let { it1 ->
                        viewModel.delComment(
                            args.resId.orEmpty(),
                            item.commentId,
                            position
                        )
                    }
                }
            }
        }

        // Uses the same confirmation and loaded-article gate as onCommentDelete. The reply is
        // identified by replayId plus its parent commentId.
        override fun onReplyDelete(
            item: PlayerComment,
            replayId: String,
            commentPosition: Int,
            replayPosition: Int
        ) {
            deleteComment {
                if (it) {
                    viewModel.articleDetailLiveData.value?.uid?.let { it1 ->
                        viewModel.delReply(args.resId.orEmpty(), replayId, item.commentId)
                    }
                }
            }
        }
    }

    override val binding: FragmentArticleDetailBinding by LifecycleViewBindingProperty<ArticleDetailFragment, FragmentArticleDetailBinding> {
        FragmentArticleDetailBinding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily from the Koin scope. Every observer in initData and every user action goes
     * through this one instance.
     */
    @OptIn(KoinInternalApi::class) internal val viewModel by lazy(ArticleViewModelProvider({ this }, null, null, getKoinScope()))

    /**
     * Both adapters are lazy, so they are built on first use inside initView. The content adapter
     * calls requireContext, which throws if the fragment is not attached, so it cannot be created
     * earlier.
     */
    private val articleDetailCommentAdapter by lazy { ArticleDetailCommentAdapter(onCommListener) }
    /**
     * Receives the screen width in pixels and a link handler that calls back into this fragment.
     */
    private val articleDetailContentAdapter by lazy {
        ArticleDetailContentAdapter(
            null,
            Glide.with(this),
            requireContext().resources.displayMetrics.widthPixels,
            ArticleDetailLinkHandler(this@ArticleDetailFragment)
        )
    }

    /**
     * Reference to the load-more footer set in setCommentLoadMore, cleared in onDestroyView.
     */
    private var controlLoadMoreView: EndLoadMoreView? = null

    /**
     * Key-value store, used here only to read the first-open flag in updateArticleContent.
     */
    private val metaKV by lazy(KoinResolveCommentService)

    /**
     * Back handler, registered in initView against viewLifecycleOwner.
     */
    private val getBackPressed by lazy { BackPressedCallback(this) }

    private val onPublishListener = object : ArticleActionListener {

        override fun onItemClicked(taskTarget: String, gameCircleId: String?, position: Int) {}

        override fun onItemShared(taskTarget: String, localPath: String, position: Int) {}

        // When the published article is this one, it is refetched so the page shows the new
        // content. String?.equals treats two nulls as equal, so the inner let on args.resId is
        // what guards the fetch. The toast appears only while this page is resumed.
        override fun onArticleLoaded(taskTarget: String, articleDetailBean: ArticleDetailBean?) {
            if (articleDetailBean?.resId.equals(args.resId)) {
                args.resId?.let {
                    viewModel.getArticleDetailById(it)
                }
            }
            if (isResumed) {
                ToastUtils.showCenteredToast(requireContext(), "已发布")
            }
        }

        override fun onItemDeleted(taskTarget: String, resId: String?) {}
    }

    /**
     * Keeps appBarState current and tells the content adapter whether scrolling is under way. IDLE
     * sets isViewScrolling to true, and every other state sets it to false.
     */
    private val appBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState) {
            appBarState = state
            if (appBarState == AppBarState.IDLE) {
                articleDetailContentAdapter.isViewScrolling = true
            } else {
                if (appBarState == AppBarState.EXPANDED) { //是展开的就不需要播放
                    articleDetailContentAdapter.isViewScrolling = false
                } else { //收缩的
                    articleDetailContentAdapter.isViewScrolling = false
                }
            }
        }

        // While the state is IDLE and the page is resumed, this finds the fully visible content
        // rows and asks the adapter to check each video row.
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            super.onOffsetChanged(appBarLayout, verticalOffset)
            if (appBarState == AppBarState.IDLE && isResumed) {
                val mLinearLayoutManager = binding.ryArticleContent.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                var lastVisibleItemPosition = mLinearLayoutManager
                    .findLastCompletelyVisibleItemPosition()
                // Both -1 (no fully visible item) and 0 stop here, so the row at position 0 is
                // never checked on this path.
                if (firstVisibleItemPosition <= 0) return
                // Adapter positions include header rows and data indices do not. For example, with
                // 1 header, positions 3..6 map to data indices 2..5, and
                // findViewHolderForAdapterPosition adds the header count back.
                val headerLayoutCount = articleDetailContentAdapter.headerLayoutCount
                // Clamps the last position to data.size, so with 7 items a last position of 9
                // becomes 7. getItemOrNull returns null for any index still past the end.
                if (lastVisibleItemPosition > articleDetailContentAdapter.data.size) {
                    lastVisibleItemPosition = articleDetailContentAdapter.data.size
                }
                articleDetailContentAdapter.setCompletelyVisibleRange(firstVisibleItemPosition, lastVisibleItemPosition)
                for (i in firstVisibleItemPosition - headerLayoutCount..lastVisibleItemPosition - headerLayoutCount) {
                    // Only rows of item type 4 reach checkPlayVideo, and only when their holder is
                    // currently laid out. A null holder fails the is check.
                    if (articleDetailContentAdapter.getItemOrNull(i)?.itemType == 4) {
                        val viewHolderForPosition = binding.ryArticleContent
                            .findViewHolderForAdapterPosition(i + headerLayoutCount)
                        if (viewHolderForPosition is BaseVBViewHolder<*>) {
                            articleDetailContentAdapter.checkPlayVideo(viewHolderForPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog and layout managers, attaches the adapters and click handlers, and
     * registers the back callback. It must run before initData.
     */
    private fun initView() {
        mCustomDialog = CustomDialog(requireContext(), R.style.inputDialog)
        // The smooth scroll here aims at a target shifted by half the visible span, then snaps
        // that target to the top. Any exception falls back to an instant scrollToPosition.
        val mLinearLayoutManager = object : LinearLayoutManager(requireContext()) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                try {
                    val firstItem = findFirstVisibleItemPosition()
                    val lastItem = findLastVisibleItemPosition()
                    val targetItem: Int
                    // Example: first 10 and last 20 give middle 5. Position 3 is above the window
                    // and 3+5=8 <= 10, so the target is 8. Position 30 gives 30-5=25 >= 20, so the
                    // target is 25. Position 12 gives 7, which is not >= 20, so the target stays
                    // 12.
                    val middle = (lastItem - firstItem) / 2
                    targetItem = if (position < firstItem) {
                        if (position + middle <= firstItem) {
                            position + middle
                        } else {
                            position
                        }
                    } else {
                        if (position - middle >= lastItem) {
                            position - middle
                        } else {
                            position
                        }
                    }
                    val scroller = object : LinearSmoothScroller(requireContext()) {
                        // SNAP_TO_START aligns the target item's top with the list's top.
                        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    }
                    scroller.targetPosition = targetItem
                    startSmoothScroll(scroller)

                } catch (e: Exception) {
                    scrollToPosition(position)
                }
            }
        }
        // The offset listener drives video checks through appBarStateChangeListener.
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        binding.ryArticleContent.layoutManager = mLinearLayoutManager
        binding.ryArticleComment.layoutManager = LinearLayoutManager(requireContext())
        // Content row taps by item type: 1 logs an analytics event and opens the game detail, 2
        // opens the link as a web page, and 3 previews the image. Other types do nothing.
        articleDetailContentAdapter.setOnItemClickListener { _, _, position ->
            val bean = articleDetailContentAdapter.data[position]
            if (bean.itemType == 1) {
                val categoryId = args.categoryId
                val builder = Analytics.instance.newEvent(EventNames.eventClickCommunityArticleDetailGame)
                // The analytics event gets an empty circle name if the article has not loaded.
                builder.put("gamecirclename", viewModel.articleDetailLiveData.value?.gameCircleName ?: "")
                builder.put("show_categoryid", categoryId)
                builder.send()
                bean.articleContentBean.game?.let {
                    GameDetailNavigation.navigateToDetail(
                        this,
                        it.gameId.toLong(),
                        ResIdBean().apply {
                            this.categoryId = categoryId
                            gameId = it.gameId
                        },
                        "", null, null, null, false
                    )
                }
            } else if (bean.itemType == 2) {
                bean.articleContentBean.link?.url?.let {
                    WebNavigator.openWebPage(WebNavigator.instance, this, null, it, false, null, null, false, false, null, 496)
                }
            } else if (bean.itemType == 3) {
                bean.articleContentBean.img?.let {
                    // The preview holds just this one image and starts at index 0.
                    ImgPreDialogFragment.show(
                        requireActivity(),
                        arrayOf(it.url),
                        0
                    )
                }
            }
        }
        binding.ryArticleComment.adapter = articleDetailCommentAdapter
        binding.ryArticleContent.adapter = articleDetailContentAdapter
        binding.imgBack.setClickListenerDefault {
            goBack()
        }

        binding.rlAuthorFollow.setClickListenerDefault {
            updateFollow()
        }
        // The comment bar opens the dialog in article-comment mode.
        binding.tvComment.setClickListenerDefault {
            showInputDialog(TYPE_COMMENT_ARTICLE)
        }
        // The header like button toggles. If the current reaction is 1 it sends 0, otherwise it
        // sends 1, so a dizzy (2) or hate (-1) reaction is replaced by a like. The hop plays only
        // when liking. The highlight changes only once likeLiveData fires.
        binding.llArticleLike.setClickListenerDefault {
            val data = viewModel.articleDetailLiveData.value
            if (data?.isLike == 1) {
                args.resId?.let {
                    viewModel.gameCircleLike(it, 0)
                }
            } else {
                args.resId?.let {
                    viewModel.gameCircleLike(it, 1)
                }
                playLikeAnimation(binding.imgArticleLike)
            }

        }
        // Same toggle as llArticleLike for the second like button, except the hop plays on both
        // like and unlike.
        binding.llLike.setClickListenerDefault {
            val data = viewModel.articleDetailLiveData.value
            if (data?.isLike == 1) {
                args.resId?.let {
                    viewModel.gameCircleLike(it, 0)
                }
            } else {
                args.resId?.let {
                    viewModel.gameCircleLike(it, 1)
                }
            }
            playLikeAnimation(binding.contentImgLike)
        }

        // The dizzy reaction uses value 2 and toggles back to 0 when it is already 2. Any other
        // current reaction is replaced.
        binding.llDizzy.setClickListenerDefault {
            val data = viewModel.articleDetailLiveData.value
            if (data?.isLike == 2) { //取消头晕
                args.resId?.let {
                    viewModel.gameCircleLike(it, 0)
                }
            } else {
                args.resId?.let {
                    viewModel.gameCircleLike(it, 2)
                }
            }
            playLikeAnimation(binding.contentImgDizzy)
        }
        // The hate reaction uses value -1 and toggles the same way as dizzy.
        binding.llDisgusting.setClickListenerDefault {
            val data = viewModel.articleDetailLiveData.value
            if (data?.isLike == -1) { //取消反感
                args.resId?.let {
                    viewModel.gameCircleLike(it, 0)
                }
            } else {
                args.resId?.let {
                    viewModel.gameCircleLike(it, -1)
                }
            }
            playLikeAnimation(binding.contentImgDisgusting)
        }

        // Nothing happens before the article loads. For the author, the edit result listener is
        // registered before navigating so the returned result is not missed, and the editor opens
        // with the article's current fields. For anyone else this opens reporting.
        binding.imgEditEdit.setClickListenerDefault {
            viewModel.articleDetailLiveData.value?.let {
                if (it.uid == accountInteractor.userInfo.value?.uuid) {
                    val excuteAction = ArticleDetailDeleteAction(this)
                    // EditResultListener wraps a delete action. The cast lets it be passed as the
                    // (String, Bundle) callback that setFragmentResultListener takes.
                    setFragmentResultListener(REQ_IS_EDIT, EditResultListener(excuteAction) as (String, Bundle) -> Unit)
                    findNavController().navigate(
                        R.id.editPost,
                        ArticleEditDialogFragmentArgs(
                            args.gameId,
                            it.gameCircleId,
                            it.gameCircleName,
                            args.resId,
                            it.content,
                            it.title,
                            it.blockIds, REQ_IS_EDIT,
                        ).toBundle(),
                        null,
                    )
                } else {
                    CommunityNavigator.INSTANCE.navigateToArticleReport(
                        this,
                        REQ_IS_REPORT,
                        ArticleDetailReportAction(this, it)
                    )
                }
            }
        }
        // Opens the author's homepage. With no article loaded, the uid is empty.
        binding.llUser.setClickListenerDefault {
            GameCircleTracker.trackGameCircleOpen()
            val id = viewModel.articleDetailLiveData.value?.uid.orEmpty()
            CommunityNavigator.INSTANCE.navigateToCircleHomepage(this, id)
        }
        // imgUser shows the signed-in user's avatar, so this opens that user's own homepage, or an
        // empty uuid when signed out.
        binding.imgUser.setClickListenerDefault {
            GameCircleTracker.trackGameCircleOpen()
            val data: MetaUserInfo? = accountInteractor.userInfo.value
            val uuid = data?.uuid.orEmpty()
            CommunityNavigator.INSTANCE.navigateToCircleHomepage(this, uuid)
        }
        // Both retry hooks re-run loadDetailInfo. The network-error one first checks connectivity
        // and only shows a toast when offline.
        binding.lv.setOnClickRetry {
            loadDetailInfo()
        }
        binding.lv.setNetErrorClickRetry {
            if (NetworkMonitor.isNetworkAvailable()) {
                loadDetailInfo()
            } else {
                showToast(R.string.net_unavailable)
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher removes the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, getBackPressed)
    }

    /**
     * Every observer uses viewLifecycleOwner, so they stop with the view and are registered again
     * if the view is recreated.
     */
    private fun initData() {
        // Each content emission replaces the content list, then reloads comments with commentId
        // and replyId passed along. Comments reload even when the emitted list is null.
        viewModel.articleContentLiveData.observe(viewLifecycleOwner) {
            it?.let {
                articleDetailContentAdapter.setList(it)
            }
            args.resId?.let {
                viewModel.refreshComment(it, args.commentId, args.replyId)
            }
        }
        // A null bean ends in updateArticleContent's early return. The first emission, null or
        // not, also runs locationComment once.
        viewModel.articleDetailLiveData.observe(viewLifecycleOwner) {
            updateArticleContent(it)
            if (isFirstUpdate) {
                locationComment()
                isFirstUpdate = false
            }
        }
        // loadCommentComplete is suspending, so it runs in a coroutine that starts once the view
        // lifecycle is at least CREATED.
        viewModel.articleCommentLiveData.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadCommentComplete(it)
            }
        }
        viewModel.articleCommentStarListLiveData.observe(viewLifecycleOwner) {
            // Replaces the adapter's set of liked comments, falling back to an empty set on null.
            articleDetailCommentAdapter.likeSet = it ?: hashSetOf()
        }
        // The follow result restores the button from its loading state and records the value in
        // resultBean. A null value shows as not followed and leaves resultBean unchanged.
        viewModel.followLiveData.observe(viewLifecycleOwner) {
            setUerFollowStatus(it ?: false)
            updateResultBean(isFollow = it)
        }
        // The emitted value is ignored. The view is redrawn from the current article bean, which
        // holds the reaction and counts.
        viewModel.likeLiveData.observe(viewLifecycleOwner) {
            setLikeStatus(viewModel.articleDetailLiveData.value)
        }
        // The emitted value is a comment position. That row's replies are replaced with the
        // replies at the same index in articleCommentLiveData's list, and only that row is
        // rebound.
        viewModel.addMoreReply.observe(viewLifecycleOwner) {
            Loger.d("replayList %s", articleDetailCommentAdapter.data[it].reply?.size)
            articleDetailCommentAdapter.data[it].reply =
                viewModel.articleCommentLiveData.value?.second?.get(it)?.reply
            Loger.d("replayList %s", articleDetailCommentAdapter.data[it].reply?.size)
            articleDetailCommentAdapter.notifyItemChanged(it)
        }
        // When the post is deleted, this leaves the page through goBack on the main dispatcher and
        // marks resultBean as deleted. The log prints goBack's navigateUp result.
        viewModel.deletePost.observe(viewLifecycleOwner) {
            if (it == true) {
                Loger.d("删除帖子回调处理5")
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    Loger.d("删除帖子回调处理5 %s ", goBack())
                    updateResultBean(isDelete = true)
                }
            }
        }
        // Failures arrive as (code, payload) pairs. Code 501 toasts the payload as text. Code 504
        // parses the payload as a Long and opens the community rule page for it, and a parse
        // failure is only printed. Any other code toasts the payload when it is non-blank.
        viewModel.failedCommentLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                501 -> {
                    ToastUtils.showCenteredToast(requireContext(), it.second as String?)
                }
                504 -> {
                    try {
                        (it.second as String?)?.toLong()?.let { it1 -> CommunityNavigator.INSTANCE.navigateToCommunityRule(this@ArticleDetailFragment, it1) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    if (!(it.second as CharSequence?).isNullOrBlank()) {
                        ToastUtils.showCenteredToast(requireContext(), it.second as String?)
                    }
                }
            }
        }
        // Load-more setup needs the comment adapter, so it is configured after the observers.
        setCommentLoadMore()
    }

    /**
     * Without inline content the article is fetched by resId, and nothing is fetched when resId is
     * also null. With content, the bean is built from args.content and locationComment runs at
     * once, since it reads only args.
     */
    private fun loadDetailInfo() {
        binding.lv.showLoading()
        if (args.content.isNullOrEmpty()) {
            args.resId?.let {
                viewModel.getArticleDetailById(it)
            }
        } else {
            viewModel.getArticleDetailByContent(args.content)
            locationComment()
        }
    }

    /**
     * Rebuilds the block labels. Old labels are removed first so repeated article updates do not
     * stack them. One view is added per block, and each opens the game circle main page with that
     * block's id, or empty when null.
     */
    private fun setBlockTypeView(data: ArticleDetailBean?) {
        val blockList = data?.blockList
        binding.flLabelArticle.removeAllViews()
        blockList?.map { bean ->
            val view = getBlockView(bean.blockName,
                bean.blockName.isNullOrBlank() && !data.gameCircleName.isNullOrBlank())
            binding.flLabelArticle.addView(view)
            view.setClickListenerDefault {
                CommunityNavigator.INSTANCE.navigateToGameCircleMain(this, args.gameId, data.gameCircleId, bean.blockId.orEmpty())
            }
        }
    }

    /**
     * Collapses the app bar when a target comment or reply id was passed. Null, empty and blank
     * ids all count as absent.
     */
    private fun locationComment() {
        if (!(args.commentId.isNullOrEmpty() || args.commentId!!.isBlank()) ||
            !(args.replyId.isNullOrEmpty() || args.replyId!!.isBlank())) {
            binding.appBarLayout.setExpanded(false)
        }
    }

    /**
     * Puts the follow button into a loading state: both labels become invisible and the progress
     * view animates with a linear interpolator. setUerFollowStatus restores the button once
     * followLiveData answers.
     */
    private fun updateFollow() {
        binding.tvAuthorConcern.visibility = View.INVISIBLE
        binding.tvAuthorUnconcern.visibility = View.INVISIBLE
        binding.progressBar.show()
        val animation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.community_anim_loding)
        val lin = LinearInterpolator() //设置插值器
        animation.interpolator = lin
        binding.progressBar.startAnimation(animation)
        viewModel.updateFollow()
    }

    /**
     * true shows tvAuthorConcern and false shows tvAuthorUnconcern. Using INVISIBLE keeps the
     * button's size steady. This also ends the loading state that updateFollow started.
     */
    private fun setUerFollowStatus(status: Boolean) {
        binding.tvAuthorConcern.visibility = if (status) View.VISIBLE else View.INVISIBLE
        binding.tvAuthorUnconcern.visibility = if (status) View.INVISIBLE else View.VISIBLE
        binding.progressBar.isVisible = false
        binding.progressBar.clearAnimation()
    }

    /**
     * Fills the header from the bean. The circle name reaches the adapter before the null check,
     * so a null bean resets it to an empty string.
     */
    private fun updateArticleContent(bean: ArticleDetailBean?) {
        Loger.d("帖子详情页内容变更")
        articleDetailContentAdapter.gamecirclename = bean?.gameCircleName ?: ""
        if (bean == null) {
            binding.lv.showError()
            return
        } else {
            binding.lv.hide()
            binding.tvTitle.text = bean.title
            // An empty title hides the title view instead of leaving a blank line.
            if (bean.title.isNullOrBlank()) {
                binding.tvTitle.hide()
            } else {
                binding.tvTitle.show()
            }
            Glide.with(this).load(bean.userInfo?.portrait ?: bean.uportrait)
                .into(binding.imgArticleAuthor)
            // The official label shows if either the bean or its userInfo is flagged.
            binding.articleDetailLabel.isVisible = bean.isOfficial || (bean.userInfo?.isOfficial ?: false)
            // While the first-open flag reads true (the default when absent), the author head
            // pulses. It scales 1 to 0.9 to 1 on both axes, repeated 4 more times, and each run
            // lasts 800 ms because the AnimatorSet duration applies to both children. This code
            // only reads the flag.
            val isFirst = metaKV.communityKv().prefs.getBoolean("key_user_center_first_open", true)
            if (isFirst) {
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(binding.rlUserHead, "scaleX", 1.0f, 0.9f, 1.0f)
                val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(binding.rlUserHead, "scaleY", 1.0f, 0.9f, 1.0f)
                animatorY.repeatCount = 4
                animator.repeatCount = 4
                val animatorSet = AnimatorSet()
                animatorSet.duration = 800
                animatorSet.interpolator = CosineInterpolator(10.0f)
                animatorSet.playTogether(animator, animatorY)
                animatorSet.start()
            }

            binding.tvAuthorTop.text = bean.userInfo?.nickname ?: bean.uname
            binding.tvTime.text = DateTimeUtils.formatTimeAgo(requireContext(), bean.createTime)
            // No follow button is shown on one's own article.
            if (bean.uid == accountInteractor.userInfo.value?.uuid) {
                binding.rlAuthorFollow.hide()
            } else {
                binding.rlAuthorFollow.show()
            }

            setLikeStatus(bean)

            // The shown read count includes this visit as clickCount + 1, the same value
            // setLikeStatus records.
            val clickCount: Long = bean.clickCount + 1
            try {
                // From 1,000,000 a fixed string is shown. From 10,000 the count is scaled to one
                // decimal with the unit from the format, so 12345 shows as 1.2. Below that the
                // plain number is shown. On any exception the text falls back to a count of 1.
                if (clickCount >= 1000000) {
                    binding.tvArticleReadCount.text = getString(R.string.srticle_read_count_most)
                } else {
                    val clickCountStr = if (clickCount >= 10000) {
                        String.format("%.1f万", clickCount / 10000F)
                    } else {
                        "$clickCount"
                    }
                    binding.tvArticleReadCount.text = getString(R.string.article_read_count, clickCountStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.tvArticleReadCount.text = getString(R.string.article_read_count, "1")
            }

            // The bottom bar avatar is the signed-in user's, not the author's.
            Glide.with(this).load(accountInteractor.userInfo.value?.avatar)
                .into(binding.imgUser)
            updateCommentCount(bean.commentCount)

            setBlockTypeView(bean)

            // Records the author uid, the read count and the non-empty block ids, so blocks with
            // ids a, null and empty give just a.
            updateResultBean(bean.uid,
                clickCount,
                bean.blockList?.filter { !it.blockId.isNullOrEmpty() }?.map { it.blockId!! })
        }
    }

    /**
     * Inflates one label view with no parent, so the layout root's own layout params are not
     * applied. The !! calls throw if the layout lacks either id.
     */
    private fun getBlockView(name: String?, isRecommend: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_block_view, null)
        val tvName = view.findViewById<TextView>(R.id.tv_block_name)!!
        val imgRecommend = view.findViewById<ImageView>(R.id.img_block_game_circle)!!
        if (isRecommend) {
            imgRecommend.show()
        } else {
            imgRecommend.hide()
        }
        tvName.text = name
        return view
    }

    /**
     * Writes the three counters and highlights at most one reaction: isLike 1 is like, 2 is dizzy,
     * -1 is hate and 0 is none. Any other value, including null from a null bean, leaves the
     * highlights unchanged. Zero or negative counts show the label text instead of a number.
     */
    private fun setLikeStatus(bean: ArticleDetailBean?) {
        val likeCount = bean?.likeCount ?: 0L
        if (likeCount <= 0) {
            binding.tvArticleLikeCount.text = getString(R.string.article_like)
            binding.tvLikeCount.text = getString(R.string.article_like)
        } else {
            binding.tvArticleLikeCount.text = formatCount(likeCount)
            binding.tvLikeCount.text = formatCount(likeCount)
        }
        val dizzyCount = bean?.dizzyCount ?: 0L
        if (dizzyCount <= 0) {
            binding.tvDizzyCount.text = getString(R.string.article_dizzy)
        } else {
            binding.tvDizzyCount.text = formatCount(dizzyCount)
        }
        val hateCount = bean?.hateCount ?: 0L
        if (hateCount <= 0) {
            binding.tvDisgustingCount.text = getString(R.string.article_hate)
        } else {
            binding.tvDisgustingCount.text = formatCount(hateCount)
        }
        when (bean?.isLike) {
            1 -> {
                setLikeView(true)
                setDizzyView(false)
                setDisgustingView(false)
            }
            2 -> {
                setLikeView(false)
                setDizzyView(true)
                setDisgustingView(false)
            }
            -1 -> {
                setLikeView(false)
                setDizzyView(false)
                setDisgustingView(true)
            }
            0 -> {
                setLikeView(false)
                setDizzyView(false)
                setDisgustingView(false)
            }
        }
        // Records the reaction and the counts for the caller. The dizzy count goes through the
        // sadness parameter.
        bean?.let {
            val clickCount = bean.clickCount + 1
            updateResultBean(
                isLike = bean.isLike,
                likeCount = bean.likeCount,
                hate = bean.hateCount,
                sadness = bean.dizzyCount,
                click = clickCount,
            )
        }

    }

    /**
     * Both like buttons stay in the same state: selected uses color_FF5000 and the selected icon,
     * unselected uses color_343333 and the plain icon.
     */
    private fun setLikeView(isSelected: Boolean) {
        if (isSelected) {
            binding.tvArticleLikeCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5000))
            binding.imgArticleLike.setImageResource(R.drawable.like_select_icon)
            binding.tvLikeCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5000))
            binding.contentImgLike.setImageResource(R.drawable.like_select_icon)
        } else {
            binding.tvArticleLikeCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_343333))
            binding.imgArticleLike.setImageResource(R.drawable.like_icon)
            binding.tvLikeCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_343333))
            binding.contentImgLike.setImageResource(R.drawable.like_icon)
        }
    }

    private fun setDizzyView(isSelected: Boolean) {
        if (isSelected) {
            binding.tvDizzyCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5000))
            binding.contentImgDizzy.setImageResource(R.drawable.dizzy_select_icon)
        } else {
            binding.tvDizzyCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_343333))
            binding.contentImgDizzy.setImageResource(R.drawable.dizzy_icon)
        }
    }

    private fun setDisgustingView(isSelected: Boolean) {
        if (isSelected) {
            binding.tvDisgustingCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5000))
            binding.contentImgDisgusting.setImageResource(R.drawable.hate_select_icon)
        } else {
            binding.tvDisgustingCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_343333))
            binding.contentImgDisgusting.setImageResource(R.drawable.hate_icon)
        }
    }

    /**
     * Example: 15000 passes 1.5 to the ten-thousand format, 2500 passes 2.5 to the thousand
     * format, and 999 shows as 999. The string resources decide decimals and units.
     */
    private fun formatCount(count: Long) = requireContext().run {
        return@run when {
            count >= 10000 -> {
                getString(R.string.article_like_count_ten_thousand, count / 10000F)
            }
            count >= 1000 -> {
                getString(R.string.article_like_count_thousand, count / 1000F)
            }
            else -> "$count"
        }
    }

    /**
     * Zero shows label texts. Any other value shows the short form in the bar and the exact number
     * in the list header. Either way the count is recorded in resultBean.
     */
    private fun updateCommentCount(commentCount: Long) {
        if (commentCount == 0L) {
            binding.tvArticleCommentCount.text = getString(R.string.article_comment_count)
            binding.tvHeadCommentCount.text = "全部评论"
        } else {
            binding.tvArticleCommentCount.text = formatCount(commentCount)
            binding.tvHeadCommentCount.text = getString(R.string.article_comment_count_most, "$commentCount")
        }
        updateResultBean(commentCount = commentCount)
    }

    /**
     * Configures the comment list's load-more footer, with preLoadNumber 1, auto-load off and the
     * same text for the end and complete states. An offline request fails immediately. Otherwise
     * the next page is requested and arrives through articleCommentLiveData.
     */
    private fun setCommentLoadMore() {
        articleDetailCommentAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            preLoadNumber = 1
            isAutoLoadMore = false
            val endLoadMoreView = EndLoadMoreView().apply {
                this.endText = getString(R.string.article_comment_empty)
                this.completeText = getString(R.string.article_comment_empty)
            }
            loadMoreView = endLoadMoreView
            controlLoadMoreView = endLoadMoreView
            setOnLoadMoreListener {
                if (!NetworkMonitor.isNetworkAvailable()) {
                    loadMoreFail()
                } else {
                    args.resId?.let { resId ->
                        viewModel.loadMoreComment(resId)
                    }
                }
            }
        }
    }

    /**
     * The first load prepares the report URL source, starts loading the article, subscribes to
     * publish results and adds a view count for resId.
     */
    override fun loadFirstData() {
        gameCircleInteractor.check2FetchReportUrl()
        loadDetailInfo()
        // Publish callbacks are observed with the fragment's lifecycle, once per fragment.
        publishPostInteractor.callback.observe(this, onPublishListener)
        args.resId?.let {
            viewModel.addClickCount(it)
        }
    }

    /**
     * Detaches the adapters from the RecyclerViews and removes the dialog's pending posts before
     * dismissing it. It then drops view-bound references before the view goes away.
     */
    override fun onDestroyView() {
        binding.ryArticleComment.adapter = null
        binding.ryArticleContent.adapter = null
        mCustomDialog?.handler?.removeCallbacksAndMessages(null)
        mCustomDialog?.dismiss()
        mCustomDialog = null
        controlLoadMoreView = null
        super.onDestroyView()
    }

    /**
     * Sets resultBean as the result first, so the previous screen gets it on return. Returns
     * navigateUp's result, which is false when there is nowhere to go up.
     */
    internal fun goBack(): Boolean {
        setFragmentResult(RESULT_ARTICLE_DETAIL, Bundle().apply {
            putParcelable(KEY_ARTICLE_CHANGE, resultBean)
        })
        return findNavController().navigateUp()
    }

    /**
     * Order matters, because initData observes into adapters and views that initView sets up.
     */
    override fun init() {
        initView()
        initData()
    }

    /**
     * Applies one comment load result. The footer text is hidden first and shown again only for an
     * empty or failed list. The count shown afterwards is the larger of the list size and the
     * article's commentCount, so 12 loaded against 10 shows 12.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private suspend fun loadCommentComplete(it: Pair<LoadStatus, MutableList<PlayerComment>?>) {
        val status = it.first
        val commentList: MutableList<PlayerComment> = it.second ?: arrayListOf()
        clearFootView()
        Loger.d("article  status %s   commentList %S", status.loadType, commentList.size)
        when (status.loadType) {
            // End: the full list is submitted. Once it is applied, a non-empty list marks
            // load-more ended, and an empty one shows the empty-comment footer.
            LoadType.End -> {
                articleDetailCommentAdapter.submitData(commentList) {
                    if (articleDetailCommentAdapter.data.isNotEmpty()) {
                        articleDetailCommentAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        Loger.d("评论列表 加载完毕")
                        addFootView(getString(R.string.article_comment_null))
                    }
                }
            }
            // Fail keeps existing rows and marks load-more failed. With no rows, the footer shows
            // a failure text.
            LoadType.Fail -> {
                if (articleDetailCommentAdapter.data.isNotEmpty()) {
                    articleDetailCommentAdapter.loadMoreModule.loadMoreFail()
                } else {
                    addFootView("加载失败")
                }
            }
            // A new page is submitted, then load-more is marked complete so the next page can be
            // requested.
            LoadType.LoadMore -> {
                articleDetailCommentAdapter.submitData(commentList) {
                    articleDetailCommentAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Local edits carry an action and a position, and status.position must be a valid
            // index into commentList. addReplay and removeReplay swap just the comment at that
            // position.
            LoadType.Update -> {
                if (status.action.equals("addReplay")) { //本地回复刷新
                    val singlePlayerComment: PlayerComment = commentList[status.position]
                    Loger.d("评论列表更新_addReplay %s", singlePlayerComment)
                    articleDetailCommentAdapter.setData(status.position, singlePlayerComment)
                } else if (status.action.equals("removeComment")) { //本地删除评论刷新
                    Loger.d("评论列表更新_removeComment %s", status.position)
                    articleDetailCommentAdapter.notifyItemRemoved(status.position)
                    articleDetailCommentAdapter.setList(commentList)
                    if (commentList.size == 0) {
                        addFootView(getString(R.string.article_comment_null))
                    }
                } else if (status.action.equals("addComment")) { //本地发布评论刷新
                    Loger.d("评论列表更新_addComment %s", commentList.size)
                    // With exactly one comment after the add, the list is set outright. Otherwise
                    // data is replaced in place, the insert at position is animated, and the list
                    // scrolls to the top.
                    if (commentList.size == 1) {
                        articleDetailCommentAdapter.setList(commentList)
                    } else {
                        articleDetailCommentAdapter.data.apply { clear(); addAll(commentList) }
                        articleDetailCommentAdapter.notifyItemInserted(status.position)
                        binding.ryArticleComment.scrollToPosition(0)
                    }
                } else if (status.action.equals("removeReplay")) { //本地删除评论的回复刷新
                    val singlePlayerComment: PlayerComment = commentList[status.position]
                    Loger.d("评论列表更新_removeReplay %s  %S", singlePlayerComment.reply?.size, singlePlayerComment.replyCount)
                    articleDetailCommentAdapter.setData(status.position, singlePlayerComment)
                }
            }
            else -> {}
        }

        // Uses whichever count is larger, and updateCommentCount also records it in resultBean.
        if (commentList.size > (viewModel.articleDetailLiveData.value?.commentCount ?: 0L)) {
            updateCommentCount(commentList.size.toLong())
        } else {
            updateCommentCount(viewModel.articleDetailLiveData.value?.commentCount ?: 0L)
        }
    }

    /**
     * The footer text area is hidden at the start of every load result and shown only through
     * addFootView.
     */
    private fun clearFootView() {
        binding.scollView.hide()
    }

    private fun addFootView(stringRes: String?) {
        binding.tvEndLoadMore.text = stringRes
        binding.scollView.show()
    }

    /**
     * Patches resultBean. Each non-null argument overwrites its field and null leaves the field as
     * it is, so callers pass only what they know. Some names differ: isLike sets evaluateType,
     * sadness sets dizzyCount, hate sets hateCount and click sets clickCount.
     */
    private fun updateResultBean(
        uuid: String? = null,
        click: Long? = null,
        blockIdList: List<String>? = null,
        isDelete: Boolean? = null,
        isLike: Int? = null,
        likeCount: Long? = null,
        sadness: Long? = null,
        hate: Long? = null,
        commentCount: Long? = null,
        isFollow: Boolean? = null,
    ) {
        uuid?.let { resultBean.uuid = it }
        blockIdList?.let { resultBean.blockIdList = it }
        click?.let { resultBean.clickCount = it }
        isDelete?.let { resultBean.isDelete = it }
        isLike?.let { resultBean.evaluateType = it }
        likeCount?.let { resultBean.likeCount = it }
        sadness?.let { resultBean.dizzyCount = it }
        hate?.let { resultBean.hateCount = it }
        commentCount?.let { resultBean.commentCount = it }
        isFollow?.let { resultBean.isFollow = it }
    }

    /**
     * Opens the reused input dialog for one of the three comment types, replacing its hint and
     * sendListener each time. The click event is sent before the login check, so it is logged even
     * when the user is sent to login instead.
     */
    private fun showInputDialog(
        commentType: Int,
        commentId: String? = null,
        userName: String? = null,
        uuid: String? = null,
        commentPosition: Int? = 0,
        replayId: String? = null,
    ) {
        // Before the article loads, toString turns the missing values into the text null.
        val resId = viewModel.articleDetailLiveData.value?.resId.toString()
        val gameCircleName = viewModel.articleDetailLiveData.value?.gameCircleName.toString()
        val params = hashMapOf("resid" to resId, "gamecirclename" to gameCircleName)
        val clickBuilder = Analytics.instance.newEvent(EventNames.eventClickCommunityArticleReplay)
        clickBuilder.putAll(params)
        clickBuilder.send()

        if (commentType == TYPE_COMMENT_COMMENT || commentType == TYPE_COMMENT_REPLAY) {
            // type is added after the click event is sent, so only the send event carries it: 2
            // for answers to comments or replies, 1 for article comments.
            params["type"] = "2"
            mCustomDialog?.hint = getString(R.string.article_comment_replay, userName)
        } else {
            params["type"] = "1"
            mCustomDialog?.hint = getString(R.string.article_comment_hint)
        }

        val isUserLogin = accountInteractor.isRealLogin()

        if (!isUserLogin) {
            gameCircleInteractor.goLogin(this)
            return
        }
        mCustomDialog?.apply {
            // On send, logs the event and dispatches by type. Every message is posted against
            // args.resId and args.gameId, and commentPosition defaults to 0.
            sendListener = { message ->
                val sendBuilder = Analytics.instance.newEvent(EventNames.eventClickCommunityArticleSendMessage)
                sendBuilder.putAll(params)
                sendBuilder.send()
                if (commentType == TYPE_COMMENT_COMMENT) {
                    viewModel.commentComment(args.resId, commentId, message, commentPosition ?: 0, args.gameId)
                } else if (commentType == TYPE_COMMENT_REPLAY) {
                    viewModel.commentReplay(
                        args.resId, commentId, message, replayId ?: "", userName, uuid,
                        commentPosition ?: 0, args.gameId
                    )
                } else {
                    viewModel.commentArticle(args.resId, message, args.gameId)
                }
            }
            show()
            // PostShowRunnable runs 200 ms after show through the dialog's handler. onDestroyView
            // removes pending callbacks from that handler.
            handler.postDelayed(PostShowRunnable(this), 200)
        }
    }

    override fun onResume() {
        super.onResume()
        // Start of the visit span reported in onPause.
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val resId = viewModel.articleDetailLiveData.value?.resId.toString()
        val gameCircleName = viewModel.articleDetailLiveData.value?.gameCircleName.toString()
        val now = System.currentTimeMillis()
        // Milliseconds since the last onResume. Missing article fields are sent as the text null.
        val time = now - startTime
        val categoryId = args.categoryId
        val params = mapOf(
            "resid" to resId,
            "gamecirclename" to gameCircleName,
            "duration" to time,
            "show_categoryid" to categoryId
        )
        val builder = Analytics.instance.newEvent(EventNames.eventCommunityArticleUseTime)
        builder.putAll(params)
        builder.send()
    }

    /**
     * Builds the post-report URL from the given values, with null mapped to an empty string, and
     * opens it as a web page.
     */
    internal fun gotoArticleReport(reportId: String?, reporterId: String?, userType: String?, gameCircleName: String?) {
        val params = hashMapOf(
            "reportId" to (reportId ?: ""),
            "reporterId" to (reporterId ?: ""),
            "reportType" to "帖子举报",
            "type" to "topic",
            "userType" to (userType ?: ""),
            "gameCircleName" to (gameCircleName ?: ""),
        )
        val url = gameCircleInteractor.buildReportUrl(params)
        WebNavigator.openWebPage(WebNavigator.instance, this, null, url, false, null, null, false, false, null, 496)
    }

    /**
     * Works like gotoArticleReport for a comment or reply, adding the author's icon, name and
     * signature, the content, belongsId and the comment resId.
     */
    internal fun gotoCommentReport(
        reportUuid: String?,
        reportId: String?,
        icon: String?,
        userName: String?,
        belongsId: String?,
        content: String?,
        reporterId: String?,
        signature: String?,
        userType: String?,
        commentResId: String?,
        gameCircleName: String?,
    ) {
        val params = hashMapOf(
            "reportId" to (reportId ?: ""),
            "reporterId" to (reporterId ?: ""),
            "reportType" to "评论举报",
            "type" to "comment",
            "icon" to (icon ?: ""),
            "userName" to (userName ?: ""),
            "belongsId" to (belongsId ?: ""),
            "content" to (content ?: ""),
            "signature" to (signature ?: ""),
            "userType" to (userType ?: ""),
            "commentModuleType" to "BBS",
            "commentResId" to (commentResId ?: ""),
            "gameCircleName" to (gameCircleName ?: ""),
            "reportUuid" to (reportUuid ?: ""),
        )
        val url = gameCircleInteractor.buildReportUrl(params)
        WebNavigator.openWebPage(WebNavigator.instance, this, null, url, false, null, null, false, false, null, 496)
    }

    /**
     * Asks for confirmation. Only the right button calls back, always with true.
     */
    private fun deleteComment(l: (Boolean) -> Unit) {
        SimpleDialogFragment.Builder(this@ArticleDetailFragment).apply {
            setContent("确认删除吗？")
            setLeftBtn("取消", textColor = ContextCompat.getColor(requireContext(), R.color.color_333333))
            setRightBtn("删除", textColor = ContextCompat.getColor(requireContext(), R.color.color_F8781B))
            setOnRightClick {
                l.invoke(true)
            }
        }.navigate2()
    }

    /**
     * A small hop: up 20 px over 100 ms, then back down with a bounce over 300 ms. Both ends are
     * taken from the current translationY, so a tap during a running hop starts from wherever the
     * view is.
     */
    private fun playLikeAnimation(view: View) {
        val animationUp: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY",
            view.translationY, view.translationY - 20f)
        val animationDown: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY",
            view.translationY - 20f, view.translationY)
        animationUp.duration = 100
        animationDown.duration = 300
        val animation = AnimatorSet()
        animation.play(animationDown).after(animationUp)
        animationDown.interpolator = BounceInterpolator()
        animation.start()
    }

}
