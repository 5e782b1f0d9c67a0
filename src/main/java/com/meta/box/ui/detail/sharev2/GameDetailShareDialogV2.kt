/*
 * A share dialog that shows a grid of share platforms and, when the game-circle toggle is on, a
 * horizontal row of game circles. A click on either list first checks the network, then asks the
 * view model to pre-check and fetch share info. The checked result comes back through
 * shareInfoCheckedCallback and is routed by platform type: friend chat, long-image dialog, circle
 * post publishing, or the view model's own shareV2. Any result on shareResultCallback closes the
 * dialog. The toggle is read once per instance and gates both the circle list setup in init and
 * its fetch in loadFirstData.
 */
package com.meta.box.ui.detail.sharev2

import app.gamedetail.DetailItemClickListener
import app.ui.click2.ShareAnalytics
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ly123.tes.mgs.quavonia.QuavoNia as GameCardSender
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.SharePlatformType
import com.meta.box.data.model.game.share.ShareResult
import com.meta.box.databinding.DialogGameDetailShareV2Binding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.ui.detail.share.GameDetailShareViewModel
import com.meta.box.ui.view.richeditor.model.GameBean
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.community.nav.CommunityNavigator
import app.community.nav.LongBitmapResultListener
import app.community.nav.ShareCircleSearchResultListener
import app.community.nav.ShareMetaFriendResultListener
import app.ui.handlers.dp
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.util2.NetworkMonitor
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.Pandora
import app.ui.handlers.setVisibleAnimatedDefault

class GameDetailShareDialogV2 : BaseDialogFragment() {

    internal val vm: GameDetailShareViewModel by viewModel()

    override val binding: DialogGameDetailShareV2Binding by LifecycleViewBindingProperty {
        DialogGameDetailShareV2Binding.inflate(viewBindingLayoutInflater())
    }

    private val args: GameDetailShareDialogV2Args by navArgs()

    /**
     * Read once when the fragment is constructed, so a toggle change later does not affect this
     * dialog; init and loadFirstData both check this same value so the circle observer and fetch
     * stay in step.
     */
    private var canShareGameCircleToggle = PandoraToggle.isOpenGameCircle()

    override fun init() {
        // 分享平台
        binding.rvSharePlatformList.setPadding(space, 0, space, 0)
        binding.rvSharePlatformList.addItemDecoration(itemDecoration)
        // Six columns, so a seventh platform wraps onto a second row.
        binding.rvSharePlatformList.layoutManager =
            GridLayoutManager(requireContext(), SPAN_COUNT_PLATFORM)
        val platformAdapter = SharePlatformListAdapterV2()
        binding.rvSharePlatformList.adapter = platformAdapter

        vm.sharePlatformsLiveData.observe(viewLifecycleOwner) { list ->
            onPlatformsLoaded(platformAdapter, list)
        }

        platformAdapter.setOnItemClickListener(DetailItemClickListener(this, platformAdapter, 1))

        // 游戏圈
        if (canShareGameCircleToggle) {
            binding.rvShareGameCircleList.setPadding(space, 0, space, 0)
            binding.rvShareGameCircleList.addItemDecoration(itemDecoration)
            binding.rvShareGameCircleList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val gameCirclesAdapter = SharePlatformListAdapterV2()
            binding.rvShareGameCircleList.adapter = gameCirclesAdapter

            vm.shareGameCirclesLiveData.observe(viewLifecycleOwner) { list ->
                onGameCirclesLoaded(gameCirclesAdapter, list)
            }

            // Circle clicks pass true as the extra argument to preCheckAndFetchShareInfo, while
            // platform clicks in onPlatformItemClick rely on its default; both stop with a toast
            // when offline.
            gameCirclesAdapter.setOnItemClickListener { _, _, position ->
                if (!NetworkMonitor.isNetworkAvailable()) {
                    toast(R.string.net_unavailable)
                    return@setOnItemClickListener
                }
                val item = gameCirclesAdapter.getItem(position)
                vm.preCheckAndFetchShareInfo(requireContext(), args.gameId, item, true)
            }
        }

        // Registered regardless of the toggle because platform and circle clicks both report
        // through the same view model callbacks.
        initCommonObservers()

        binding.ivCancel.setOnClickListener { onCloseClick(it) }
    }

    override fun loadFirstData() {
        vm.fetchSharePlatformsV2()

        if (canShareGameCircleToggle) {
            vm.fetchShareGameCirclesV2()
        }
    }

    private fun onPlatformsLoaded(
        platformAdapter: SharePlatformListAdapterV2,
        list: List<SharePlatformInfo>?,
    ) {
        // A null list becomes an empty list, which clears the grid; toMutableList copies, so the
        // adapter does not hold the caller's list.
        platformAdapter.setNewInstance(list?.toMutableList() ?: mutableListOf())
    }

    fun onPlatformItemClick(
        platformAdapter: SharePlatformListAdapterV2,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Checked before any request, so offline clicks never reach the view model.
        if (!NetworkMonitor.isNetworkAvailable()) {
            toast(R.string.net_unavailable)
            return
        }
        val item = platformAdapter.getItem(position)
        vm.preCheckAndFetchShareInfo(requireContext(), args.gameId, item)
    }

    private fun onGameCirclesLoaded(
        gameCirclesAdapter: SharePlatformListAdapterV2,
        list: List<SharePlatformInfo>?,
    ) {
        val platforms = list?.toMutableList() ?: mutableListOf()
        // An empty or null list returns before the visibility calls, so the circle title, list and
        // divider only change visibility once a non-empty list arrives.
        if (platforms.isEmpty()) return
        // The toggle is always true here, since this observer is only registered when it is on.
        binding.tvCircleTitle.setVisibleAnimatedDefault(canShareGameCircleToggle)
        binding.rvShareGameCircleList.setVisibleAnimatedDefault(canShareGameCircleToggle)
        binding.hLine.setVisibleAnimatedDefault(canShareGameCircleToggle)

        gameCirclesAdapter.setNewInstance(platforms)

    }

    private fun onCloseClick(view: View) {
        // Result code 2 with a close reason is sent under the share-result event before
        // dismissing.
        val params = mapOf(
            "gameid" to args.gameId,
            "result" to 2,
            "reason" to "用户关闭")
        timber.log.Timber.tag("Detail-Share-Analytics").d("关闭按钮点击 $params")
        val builder = Pandora.track(EventNames.eventShareResult)
        builder.putParams(params)
        builder.send()
        dismissAllowingStateLoss()
    }

    private fun initCommonObservers() {
        vm.shareInfoCheckedCallback.observe(viewLifecycleOwner) { result ->
            // 分享平台点击埋点
            trackSharePlatformClickEvent(result)

            timber.log.Timber.tag("GameDetailShare")
                .d(
                    "initPlatformsObservers \n${result.data?.first} \n${result.data?.second}"
                )

            // Click tracking has already run above, so failed checks are tracked too; a failure
            // shows the result message and dispatches nothing.
            if (!result.isSuccess) {
                this.toast(result.message)
                return@observe
            }

            // With no share info the dialog stays open and nothing is shared.
            result.data?.let { pair ->
                if (pair.second == null) {
                    return@let
                }

                when (pair.first.platform) {
                    SharePlatformType.MetaFriends -> {
                        shareToMetaFriends(pair.first, pair.second!!)
                    }
                    SharePlatformType.LongBitmap -> {
                        navigateToLongBitmapDialog(pair.first, pair.second!!)
                    }
                    SharePlatformType.GameCircle -> {
                        shareToGameCircle(pair.first, pair.second!!, callback = GameDetailShareCircleCallback(pair.first, pair.second!!, this))
                    }
                    else -> {
                        // Every other platform type goes to shareV2, whose outcome returns through
                        // shareResultCallback below.
                        vm.shareV2(requireActivity(), pair.first, pair.second!!)
                    }
                }
            }
        }

        // Every share result, whether success or not, closes the dialog; only a successful Link
        // copy shows the copied toast first.
        vm.shareResultCallback.observe(viewLifecycleOwner) { result ->
            timber.log.Timber.tag("GameDetailShare")
                .d("shareResultCallback platform:${result.platform.platformName} result:${result::class.java.simpleName}")
            //复制外链 直接就成功了 走个toast
            if (result is ShareResult.Success && result.platform == SharePlatformType.Link) {
                toast(R.string.share_link_is_copied)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun shareToGameCircle(
        platformInfo: SharePlatformInfo,
        shareInfo: GameDetailShareInfo,
        callback: (Boolean) -> Unit
    ) {
        val gameInfo = shareInfo.gameInfo
        // The download count is turned into a string here, whereas the friend game card below
        // passes it unconverted.
        val gameBean = GameBean(
            gameInfo.id.toString(),
            gameInfo.displayName,
            gameInfo.fileSize,
            gameInfo.appDownCount.toString(),
            gameInfo.iconUrl,
            gameInfo.description
        )
        val circle = platformInfo.circleInfo
        // The "more" entry is recognised by its title resource, not by its platform type; it opens
        // a circle search screen and waits for the picked circle.
        if (platformInfo.titleRes == R.string.game_detail_share_more) {
            // 分享到更多社区
            setFragmentResultListener(
                "game_detail_share_circle_search",
                ShareCircleSearchResultListener { circleId, circleName ->
                    if (!TextUtils.isEmpty(circleId) && !TextUtils.isEmpty(circleName)) {
                        CommunityNavigator.`navigateToPublishPostWithRuleCheck$default`(CommunityNavigator.INSTANCE, this, args.gameId, circleId!!, circleName, null, null, null, null, gameBean, 0)
                        callback(true)
                    } else {
                        callback(false)
                    }
                } as (String, android.os.Bundle) -> Unit
            )
            findNavController().navigate(R.id.game_detail_share_circle_search)
        } else {
            // A directly listed circle needs circleInfo present with a non-empty id and name, or
            // the callback gets false.
            if (circle != null && !TextUtils.isEmpty(circle.circleId) && !TextUtils.isEmpty(circle.name)) {
                CommunityNavigator.`navigateToPublishPostWithRuleCheck$default`(CommunityNavigator.INSTANCE, this, args.gameId, circle.circleId!!, circle.name, null, null, null, null, gameBean, 0)
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    private fun shareToMetaFriends(
        platformInfo: SharePlatformInfo,
        shareInfo: GameDetailShareInfo
    ) {
        // An empty chat id or remark name coming back from the friend picker is treated as a
        // cancel.
        setFragmentResultListener(
            "game_detail_share_meta_friends",
            ShareMetaFriendResultListener { chatId, remarkName ->
                if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(remarkName)) {
                    val gameInfo = shareInfo.gameInfo
                    // Sends the game card into a private conversation; the listener receives the
                    // target chat id and name along with the share data.
                    GameCardSender.sendGameCardMessage(
                        chatId!!,
                        Conversation.ConversationType.PRIVATE,
                        GameCardMessage.GameCardInfo(
                            gameInfo.id.toString(),
                            gameInfo.displayName,
                            gameInfo.fileSize,
                            gameInfo.appDownCount,
                            gameInfo.iconUrl
                        ),
                        GameDetailShareMessageListener(
                            platformInfo = platformInfo,
                            shareInfo = shareInfo,
                            dialog = this,
                            targetChatId = chatId,
                            targetName = remarkName
                        )
                    )
                } else {
                    timber.log.Timber.tag("GameDetailShare").d("shareToMetaFriends onCancel")
                    // On cancel a Canceled result is tracked with an empty last argument, then
                    // handed to the view model to reset its pending platform and notify.
                    ShareResult.Canceled(platformInfo.platform, shareInfo).let {
                        ShareAnalytics.trackFriendShare(it.shareInfo.gameInfo.id, it, it.shareInfo.shareId, "")
                        vm.resetPendingShareResultPlatformAndNotify(it)
                    }
                }
            } as (String, android.os.Bundle) -> Unit

        )
        findNavController().navigate(R.id.game_detail_share_meta_friends)
    }

    private fun navigateToLongBitmapDialog(
        platformInfo: SharePlatformInfo,
        shareInfo: GameDetailShareInfo
    ) {
        // The long-image screen's result is wrapped around a success callback that holds this
        // dialog and the share data.
        setFragmentResultListener(
            "game_detail_share_long_bitmap",
            LongBitmapResultListener(
                GameDetailShareSuccessCallback(
                    fragment = this,
                    platformInfo = platformInfo,
                    shareInfo = shareInfo
                )
            ) as (String, android.os.Bundle) -> Unit
        )

        // The bitmap dialog receives the game id and the full share info as navigation arguments.
        findNavController().navigate(
            R.id.game_detail_share_bitmap,
            GameDetailShareBitmapDialogArgs(
                shareInfo.gameInfo.id,
                shareInfo
            ).toBundle(),
        )
    }

    /**
     * Nothing is tracked when the result carries no data.
     */
    private fun trackSharePlatformClickEvent(result: DataResult<Pair<SharePlatformInfo, GameDetailShareInfo?>>) {
        result.data?.let { pair ->
            ShareAnalytics.trackPlatformClick(args.gameId, pair.first.platform.platformCode, result)
        }
    }

    companion object {
        private const val TAG = "GameDetailShare"
        private const val SPAN_COUNT_PLATFORM = 6

        /**
         * Converted once when the companion object is initialised and reused for both padding and
         * decoration offsets.
         */
        private val space = 8f.dp

        /**
         * One shared decoration instance serves both lists; it adds space on the left and right of
         * every item and nothing above or below.
         */
        private val itemDecoration = object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = space
                outRect.right = space
            }
        }
    }
}
