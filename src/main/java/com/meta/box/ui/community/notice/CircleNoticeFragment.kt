/*
 * Shows the community notice list: unread notices come first, and older read notices are paged in
 * on demand through the load-more footer. The view model's notice stream emits a pair of request
 * params and a list. The params' keyword says which page is shown, and their loadType says how the
 * list should update the adapter, the loading view and the footer state. A tapped item's message
 * text is parsed from JSON according to its type. It then routes to a user homepage, an article
 * detail (optionally opened at a comment or reply) or the community rules web page. init builds
 * the adapter and observers, and loadFirstData then triggers the first refresh.
 */
package com.meta.box.ui.community.notice

import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.CircleNoticeWrapper
import com.meta.box.databinding.FragmentCircleNoticeBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.setItemChildClickHandler as onItemChildClick
import app.analytics.Pandora
import app.ui.handlers.toast
import widgets.EndLoadMoreView
import logging.Logger2.AppLog
import app.community.nav.CommunityNavigator
import app.community.nav.WebNavigator
import tracking.EntrySource
import app.analytics2.EventNames
import app.util2.GsonHolder
import app.util2.NetworkMonitor
import app.util2.ToastUtils
import util.lazyFast as giveMeLazy

class CircleNoticeFragment : BaseFragment() {

    companion object {
        private const val TYPE_UNREAD = "UNREAD"
    }

    /**
     * Set when the footer view is created in initAdapter and cleared in onDestroyView, so the
     * fragment drops its reference together with the view.
     */
    private var controlLoadMoreView: EndLoadMoreView? = null
    override val binding: FragmentCircleNoticeBinding by LifecycleViewBindingProperty {
        FragmentCircleNoticeBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Created lazily once per fragment instance, so it can outlive a destroyed view; onDestroyView
     * detaches it and its listener for that reason.
     */
    private val adapter by giveMeLazy {
        CircleNoticeAdapter(Glide.with(this))
    }

    private val viewModel by viewModel<CircleNoticeViewModel>()

    // 当前页加载的 READ/UNREAD
    private var loadType: String? = TYPE_UNREAD

    /**
     * initView runs before initData, so the adapter and its load-more module are attached before
     * the observer can submit a list.
     */
    override fun init() {
        Pandora.track(EventNames.eventStartCommunityMessage).send()
        initView()
        initData()
    }

    override fun loadFirstData() {
        binding.loading.showLoading()
        viewModel.refreshData()
    }

    private fun initAdapter() {
        binding.rvCircleNotice.adapter = adapter
        adapter.loadMoreModule.apply {
            // On the unread page older messages load only when the footer is tapped; the observer
            // turns auto-loading on once the keyword is "READ".
            isAutoLoadMore = false
            // Keeps the footer available even when a short unread list does not fill the screen,
            // so older messages can still be requested.
            isEnableLoadMoreIfNotFullPage = true

            loadMoreView = EndLoadMoreView().apply {
                endText = getString(R.string.view_earlier_messages)
                controlLoadMoreView = this
            }
            // Every trigger requests read notices with refresh = false, but the click event is
            // tracked only while the current page is the unread one.
            setOnLoadMoreListener {
                if (loadType == TYPE_UNREAD) {
                    Pandora.track(EventNames.eventClickCommunityMessageViewEarlier).send()
                }
                viewModel.getReadNotice(refresh = false)
            }
        }

        adapter.addChildClickViewIds(
            R.id.rlNoticeDetail,
            R.id.llCircleNoticeUser,
        )
        // All backslashes are stripped before parsing, so escaped JSON such as {\"id\":\"5\"}
        // becomes {"id":"5"}; a parse failure is logged and the tap does nothing further, although
        // the click event has already been sent.
        adapter.onItemChildClick { adapter, view, position ->
            val item = adapter.getItem(position) as CircleNoticeWrapper
            val content = item.message?.replace("\\", "")

            Pandora.track(EventNames.eventClickCommunityMessageItem).send()
            // Items matching none of the three type checks only produce the tracking event.
            when {
                item.isTypeSystem() -> {
                    var message: CircleNoticeWrapper.QuitMessageBean? = null
                    try {
                        message = GsonHolder.gson.fromJson(content, CircleNoticeWrapper.QuitMessageBean::class.java)
                    } catch (e: Exception) {
                        AppLog.d(e)
                    }
                    if (message != null) {
                        onClickSystemTypeContent(message, view)
                    }
                }
                item.isTypeEvaluate() -> {
                    var message: CircleNoticeWrapper.MessageBean? = null
                    try {
                        message = GsonHolder.gson.fromJson(content, CircleNoticeWrapper.MessageBean::class.java)
                    } catch (e: Exception) {
                        AppLog.d(e)
                    }
                    if (message != null) {
                        onClickEvaluateTypeContent(message, view)
                    }
                }
                item.isTypeReply() -> {
                    var message: CircleNoticeWrapper.MessageBean? = null
                    try {
                        message = GsonHolder.gson.fromJson(content, CircleNoticeWrapper.MessageBean::class.java)
                    } catch (e: Exception) {
                        AppLog.d(e)
                    }
                    if (message != null) {
                        onClickReplyTypeContent(message, view)
                    }
                }
            }
        }
    }

    private fun initData() {
        viewModel.notice.observe(viewLifecycleOwner) {
            val (params, list) = it
            loadType = params.keyword
            // Auto-loading is enabled only for read pages: after the first read page arrives,
            // reaching the list end fetches the next page without a tap.
            adapter.loadMoreModule.isAutoLoadMore = loadType == "READ"
            when (params.loadType) {
                LoadType.Refresh -> {
                    // Only the refresh path passes true to submitData, and only here is emptiness
                    // judged by the incoming list rather than the adapter's accumulated data.
                    adapter.submitData(viewLifecycleOwner.lifecycle, list, true)
                    if (list.isNullOrEmpty()) {
                        binding.loading
                            .showEmpty(getString(R.string.no_circle_notice))
                    } else {
                        binding.loading.hide()
                    }
                    // Resets the footer so it can be tapped again to reach the read notices.
                    adapter.loadMoreModule.loadMoreComplete()
                }

                LoadType.LoadMore -> {
                    adapter.submitData(viewLifecycleOwner.lifecycle, list)
                    adapter.loadMoreModule.loadMoreComplete()
                    binding.loading.hide()
                }

                LoadType.End -> {
                    adapter.submitData(viewLifecycleOwner.lifecycle, list)
                    // An end page may carry an empty list appended to earlier pages, so emptiness
                    // is judged on all adapter data.
                    if (adapter.data.isEmpty()) {
                        binding.loading
                            .showEmpty(getString(R.string.no_circle_notice))
                    } else {
                        binding.loading.hide()
                    }
                    // Marks paging as finished so the footer stops requesting more.
                    adapter.loadMoreModule.loadMoreEnd()
                }

                LoadType.Fail -> {
                    // With nothing on screen the full-page error is shown, choosing the network
                    // variant when no connection exists; otherwise the list stays and only a toast
                    // reports the failure.
                    if (adapter.data.isEmpty()) {
                        if (NetworkMonitor.isNetworkAvailable()) {
                            binding.loading.showError()
                        } else {
                            binding.loading.showNetError()
                        }
                    } else {
                        toast(R.string.get_community_notice_failed)
                        binding.loading.hide()
                    }
                    // Puts the footer into its failed state, leaving later paging to the load-more
                    // module.
                    adapter.loadMoreModule.loadMoreFail()
                }

                else -> {
                    binding.loading.hide()
                }
            }
        }
    }

    private fun initView() {
        initAdapter()
        initEvent()
    }

    private fun initEvent() {
        binding.titleCircleNotice.setOnBackClickedListener {
            findNavController().navigateUp()
        }
        binding.loading.setOnClickRetry {
            viewModel.refreshData()
        }
        binding.loading.setNetErrorClickRetry {
            // Without a connection this only toasts, so a refresh is not requested while offline.
            if (!NetworkMonitor.isNetworkAvailable()) {
                ToastUtils.showShortResToast(requireContext(), R.string.net_unavailable)
                return@setNetErrorClickRetry
            }
            viewModel.refreshData()
        }
    }

    /**
     * The user area opens the commenter's homepage; any other clicked view opens the first data
     * entry's resId, and an empty data list or a blank resId produces the deleted-article toast.
     */
    private fun onClickEvaluateTypeContent(
        message: CircleNoticeWrapper.MessageBean,
        view: View,
    ) {
        val data = message.data
        when (view.id) {
            R.id.llCircleNoticeUser -> {
                message.commentDoc?.uuid?.let { goHomepage(it) }
            }
            else -> {
                if (!data.isNullOrEmpty() && !data[0].resId.isNullOrEmpty()) {
                    data[0].resId?.let {
                        goArticleDetail(it)
                    }
                } else {
                    toast(R.string.message_article_del)
                }
            }
        }
    }

    private fun onClickReplyTypeContent(
        messageBean: CircleNoticeWrapper.MessageBean,
        view: View,
    ) {
        val parent = messageBean.parent
        val commentDoc = messageBean.commentDoc
        val data = messageBean.data
        when (view.id) {
            R.id.llCircleNoticeUser -> {
                // Prefers the parent's uuid when a parent exists, else the comment author's; with
                // neither uuid present nothing happens.
                val uuid = if (parent != null) {
                    messageBean.parent?.uuid
                } else {
                    messageBean.commentDoc?.uuid
                }
                if (uuid != null) goHomepage(uuid)
            }
            else -> {
                // 帖子已被删除
                if (checkIfDeleteById(commentDoc?.resourceId, R.string.message_article_del)) return
                // 评论已被删除
                if (checkIfDeleteById(commentDoc?.id, R.string.message_comment_del)) return
                // A null commentDoc already returned through the first deletion check, so branches
                // are chosen by parent and type. For example, no parent with type "1" falls
                // through to the unsupported toast.
                if (parent == null && commentDoc != null && messageBean.type == "0") {
                    goArticleDetail(
                        articleId = commentDoc.resourceId.toString(),
                        commentId = commentDoc.id
                    )
                } else if (parent != null && commentDoc != null && messageBean.type == "1") {
                    // 跳转到帖子并打开评论，评论id为 commentDoc.id
                    goArticleDetail(
                        articleId = commentDoc.resourceId.toString(),
                        commentId = commentDoc.id
                    )
                } else if (parent != null && commentDoc != null && messageBean.type == "0") {
                    // 回复已被删除
                    if (checkIfDeleteById(parent.id, R.string.message_reply_del)) return
                    // 打开帖子评论的回复，回复id为 parent.id
                    goArticleDetail(
                        articleId = commentDoc.resourceId.toString(),
                        commentId = commentDoc.id,
                        replyId = parent.id
                    )
                } else {
                    toast(R.string.community_msg_jump_unsupport)
                }
            }
        }
    }

    private fun onClickSystemTypeContent(
        messageBean: CircleNoticeWrapper.QuitMessageBean,
        view: View,
    ) {
        // Each source keeps its target id in a different place: a nested json string, the bean's
        // own uuid, or a nested msg string.
        when (messageBean.source) {
            "follow", "praise_center" -> {
                var bean: CircleNoticeWrapper.QuitMessageBean.QuitMessageDetail? = null
                try {
                    bean = GsonHolder.gson.fromJson(
                        messageBean.json,
                        CircleNoticeWrapper.QuitMessageBean.QuitMessageDetail::class.java
                    )
                } catch (e: Exception) {
                    AppLog.d(e)
                }
                // A parse failure or a missing uuid leaves the tap without effect.
                bean?.uuid?.let { goHomepage(it) }
            }
            "portrait_bad" -> {
                messageBean.uuid?.let { goHomepage(it) }
            }
            "forum_top" -> {
                val messsageDetail = try {
                    GsonHolder.gson.fromJson(
                        messageBean.msg,
                        CircleNoticeWrapper.QuitMessageBean.QuitMessageDetail::class.java
                    )
                } catch (e: Exception) {
                    AppLog.d(e)
                    // A malformed msg string ends the click handling here.
                    return
                }
                // The non-null assertions on the next line depend on this early return.
                if (messsageDetail?.resId.isNullOrEmpty()) return
                goArticleDetail(messsageDetail!!.resId!!)
            }
            "forum_del", "user_quit", "comment_delete" -> {
                gotoCommunityRuleWeb()
            }
            else -> {
                toast(R.string.community_msg_jump_unsupport)
            }
        }
    }

    /**
     * Null, empty and the literal text "null" all count as deleted, e.g. id "null" toasts
     * messageId and returns true, which callers use to stop navigating.
     */
    private fun checkIfDeleteById(id: String?, @StringRes messageId: Int): Boolean {
        var deleted = id.isNullOrEmpty()
        deleted = deleted || id == "null"
        if (deleted) {
            toast(messageId)
        }
        return deleted
    }

    /**
     * commentId and replyId default to null, so a plain call opens only the article; the other
     * navigator arguments are always 0L and null.
     */
    private fun goArticleDetail(
        articleId: String,
        commentId: String? = null,
        replyId: String? = null,
    ) {
        CommunityNavigator.navigateToArticleDetailWithDefaults(
            this,
            articleId,
            0L,
            null,
            commentId,
            replyId
        )
    }

    private fun goHomepage(uuid: String) {
        // The entry source is marked before navigating so the homepage opens with it already set.
        EntrySource.Homepage.mark()
        CommunityNavigator.INSTANCE.navigateToCircleHomepage(
            this,
            uuid
        )
    }

    private fun gotoCommunityRuleWeb() {
        // The URL comes from the view model; the title is a fixed string resource.
        val url = viewModel.fetchCommunityRuleUrl()
        WebNavigator.openWebPage(
            this,
            getString(R.string.community_rules),
            url
        )
    }

    /**
     * Because the adapter outlives the view, this detaches it from the RecyclerView, removes the
     * load-more listener and resets the footer before the base class tears the view down.
     */
    override fun onDestroyView() {
        controlLoadMoreView = null
        binding.rvCircleNotice.adapter = null
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        super.onDestroyView()
    }

    override fun getFragmentName(): String = "游戏圈-消息"
}
