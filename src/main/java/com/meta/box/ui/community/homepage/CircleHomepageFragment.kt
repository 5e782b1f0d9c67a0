/*
 * Shows a user's community homepage: a collapsing header with profile, counts and tags, a
 * three-tab pager of that user's recent plays, articles and comments, follow, friend and message
 * actions, and a press-and-hold like button that spawns floating icons. init wires the views and
 * observers, then loadFirstData asks the view model for the detail. Each detail emission flows
 * through initDataDetail into updateView, which fills the header and sets the button states.
 * Follow, like and delete-friend requests go to the view model and come back through LiveData
 * observers that restore the buttons and show toasts. onDestroyView unregisters the pager, app
 * bar, tab and fragment-result listeners and stops the timer and scale animation.
 */
package com.meta.box.ui.community.homepage

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import app.analytics.Pandora
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ui.handlers.setOnClickListenerDefault
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.data.model.community.CircleHomepageInfo
import com.meta.box.data.model.community.UserFansResult
import com.meta.box.data.model.community.UserProfileInfo
import com.meta.box.data.model.community.operate.ArticleOperateResult
import com.meta.box.data.model.community.operate.FollowOperateResult
import com.meta.box.databinding.FragmentCircleHomepageBinding
import com.meta.box.databinding.ItemUserTagViewBinding
import com.meta.box.databinding.PopUpWindowHomePageMoreBinding
import com.meta.box.databinding.ViewTabCircleBlockBinding
import com.meta.box.function.im.RongImHelper
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.community.feedbase.BaseTabRefreshFragment
import com.meta.box.ui.community.homepage.article.HomepageArticleFragment
import com.meta.box.ui.community.homepage.comment.HomepageCommentFragment
import com.meta.box.ui.community.homepage.recentplay.HomepageRecentPlayFragment
import com.meta.box.ui.community.profile.EditProfileFragmentArgs
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.editorschoice.EditorsChoiceTabStateAdapter
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs
import com.meta.box.ui.im.friendapply.FriendApplyFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.crash.CrashReporter
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import app.interactor.GameCircleHelper
import kotlin.math.abs
import app.kv.DataStores
import util.MainThreadPoster
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import animation3.ParticleLayer
import widgets.DropDownPopup
import app.community.nav.CommunityNavigator
import app.community.nav.WebNavigator
import timber.log.Timber
import app.ui.handlers.toast as showToast
import app.ui.handlers.toast as showToastMessage
import app.util2.FormatUtil
import app.util2.NetworkMonitor
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class CircleHomepageFragment : BaseFragment() {
    /**
     * Full-screen popup holding the report and delete-friend entries; it is created in
     * initMorePopUp, so showMoreDialog must not run before initView.
     */
    lateinit var morePopUpWindow: DropDownPopup

    /**
     * Assigned in initTab; getCurrentFragment reads it inside a try, so an access before
     * assignment yields null instead of a crash.
     */
    private lateinit var pagerAdapter: EditorsChoiceTabStateAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Drives the repeating like particles while the like button is pressed; it is replaced on
     * every press and cancelled on release, pause and view destruction, so only one instance keeps
     * firing.
     */
    private var timer: Timer? = null

    override val binding: FragmentCircleHomepageBinding by LifecycleViewBindingProperty {
        FragmentCircleHomepageBinding.inflate(layoutInflater)
    }

    private val args by navArgs<CircleHomepageFragmentArgs>()

    private val accountInteractor: AccountInteractor by lazy(KoinAccountServiceLookup(this, null, null))

    private val gameCircleInteractor: GameCircleHelper by lazy(KoinGameCircleHelperLookup(this, null, null))

    @OptIn(KoinInternalApi::class) private val viewModel by lazy(CircleHomepageViewModelProvider({ this }, null, null, getKoinScope()))

    /**
     * Evaluated once, on first use, by comparing the viewed uuid with the signed-in account's
     * uuid; the result stays cached for the life of the fragment.
     */
    private val isMyPage by lazy {
        args.uuidOther == accountInteractor.userInfo.value?.uuid
    }

    /**
     * Order must match the page factories added in initTab: position 0 is recent play, 1 is
     * articles, 2 is comments. initTabLabel indexes this array by pager position.
     */
    private val tabTitles = arrayOf(
        R.string.recent_playing,
        R.string.tab_article,
        R.string.tab_comment
    )

    /**
     * One set is reused for every press and release; onLikeScaleAnimation fills it with two
     * ObjectAnimators the first time and afterwards only retargets them.
     */
    private val likeAnimSet by lazy { AnimatorSet() }

    /**
     * Indexed with the same index setLikeColor uses for the icon, so each entry pairs with the
     * icon at that position in imgList, and this list must be at least as long as the icon list.
     */
    private val imgBg by lazy { LikeColorIds() }
    private val imgList by lazy { LikeIconIds() }
    /**
     * Built once and reused: initMorePopUp uses its root as the popup content, and setMoreBtn
     * toggles its delete entry.
     */
    private val popUpBinding by lazy {
        PopUpWindowHomePageMoreBinding.inflate(LayoutInflater.from(context))
    }
    private val metaKV by lazy(KoinGlobalServiceLookup)

    /**
     * Restyles the custom tab views as the selection moves; reselecting a tab changes nothing.
     */
    private val tabCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabSelectUI(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabSelectUI(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
    /**
     * Reports the visible page to the view model, whose selectedItemLiveData is observed in
     * initData to set the pager position, so the page choice is held in the view model.
     */
    private val vpCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.changeSelectTab(position)
        }
    }
    /**
     * Runs on every app bar scroll. It forwards the offset to the current tab, allows
     * pull-to-refresh only when the bar is fully expanded (offset 0), and fades the top bar in
     * stages measured against the cover image height.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        getCurrentFragment()?.onTopBarOffsetChanged(verticalOffset)
        binding.srlCommHomePage.isEnabled = verticalOffset == 0

        // 顶部栏按滚动距离(相对封面高度)分阶段过渡
        val headerHeight = binding.includeHeader.ivCoverCommHomePage.height.toFloat()
        val firstIntermediateDistance = (0.5f * headerHeight).toInt()
        val secondIntermediateDistance = (1.25f * headerHeight).toInt()
        val thirdIntermediateDistance = (headerHeight * 1.5f).toInt()
        // The ranges share their end points and when picks the first match, so a boundary value
        // belongs to the earlier stage. With a 400 px cover the stages end at 200, 500 and 600 px:
        // an offset of -350 gives alpha (500-350)/300 = 0.5 in the first fade, -550 gives
        // (550-500)/100 = 0.5 in the second, and anything past 600 shows the solid bar. If the
        // cover has not been laid out, all three distances are 0, so only offset 0 keeps the
        // transparent bar.
        when (abs(verticalOffset)) {
            in 0..firstIntermediateDistance -> {
                changeTopBarColor(true)
            }
            in firstIntermediateDistance..secondIntermediateDistance -> {
                // Falls from 1 at the first distance to 0 at the second, fading out
                // llCommHomePageSlideBackBlack as the bar scrolls up.
                val alphaProgress =
                    (secondIntermediateDistance - abs(verticalOffset)).toFloat() / (secondIntermediateDistance - firstIntermediateDistance)
                slideBarFirstState(alphaProgress)
                setStatusBarTextColor(false)
            }
            in secondIntermediateDistance..thirdIntermediateDistance -> {
                // Rises from 0 at the second distance to 1 at the third, fading in the slide bar
                // and its top strip.
                val alphaProgress =
                    (abs(verticalOffset) - secondIntermediateDistance).toFloat() / (thirdIntermediateDistance - secondIntermediateDistance)
                slideBarSecondState(alphaProgress)
                setStatusBarTextColor(true)
            }
            else -> {
                changeTopBarColor(false)
            }
        }
    }

    /**
     * true is the expanded look: the top strip and slide bar are fully transparent, the slide bar
     * is invisible, and the llCommHomePageSlideBackBlack back button is opaque. false is the
     * reverse. This is used at both ends of the scroll range, while the two slideBar state methods
     * cover the fades between them.
     */
    private fun changeTopBarColor(isTransparentMin: Boolean) {
        binding.includeBar.viewSlideTop.alpha = if (isTransparentMin) 0F else 1F
        binding.includeBar.llCommHomePageSlideBackBlack.alpha = if (isTransparentMin) 1F else 0F
        binding.includeBar.llCommHomePageSlideBackBlack.isInvisible = !isTransparentMin

        binding.includeBar.rlCommHomePageSlide.alpha = if (isTransparentMin) 0F else 1F
        binding.includeBar.rlCommHomePageSlide.isInvisible = isTransparentMin
    }

    /**
     * Inflates one tag chip; the color is applied only when given, so ordinary tags keep the
     * layout's text color.
     */
    private fun createLabelView(text: String, @ColorInt textColor: Int? = null): View {
        val tagBinding = ItemUserTagViewBinding.inflate(layoutInflater)
        tagBinding.tvBlockName.text = text
        textColor?.let {
            tagBinding.tvBlockName.setTextColor(it)
        }
        return tagBinding.root
    }

    /**
     * 删除好友
     */
    fun deleteFriend() {
        viewModel.deleteFriend(args.uuidOther)
    }

    /**
     * Finds the child fragment for the pager's current page by the tag "f" plus the adapter's item
     * id for that position. Any exception, including pagerAdapter not yet being assigned, gives
     * null, and so does a fragment that is not a BaseTabRefreshFragment.
     */
    private fun getCurrentFragment(): BaseTabRefreshFragment? {
        return try {
            childFragmentManager
                .findFragmentByTag("f" + pagerAdapter.getItemId(binding.vpCommHomePage.currentItem))
                    as? BaseTabRefreshFragment
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Starts in the expanded top bar look before any scroll event arrives; the offset listener
     * added here is removed in onDestroyView.
     */
    private fun initAppBar() {
        changeTopBarColor(true)
        binding.aplCommHomePage.addOnOffsetChangedListener(appBarOffsetListener)
        val context = requireContext()
        // The collapsed toolbar height is 36 dp plus the status bar height. That height comes from
        // the platform status_bar_height dimension, with 24 dp rounded as the fallback; at density
        // 2.75 the fallback is 66 + 0.5, truncated to 66 px.
        val defaultStatusBarHeight = (context.resources.displayMetrics.density * 24f + 0.5f).toInt()
        val statusBarHeight = runCatching {
            val resources = context.resources
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else defaultStatusBarHeight
        }.getOrDefault(defaultStatusBarHeight)
        binding.ctlCommHomePage.minimumHeight = CrashReporter.dpToPxInt(36) + statusBarHeight
        binding.srlCommHomePage.setOnRefreshListener {
            // The spinner is cleared once the detail request delivers a result.
            binding.srlCommHomePage.isRefreshing = true
            refresh()
        }
    }

    /**
     * Wires every header, top bar and like control; many of the actions read
     * viewModel.detail.value and do nothing until the first detail has loaded.
     */
    private fun initClickEvent() {
        // Both more buttons open the same popup; showMoreDialog picks a different horizontal
        // offset depending on which one was tapped.
        binding.includeBar.imgUserHomeReportClose.setOnClickListenerDefault {
            showMoreDialog(binding.includeBar.imgUserHomeReportClose)
        }
        binding.includeBar.imgUserHomeReportExpand.setOnClickListenerDefault {
            showMoreDialog(binding.includeBar.imgUserHomeReportExpand)
        }
        binding.includeBar.llCommHomePageSlideBack.setOnClickListenerDefault {
            findNavController().navigateUp()
        }
        binding.includeBar.ivSlideBackBlack.setOnClickListenerDefault {
            findNavController().navigateUp()
        }
        // 滑动栏关注按钮
        binding.includeBar.rlCommHomePageSlideFollow.setOnClickListenerDefault {
            onClickFollowBtn()
        }
        // 非滑动栏的关注
        binding.includeHeader.rlCommHomePageTopFollow.setOnClickListenerDefault {
            onClickFollowBtn()
        }
        // 编辑资料
        binding.includeHeader.tvCommHomePageTopEditProfile.setOnClickListenerDefault {
            // Copies the loaded profile into the edit screen's arguments. initData refreshes this
            // page when a "result_profile_changed" result carries this uuid.
            viewModel.detail.value?.let { detail ->
                val profileInfo = UserProfileInfo(
                    uuid = args.uuidOther,
                    avatar = detail.highPortraitUrl,
                    signature = detail.signature,
                    nickname = detail.nickname,
                    birth = detail.birth,
                    province = detail.province,
                    city = detail.city,
                    gender = detail.gender,
                    showCheckTag = detail.showCheckTag,
                )
                findNavController().navigate(
                    R.id.editProfileFragment,
                    EditProfileFragmentArgs(profileInfo).toBundle(),
                    null
                )
                Pandora.track(EventNames.eventHomePageClickEditProfile).send()
            }
        }
        // 获赞数 -> 点击弹出获赞弹窗
        binding.includeHeader.llElementLike.setOnClickListenerDefault {
            viewModel.detail.value?.let { detail ->
                if (detail.totalLikeCount <= 0L) {
                    showToast(if (isMyPage) R.string.me_total_like_0 else R.string.user_total_like_0)
                } else {
                    val dialog = HomepageLikeDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("info_name", detail.nickname)
                    bundle.putLong(
                        "info_count",
                        detail.totalLikeCount
                    )
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "like")
                }
                Pandora.track(EventNames.eventClickLikeList).send()
            }
        }
        // 关注数 -> 点击打开关注列表
        binding.includeHeader.llElementFollow.setOnClickListenerDefault {
            // This handler passes false as the second argument and the fans handler below passes
            // true; all other arguments are the same, with an empty name when the nickname is
            // null.
            viewModel.detail.value?.let { detail ->
                CommunityNavigator.INSTANCE.navigateToUserFansTab(
                    this,
                    false,
                    detail.nickname ?: "",
                    args.uuidOther,
                    detail.attentionCount,
                    detail.fansCount
                )
                Pandora.track(EventNames.eventClickFollowList).send()
            }
        }
        // 粉丝数 -> 跳转粉丝列表
        binding.includeHeader.llElementFollower.setOnClickListenerDefault {
            viewModel.detail.value?.let { detail ->
                CommunityNavigator.INSTANCE.navigateToUserFansTab(
                    this,
                    true,
                    detail.nickname ?: "",
                    args.uuidOther,
                    detail.attentionCount,
                    detail.fansCount
                )
                Pandora.track(EventNames.eventClickFansList).send()
            }
        }
        // 添加好友
        binding.includeHeader.tvCommHomePageTopAddFriend.setOnClickListenerDefault {
            // Null profile fields become empty strings, and no game package is given.
            viewModel.detail.value?.let { detail ->
                findNavController().navigate(
                    R.id.applyFriend,
                    FriendApplyFragmentArgs(
                        avator = detail.lowPortraitUrl ?: "",
                        userName = detail.nickname ?: "",
                        metaNumber = detail.metaNumber ?: "",
                        uuid = args.uuidOther,
                        gamePackageName = ""
                    ).toBundle()
                )
            }
        }
        // 发消息
        binding.includeHeader.tvCommHomePageTopSendMessage.setOnClickListenerDefault {
            // Connects the messaging helper before opening the conversation; this action needs no
            // loaded detail.
            RongImHelper.connect()
            findNavController().navigate(
                R.id.conversation_fragment,
                ConversationFragmentArgs(args.uuidOther, null).toBundle()
            )
        }
        binding.includeHeader.ivCommHomePageUserIcon.setOnClickListenerDefault {
            // Previews only the high-resolution avatar, using an empty url when it is missing; the
            // tracked source is "1" on the own page and "2" otherwise.
            viewModel.detail.value?.let { detail ->
                val previewUrls = arrayOf(detail.highPortraitUrl ?: "")
                Pandora.track(EventNames.eventClickHomePageAvatar)
                    .apply { put("source", if (isMyPage) "1" else "2") }
                    .send()
                ImgPreDialogFragment.show(requireActivity(), previewUrls, 0)
            }
        }

        // Sends a like only when the space is not yet liked (see likeUserSpace); the particle
        // effect comes from the touch listener below.
        binding.rlImgLike.setOnClickListenerDefault {
            viewModel.detail.value?.let { detail ->
                likeUserSpace(detail)
            }
        }

        // A press starts the 100 ms particle timer and shrinks the button to 0.9. A release or
        // cancel tracks a click, scales the button back to 1.0 and stops the timer. Returning
        // false leaves the event unconsumed, so the click listener above still fires on a tap.
        binding.rlImgLike.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTimer()
                    onLikeScaleAnimation(SCALE_DEFAULT, SCALE_SMALL)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    Pandora.track(EventNames.eventHomePageClickLikeHome).send()
                    onLikeScaleAnimation(SCALE_SMALL, SCALE_DEFAULT)
                    timer?.cancel()
                }
            }
            false
        }
        binding.includeHeader.llHomePage233Id.setOnClickListenerDefault {
            // Copies the displayed 233 id as plain text with an empty label, and skips an empty
            // field.
            if (!binding.includeHeader.tvHomePage233Id.text.isNullOrEmpty()) {
                val text = binding.includeHeader.tvHomePage233Id.text.toString()
                val clipboardManager =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("", text)
                clipboardManager.setPrimaryClip(clipData)
                showToast(R.string.clip_copy_success)
            }
        }
        binding.loadingStateView.setOnClickRetry {
            refresh()
        }
        // The network-error retry checks connectivity first and only shows a toast while offline;
        // the plain retry always refreshes.
        binding.loadingStateView.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                showToast(R.string.net_unavailable)
            } else {
                refresh()
            }
        }
    }

    private fun initData() {
        // Another screen can push updated follow and fans counts here; a missing key reads as 0.
        setFragmentResultListener("RESULT_SYNC_FOLLOW_FANS_COUNT") { _: String, bundle: Bundle ->
            val followCount = bundle.getLong("KEY_FOLLOW_COUNT")
            val fansCount = bundle.getLong("KEY_FANS_COUNT")
            viewModel.updateCount(followCount, fansCount)
        }

        // Follow changes reported under RESULT_FOLLOW_CHANGE, the same key initDataFollow
        // publishes on, go to the view model together with whether this is the own page.
        setFragmentResultListener(RESULT_FOLLOW_CHANGE) { _: String, bundle: Bundle ->
            bundle.getParcelable<FollowOperateResult>(KEY_FOLLOW_BEAN)?.let {
                viewModel.handleFollowChange(isMyPage, args.uuidOther, it)
            }
        }

        //处理编辑资料后的刷新
        setFragmentResultListener("result_profile_changed") { _: String, bundle: Bundle ->
            if (bundle.getString("key_uuid") == args.uuidOther) {
                refresh()
            }
        }
        //处理帖子详情返回后的刷新
        setFragmentResultListener("result_article_detail") { _: String, bundle: Bundle ->
            bundle.getParcelable<ArticleOperateResult>("key_article_change")
                ?.let { operateResult ->
                    Timber.d("checkcheck_detail_result $operateResult")
                    // onUpdateItem runs first on the visible tab. The page refreshes only when
                    // that tab returns true and the changed article belongs to this user; with no
                    // current tab nothing happens.
                    if (getCurrentFragment()?.onUpdateItem(operateResult) == true
                        && operateResult.uuid == args.uuidOther
                    ) {
                        refresh()
                    }
                }
        }

        // All observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.detail.observe(viewLifecycleOwner) {
            initDataDetail(it)
        }
        viewModel.selectedItemLiveData.observe(viewLifecycleOwner) {
            binding.vpCommHomePage.currentItem = it
        }
        viewModel.like.observe(viewLifecycleOwner) {
            initDataLike(it)
        }
        viewModel.follow.observe(viewLifecycleOwner) {
            initDataFollow(it)
        }
        // On success the friend buttons switch to add-friend, and setMoreBtn(true) hides the
        // delete entry and its divider.
        viewModel.deleteFriend.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                setFriendBtn(false)
                setMoreBtn(true)
                showToast(R.string.home_page_friend_delete_success)
            } else {
                showToast(R.string.home_page_friend_delete_failed)
            }
        }
    }

    /**
     * A null detail is treated as a failed load: it shows the generic or the network error state,
     * depending on connectivity, and stops the pull-to-refresh spinner. Otherwise the loading
     * cover is hidden and the views are filled.
     */
    private fun initDataDetail(detail: CircleHomepageInfo?) {
        if (detail == null) {
            if (NetworkMonitor.isNetworkAvailable()) {
                binding.loadingStateView.showError()
            } else {
                binding.loadingStateView.showNetError()
            }
            binding.srlCommHomePage.isRefreshing = false
            return
        }
        binding.loadingStateView.hide()
        updateView(detail)
    }

    /**
     * A null pair or a false first value shows its second value as a toast, and that value may be
     * null. On success both like counters are re-read from the current detail rather than from the
     * pair.
     */
    private fun initDataLike(f: Pair<Boolean, String?>?) {
        if (f?.first != true) {
            showToastMessage(f?.second)
        } else {
            setTotalLikeView(viewModel.detail.value?.totalLikeCount ?: 0L)
            setHomepageLike(viewModel.detail.value?.likeSpaceCount ?: 0L)
        }
    }

    /**
     * Whatever the outcome, the follow buttons leave their loading state and are set from
     * detail.isLike. A failure shows the message as a toast; on success a FollowOperateResult for
     * this user is published under RESULT_FOLLOW_CHANGE.
     */
    private fun initDataFollow(f: Pair<Boolean, String?>?) {
        val success = f?.first == true
        val detail = viewModel.detail.value
        val isFollow = detail?.isLike ?: false
        if (!success) {
            showToastMessage(f?.second)
        } else {
            val bundle = Bundle()
            val followInfo = FollowOperateResult(
                args.uuidOther,
                UserFansResult.UserFansInfo(
                    uuid = args.uuidOther,
                    avatar = detail?.portraitZoom ?: detail?.portrait,
                    nickname = detail?.nickname
                ),
                isFollow
            )
            bundle.putParcelable(KEY_FOLLOW_BEAN, followInfo)
            setFragmentResult(RESULT_FOLLOW_CHANGE, bundle)
        }
        setFollowBtn(isFollow)
        val fansNumber = viewModel.detail.value?.fansCount ?: 0L
        // Formats the same way as setTotalLikeView: above 100000000 it divides by 10^8 with one
        // decimal and the 亿 suffix, and above 10000 it divides by 10^4 with 万. So 123456 shows
        // 12.3万, while exactly 10000 stays 10000. Unlike setDetailHeader, this does not use
        // FormatUtil.formatCount.
        binding.includeHeader.tvElementFollowerNum.text = when {
            fansNumber > 100000000 -> String.format("%.1f亿", fansNumber / 100000000f)
            fansNumber > 10000 -> String.format("%.1f万", fansNumber / 10000f)
            else -> "$fansNumber"
        }
    }

    private fun initLikeView() {
        // Seeds the particle layout's icon list from imgList; setLikeColor falls back to a single
        // default icon if this list is empty.
        binding.likeView.likeDrawables.addAll(imgList)
        binding.tvLikeCount.text = "0"
    }

    /**
     * The popup fills the screen, and tapping anywhere on its root closes it; each entry also
     * closes it after acting.
     */
    private fun initMorePopUp() {
        morePopUpWindow = DropDownPopup(
            popUpBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            isTouchable = true
            isOutsideTouchable = true
            isFocusable = true
            setClippingEnabled(false)
        }
        popUpBinding.root.setOnClickListener {
            morePopUpWindow.dismiss()
        }
        popUpBinding.tvHomePageMoreFriendReport.setOnClickListenerDefault {
            // Builds the report parameters from the viewed uuid and the signed-in uuid (empty when
            // not signed in), then opens the resulting url as a web page.
            val reportedUuid = args.uuidOther
            val reporterUuid = accountInteractor.userInfo.value?.uuid ?: ""
            val report = HashMap<String, String>()
            report["reportId"] = reportedUuid
            report["reporterId"] = reporterUuid
            report["reportType"] = "用户举报"
            report["type"] = "user"
            WebNavigator.openWebPage(
                WebNavigator.instance, this, null,
                gameCircleInteractor.buildReportUrl(report),
                false, null, null, false, false, null, 498
            )
            morePopUpWindow.dismiss()
        }
        // Asks for confirmation first; only the right button calls deleteFriend, whose outcome
        // arrives through the deleteFriend observer in initData.
        popUpBinding.tvHomePageMoreFriendDelete.setOnClickListenerDefault {
            SimpleDialogFragment.Builder(this)
                .apply {
                    setTitle(resources.getString(R.string.friend_delete_resure))
                    setContent(null, showContent = false)
                    setLeftBtn(resources.getString(R.string.dialog_cancel))
                    setRightBtn(resources.getString(R.string.dialog_confirm))
                    setBackPressedDismiss(true)
                    setClickOutsideDismiss(true)
                    setOnLeftClick { }
                    setOnRightClick { deleteFriend() }
                }
                .navigate2()
            morePopUpWindow.dismiss()
        }
    }

    /**
     * On the own page this hides the follow controls, the other-user buttons and the friend area,
     * and shows the own-page buttons; other users' pages get the reverse.
     */
    private fun initMyPage() {
        binding.includeBar.rlCommHomePageSlideFollow.isGone = isMyPage
        binding.includeHeader.llHomePageOtherPageButtons.isGone = isMyPage
        binding.includeHeader.llHomePageMyPageButtons.isVisible = isMyPage
        binding.includeHeader.rlCommHomePageTopFriend.isVisible = !isMyPage
    }

    private fun initTab() {
        binding.tabLayoutCommHomePage.addOnTabSelectedListener(tabCallback)
        binding.vpCommHomePage.registerOnPageChangeCallback(vpCallback)

        // Each entry is a factory, so a page fragment is built only when its factory is called;
        // every page receives the viewed uuid under "other_uuid".
        val pages = ArrayList<() -> Fragment>()
        pages.add {
            HomepageRecentPlayFragment().apply {
                arguments = Bundle().apply {
                    putString("other_uuid", args.uuidOther)
                }
            }
        }
        pages.add {
            HomepageArticleFragment().apply {
                arguments = Bundle().apply {
                    putString("other_uuid", args.uuidOther)
                }
            }
        }
        pages.add {
            HomepageCommentFragment().apply {
                arguments = Bundle().apply {
                    putString("other_uuid", args.uuidOther)
                }
            }
        }

        pagerAdapter = EditorsChoiceTabStateAdapter(
            pages,
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )

        binding.vpCommHomePage.adapter = pagerAdapter
        // Attaching the mediator builds the tabs from the adapter and gives each tab a custom view
        // through initTabLabel; it is detached in onDestroyView.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayoutCommHomePage,
            binding.vpCommHomePage
        ) { tab, position ->
            initTabLabel(tab, position)
        }.also {
            it.attach()
        }
    }

    private fun initTabLabel(tab: TabLayout.Tab, position: Int) {
        val tabBinding = ViewTabCircleBlockBinding.inflate(layoutInflater)
        // This text view is the one setTabSelectUI later looks up by id to restyle.
        tabBinding.tabTextView.text = getString(tabTitles[position])
        tab.customView = tabBinding.root
    }

    /**
     * Runs before initData registers observers, so the pager, popup and buttons already exist when
     * the first detail arrives.
     */
    private fun initView() {
        initMyPage()
        initTab()
        initAppBar()
        initClickEvent()
        initLikeView()
        initMorePopUp()
    }

    private fun likeUserSpace(detail: CircleHomepageInfo) {
        // 尚未点赞空间时才发起点赞
        if (!detail.ifLikeSpace) {
            viewModel.likeHomepage(args.uuidOther)
        }
    }

    /**
     * Called with the current follow state before the request. When following, the unfollow labels
     * are removed and the follow labels hidden; otherwise the two visibility types are swapped.
     * Both progress indicators then appear and share one rotation animation until unLoadingFollow
     * clears it.
     */
    private fun loadingFollow(isLoading: Boolean) {
        if (isLoading) {
            binding.includeHeader.tvCommHomePageTopUnfollow.isGone = true
            binding.includeBar.tvCommHomePageSlideUnfollow.isGone = true

            binding.includeHeader.tvCommHomePageTopFollow.isInvisible = true
            binding.includeBar.tvCommHomePageSlideFollow.isInvisible = true
        } else {
            binding.includeHeader.tvCommHomePageTopUnfollow.isInvisible = true
            binding.includeBar.tvCommHomePageSlideUnfollow.isInvisible = true

            binding.includeHeader.tvCommHomePageTopFollow.isGone = true
            binding.includeBar.tvCommHomePageSlideFollow.isGone = true
        }
        binding.includeBar.pbCommHomePageSlideFollow.isVisible = true
        binding.includeHeader.pbCommHomePageTopFollow.isVisible = true

        val rotate =
            AnimationUtils.loadAnimation(requireContext(), R.anim.community_anim_loding)
        val interpolator = LinearInterpolator()
        rotate.interpolator = interpolator
        binding.includeBar.pbCommHomePageSlideFollow.startAnimation(rotate)
        binding.includeHeader.pbCommHomePageTopFollow.startAnimation(rotate)
    }

    /**
     * Toggles the state: the request asks for the opposite of detail.isLike, which is false when
     * no detail has loaded, so the first tap follows. The tracked type is "2" for an unfollow and
     * "1" for a follow.
     */
    private fun onClickFollowBtn() {
        val isFollow = viewModel.detail.value?.isLike ?: false
        loadingFollow(isFollow)
        Pandora.track(EventNames.eventClickFollowButton)
            .apply { put("type", if (isFollow) "2" else "1") }
            .send()
        viewModel.follow(args.uuidOther, !isFollow)
    }

    /**
     * Cancels any running scale first, so a release always animates from 0.9 to 1.0 even if the
     * shrink had not finished. After the first call the two stored animators are retargeted with
     * new values; the cast holds because only ObjectAnimators are ever added.
     */
    private fun onLikeScaleAnimation(from: Float, to: Float) {
        likeAnimSet.cancel()
        val children = likeAnimSet.childAnimations
        if (children.isEmpty()) {
            val animX = ObjectAnimator.ofFloat(binding.rlImgLike, "scaleX", from, to)
            val animY = ObjectAnimator.ofFloat(binding.rlImgLike, "scaleY", from, to)
            likeAnimSet.playTogether(animX, animY)
        } else {
            children.forEach {
                it.setTarget(binding.rlImgLike)
                (it as ObjectAnimator).setFloatValues(from, to)
            }
        }
        likeAnimSet.start()
    }

    /**
     * Reloads the detail with false as the second argument (the first load passes true) and
     * refreshes the visible tab as well.
     */
    private fun refresh() {
        viewModel.getHomepageDetail(args.uuidOther, false)
        val fragment = getCurrentFragment()
        fragment?.onRefresh()
    }

    private fun setDetailHeader(detail: CircleHomepageInfo) {
        // The header counts use FormatUtil.formatCount, while the like total goes through
        // setTotalLikeView's own formatting.
        binding.includeHeader.tvElementFollowNum.text = FormatUtil.formatCount(detail.attentionCount)
        binding.includeHeader.tvElementFollowerNum.text = FormatUtil.formatCount(detail.fansCount)
        setTotalLikeView(detail.totalLikeCount)
        // 233号
        binding.includeHeader.tvHomePage233Id.text = detail.metaNumber
        // 个性签名
        val signature = if (detail.signature.isNullOrEmpty()) {
            getString(R.string.comm_home_page_signature_empty)
        } else {
            detail.signature.trim()
        }
        binding.includeHeader.tvUserSignHomePage.text = signature
        binding.includeHeader.tvUserNameHomePage.text = detail.nickname

        // Both the header avatar and the collapsed bar avatar load the low-resolution url, cropped
        // to a circle, with a default placeholder.
        Glide.with(this).load(detail.lowPortraitUrl)
            .circleCrop()
            .placeholder(R.drawable.icon_default_avatar)
            .into(binding.includeHeader.ivCommHomePageUserIcon)

        binding.includeBar.tvCommHomePageSlideName.text = detail.nickname
        Glide.with(this).load(detail.lowPortraitUrl)
            .circleCrop()
            .placeholder(R.drawable.icon_default_avatar)
            .into(binding.includeBar.ivCommHomePageSlideUser)
    }

    private fun setFollowBtn(isFollow: Boolean) {
        // Ends the loading state started by loadingFollow, so this method is the single exit for
        // success, failure and a fresh detail. Each pair of buttons shows the follow label with
        // bg_stroke_ff5000_20 when following, and the unfollow label with bg_ff5000_corner20
        // otherwise.
        unLoadingFollow()

        // 滑动栏关注按钮
        binding.includeBar.tvCommHomePageSlideFollow.isVisible = isFollow
        binding.includeBar.tvCommHomePageSlideUnfollow.isVisible = !isFollow
        binding.includeBar.rlCommHomePageSlideFollow.background = if (isFollow) {
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_stroke_ff5000_20)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_ff5000_corner20)
        }

        // 非滑动栏的关注
        binding.includeHeader.tvCommHomePageTopFollow.isVisible = isFollow
        binding.includeHeader.tvCommHomePageTopUnfollow.isVisible = !isFollow
        binding.includeHeader.rlCommHomePageTopFollow.background = if (isFollow) {
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_stroke_ff5000_20)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_ff5000_corner20)
        }
    }

    private fun setFriendBtn(isFriend: Boolean) {
        // On the own page both buttons stay hidden; on other pages exactly one shows, send message
        // for a friend and add friend for anyone else.
        binding.includeHeader.tvCommHomePageTopAddFriend.isVisible = !isFriend && !isMyPage
        binding.includeHeader.tvCommHomePageTopSendMessage.isVisible = isFriend && !isMyPage
    }

    private fun setHomepageLike(count: Long) {
        binding.tvLikeCount.text = count.toString()
    }

    /**
     * Called every 100 ms by the timer while the like button is held. Each call adds one ImageView
     * to the like layout and animates it along a Bezier path, then recolors the two like labels
     * with the color paired to the chosen icon.
     */
    fun setLikeColor() {
        // 生成一个点赞图标并沿随机曲线飘出, 同时切换点赞按钮底色
        binding.likeView.apply {
            if (likeDrawables == null || likeDrawables.size == 0) {
                val drawables = arrayListOf<Int>()
                likeDrawables = drawables
                drawables.add(R.drawable.default_favor)
            }
            val imageView = ImageView(context)
            // The same index selects the icon here and the background color from imgBg further
            // down.
            val index = abs(particleLayer.random.nextInt(likeDrawables.size))
            imageView.setImageResource(likeDrawables.get(index))
            val lottoLayer: ParticleLayer = particleLayer
            val params: RelativeLayout.LayoutParams = childLayoutParams
            addView(imageView, params)
            // The first ten calls each create and store a new evaluator under keys 1 to 10; later
            // calls reuse a random stored one. For example, nextInt() = -23 gives -23 % 10 = -3,
            // abs gives 3, plus 1 gives key 4.
            lottoLayer.curveCount++
            val evaluator =
                if (lottoLayer.curveCount <= 10) lottoLayer.BezierEvaluator(
                    lottoLayer.randomPoint(1),
                    lottoLayer.randomPoint(2)
                ).also {
                    lottoLayer.evaluators.put(
                        lottoLayer.curveCount, it
                    )
                } else lottoLayer.evaluators.get(abs(lottoLayer.random.nextInt() % 10) + 1)
            // This short set fades and scales the icon in over enterDuration, while the longer
            // inner animator moves it; RemoveViewListener is attached to the combined set with the
            // view and this layout.
            val set = AnimatorSet()
            set.interpolator = LinearInterpolator()
            val alpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.9f, 1.0f)
            val x = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.9f, 1.0f)
            val y = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.9f, 1.0f)
            set.playTogether(alpha, x, y)
            set.duration = lottoLayer.enterDuration
            // The path starts centered at the bottom of the layer and ends at the top edge,
            // shifted left or right of center by up to 99 px. For example, a width of 300 and a
            // picture width of 60 give a center of 120 and an end x between 21 and 219.
            val end = PointF(
                (lottoLayer.width - lottoLayer.pictureWidth) / 2f,
                (lottoLayer.height - lottoLayer.pictureHeight).toFloat()
            )
            val centerX = (lottoLayer.width - lottoLayer.pictureWidth) / 2
            val randomMargin =
                centerX + if (lottoLayer.random.nextBoolean()) lottoLayer.random.nextInt(100) else -lottoLayer.random.nextInt(
                    100
                )
            val inner =
                ValueAnimator.ofObject(evaluator, end, PointF(randomMargin.toFloat(), 0f))
            inner.addUpdateListener(lottoLayer.PositionUpdateListener(imageView))
            inner.interpolator = LinearInterpolator()
            inner.duration = lottoLayer.duration.toLong()
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(set, inner)
            animatorSet.addListener(lottoLayer.RemoveViewListener(imageView, this))
            animatorSet.start()

            val colorGradient = imgBg[index]
            // The cast requires both label backgrounds to be GradientDrawables; the color is set
            // on the existing drawable, which is then assigned back.
            val tvLikeTopDrawable = binding.tvLikeTop.background as GradientDrawable
            tvLikeTopDrawable.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    colorGradient
                )
            )
            binding.tvLikeTop.background = tvLikeTopDrawable

            val tvLikeCountDrawable = binding.tvLikeCount.background as GradientDrawable
            tvLikeCountDrawable.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    colorGradient
                )
            )
            binding.tvLikeCount.background = tvLikeCountDrawable
        }
    }

    private fun setMoreBtn(canDeleted: Boolean?) {
        // 更多按钮
        binding.includeBar.imgUserHomeReportClose.isVisible = !isMyPage
        binding.includeBar.imgUserHomeReportExpand.isVisible = !isMyPage
        popUpBinding.tvHomePageMoreFriendDelete.isVisible = canDeleted == false
        popUpBinding.tvHomePageMoreLine.isVisible = canDeleted == false
    }

    private fun setTabSelectUI(tab: TabLayout.Tab, isSelected: Boolean) {
        // Selected tabs get 18sp bold dark text and the others 14sp regular gray; a tab without
        // the custom text view is left alone.
        val tabView = tab.customView?.findViewById<TextView>(R.id.tabTextView) ?: return

        val textColor = ContextCompat.getColor(
            requireContext(),
            if (isSelected) {
                R.color.color_333333
            } else {
                R.color.gray_99
            }
        )
        tabView.textSize = if (isSelected) 18f else 14f
        tabView.setTextColor(textColor)
        tabView.typeface = if (isSelected) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }

    private fun setTagView(detail: CircleHomepageInfo) {
        binding.includeHeader.flLabelShowCommHomePage.apply {
            // Rebuilds the label row from scratch on each detail, so refreshes do not duplicate
            // chips. An official label in its own color comes first, then one chip per tag, and
            // every child gets the label background.
            removeAllViews()
            setBackgroundResource(R.drawable.bg_comm_home_page_label)
            if (detail.isOfficial) {
                context?.let {
                    val text = getString(R.string.community_official)
                    val color = ContextCompat.getColor(it, R.color.color_ff7210)
                    addView(createLabelView(text, color))
                }
            }
            val tags = detail.tagList
            for (tag in tags) {
                addView(createLabelView(tag))
            }
            children.forEach {
                it.setBackgroundResource(R.drawable.bg_comm_home_page_label)
            }
        }
    }

    private fun setTotalLikeView(count: Long) {
        // Above 100000000 this shows one decimal in units of 10^8 (150000000 gives 1.5亿), and
        // above 10000 one decimal in units of 10^4; 10000 and below show the raw number.
        binding.includeHeader.tvElementLikeNum.text = when {
            count > 100000000 -> String.format("%.1f亿", count / 100000000f) // 超过 1 亿的范围
            count > 10000 -> String.format("%.1f万", count / 10000f) // 超过 1 万的范围
            else -> "$count"
        }
    }

    private fun showMoreDialog(view: View) {
        // Positions the popup under the tapped more button, shifted left by 88 dp for
        // imgUserHomeReportClose or 83 dp otherwise, and shifted up by 12 dp.
        val xOff = when (view) {
            binding.includeBar.imgUserHomeReportClose -> {
                -CrashReporter.dpToPxInt(88)
            }
            else -> {
                -CrashReporter.dpToPxInt(83)
            }
        }
        val yOff = -CrashReporter.dpToPxInt(12)
        val morePopUpWindow = morePopUpWindow
        // On API 24 and above the popup is placed at absolute screen coordinates taken from the
        // anchor's position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // A full-screen height, or one at least as tall as the screen, is first cut to the
            // space below the anchor; for example, a 2400 px screen with an anchor top of 100 and
            // an anchor height of 120 gives 2180 px.
            if (morePopUpWindow.height == ViewGroup.LayoutParams.MATCH_PARENT
                || morePopUpWindow.contentView.context.resources.displayMetrics.heightPixels <= morePopUpWindow.height
            ) {
                morePopUpWindow.height =
                    morePopUpWindow.contentView.context.resources.displayMetrics.heightPixels - location[1] - view.height
            }
            morePopUpWindow.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                location[0] + xOff,
                location[1] + view.height + yOff
            )
            morePopUpWindow.update()
        } else {
            // Older versions use the plain drop-down placement with the same offsets.
            morePopUpWindow.showAsDropDown(view, xOff, yOff)
            morePopUpWindow.update()
        }
    }

    /**
     * First fade stage: only the llCommHomePageSlideBackBlack button is shown, at the given alpha,
     * and the slide bar is hidden.
     */
    private fun slideBarFirstState(alpha: Float) {
        binding.includeBar.llCommHomePageSlideBackBlack.isVisible = true
        binding.includeBar.rlCommHomePageSlide.isInvisible = true
        binding.includeBar.llCommHomePageSlideBackBlack.alpha = alpha
    }

    /**
     * Second fade stage: the slide bar replaces that button, and the bar and the top strip share
     * the given alpha.
     */
    private fun slideBarSecondState(alpha: Float) {
        binding.includeBar.rlCommHomePageSlide.isVisible = true
        binding.includeBar.llCommHomePageSlideBackBlack.isInvisible = true

        binding.includeBar.viewSlideTop.alpha = alpha
        binding.includeBar.rlCommHomePageSlide.alpha = alpha
    }

    private fun startTimer() {
        // Cancels any earlier timer, then fires at once and every 100 ms on the timer's own
        // non-daemon thread. Each tick runs setLikeColor directly when already on the main looper
        // and otherwise posts it through MainThreadPoster.handler.
        timer?.cancel()
        val newTimer = Timer("timer", false).also {
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    val task = Runnable { setLikeColor() }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.run()
                    } else {
                        MainThreadPoster.handler.post(task)
                    }
                }
            }, 0, 100)
        }
        timer = newTimer
    }

    private fun unLoadingFollow() {
        // Hides both progress indicators while keeping their space, and stops their rotation.
        binding.includeBar.pbCommHomePageSlideFollow.isInvisible = true
        binding.includeHeader.pbCommHomePageTopFollow.isInvisible = true
        binding.includeBar.pbCommHomePageSlideFollow.clearAnimation()
        binding.includeHeader.pbCommHomePageTopFollow.clearAnimation()
    }

    private fun updateView(detail: CircleHomepageInfo) {
        // Applies one detail to every section; the profile-checking note shows only on the own
        // page, and the refresh spinner is cleared here after a successful load.
        setHomepageLike(detail.likeSpaceCount)
        setDetailHeader(detail)
        setTagView(detail)
        setFollowBtn(detail.isLike)
        setFriendBtn(detail.bothFriend)
        setMoreBtn(detail.deleteOrNot)
        binding.includeHeader.tvMyHomePageProfileIsCheckingSign.isVisible =
            isMyPage && detail.isProfileChecking
        binding.srlCommHomePage.isRefreshing = false
    }

    override fun init() {
        // Tracks the visit with type "1" for the own page and "2" otherwise, then builds the views
        // before registering observers.
        Pandora.track(EventNames.eventHomePageVisit)
            .apply {
                put("type", if (isMyPage) "1" else "2")
                put("userid", args.uuidOther)
            }
            .send()
        initView()
        initData()
    }

    override fun loadFirstData() {
        // Shows the full loading state and requests the detail with true, while the refresh path
        // passes false; it also stores false under "key_user_center_first_open" in the community
        // store.
        gameCircleInteractor.check2FetchReportUrl()
        binding.loadingStateView.showLoading()
        viewModel.getHomepageDetail(args.uuidOther, true)
        metaKV.communityKv().prefs.putBoolean("key_user_center_first_open", false)
    }

    override fun onDestroyView() {
        // Tears down everything registered against the view before calling super: the pager
        // callback, the four fragment-result keys from initData, the app bar listener, the scale
        // animation and timer, the tab mediator, the adapter and the tab listeners.
        binding.vpCommHomePage.unregisterOnPageChangeCallback(vpCallback)
        clearFragmentResultListener("result_profile_changed")
        clearFragmentResultListener("RESULT_SYNC_FOLLOW_FANS_COUNT")
        clearFragmentResultListener(RESULT_FOLLOW_CHANGE)
        clearFragmentResultListener("result_article_detail")
        binding.aplCommHomePage.removeOnOffsetChangedListener(appBarOffsetListener)
        likeAnimSet.cancel()
        timer?.cancel()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.vpCommHomePage.adapter = null
        binding.tabLayoutCommHomePage.clearOnTabSelectedListeners()
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops the particle timer, so icons stop spawning when the page is paused while the
        // button is still held.
        timer?.cancel()
        super.onPause()
    }

    override fun getFragmentName(): String {
        return "游戏圈-个人主页"
    }

    companion object {
        /**
         * Bundle key for the FollowOperateResult that is sent and read under RESULT_FOLLOW_CHANGE.
         */
        const val KEY_FOLLOW_BEAN = "KEY_FOLLOW_BEAN"
        const val RESULT_FOLLOW_CHANGE = "RESULT_FOLLOW_CHANGE"
        // 点赞动效静默时图片缩放比例
        private val SCALE_DEFAULT = 1.0f
        // 点赞动效按下时图片缩放比例
        private val SCALE_SMALL = 0.9f
    }
}
