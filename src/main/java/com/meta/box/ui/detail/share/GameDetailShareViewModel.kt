/*
 * Drives the game-detail share sheet: it builds the lists of share targets, checks that the target
 * app is installed, fetches share info from the server, then runs the share and reports an
 * outcome. Every outcome goes through notifyShareResult, which sends an analytics event and
 * notifies shareResultCallback listeners. pendingShareResultPlatform holds the platform and info
 * between a share call and an OauthCallback from the LoginCallbackHolder, which is registered in
 * init and removed in onCleared. WeChat, Moments, link copy and the system chooser report success
 * right after the call, while QQ and QZone wait for that callback. The expected order is a
 * platform fetch, then preCheckAndFetchShareInfo, then share or shareV2 with the info delivered
 * through shareInfoCheckedCallback.
 */
package com.meta.box.ui.detail.share

import app.analytics.Pandora
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.auth.OauthResponse
import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.SharePlatformType
import com.meta.box.data.model.game.share.ShareResult
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchViewModel
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatch
import com.meta.box.util.extension.dispatchOnMainThread
import app.analytics2.EventNames
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oauth.LoginCallbackHolder
import oauth.OauthCallback
import share3.ShareUtil
import timber.log.Timber

/**
 * metaRepository supplies share info and the circle list. For the ViewModel's whole lifetime,
 * oauthManager's callback list holds thirdPlatformShareCallback.
 */
class GameDetailShareViewModel(
    val metaRepository: MetaApiService,
    private val oauthManager: LoginCallbackHolder,
) : ViewModel() {

    /**
     * GAME_CIRCLES_MAX_SIZE caps how many circles fetchShareGameCirclesV2 turns into entries, not
     * how many it stores for search.
     */
    companion object {

        // 游戏圈列表展示的最大内容
        private const val GAME_CIRCLES_MAX_SIZE = 20

    }

    ////////////////////////
    // 监听第三方授权，获取分享结果进行透出
    ////////////////////////
    private var pendingShareResultPlatform: Pair<SharePlatformInfo, GameDetailShareInfo>? = null
    /**
     * Each method turns the pending pair into the matching ShareResult variant. When nothing is
     * pending, run on null does nothing, so callbacks arriving outside a share are dropped.
     */
    private val thirdPlatformShareCallback = object : OauthCallback {
        override fun onCancel() {
            pendingShareResultPlatform?.run {
                resetPendingShareResultPlatformAndNotify(
                    ShareResult.Canceled(first.platform, second)
                )
            }
        }

        // A null message is reported as "Unknown", so the Failed result always carries text.
        override fun onFailed(message: String?) {
            pendingShareResultPlatform?.run {
                resetPendingShareResultPlatformAndNotify(
                    ShareResult.Failed(first.platform, second, message ?: "Unknown")
                )
            }
        }

        override fun onComplete(value: OauthResponse) {
            pendingShareResultPlatform?.run {
                resetPendingShareResultPlatformAndNotify(
                    ShareResult.Success(first.platform, second)
                )
            }
        }
    }

    /**
     * The pending pair is cleared before notifying, so a later callback from the holder cannot
     * report the same share a second time.
     */
    fun resetPendingShareResultPlatformAndNotify(result: ShareResult) {
        pendingShareResultPlatform = null
        notifyShareResult(result)
    }

    private fun notifyShareResult(resutl: ShareResult) {
        // result is 1 only for Success and 2 for any other variant. reason is the message of
        // Canceled or Failed, else "success". For example, Failed with a null message gives result
        // 2 and reason "Unknown".
        val info = buildMap<String, Any> {
            put("gameid", resutl.shareInfo.gameInfo.id)
            put("type", resutl.platform.platformCode)
            put("shareid", resutl.shareInfo.shareId)
            put("shareid2", resutl.shareInfo.shareId)
            put("result", if (resutl is ShareResult.Success) 1 else 2)
            put(
                "reason", when (resutl) {
                    is ShareResult.Canceled -> resutl.message
                    is ShareResult.Failed -> resutl.message
                    else -> "success"
                }
            )
        }
        Timber.tag("Detail-Share-Analytics").d("分享结果回调 $info")
        Pandora.track(EventNames.eventShareResult).putParams(info).send()
        // Listeners registered on shareResultCallback receive the same ShareResult object that was
        // tracked above.
        shareResultCallback.dispatchOnMainThread {
            invoke(resutl)
        }
    }

    /**
     * Both fetchSharePlatforms and fetchSharePlatformsV2 write this list, and whichever ran last
     * decides what observers see.
     */
    private val _sharePlatformsLiveData = MutableLiveData<List<SharePlatformInfo>>()
    val sharePlatformsLiveData: LiveData<List<SharePlatformInfo>> = _sharePlatformsLiveData

    /**
     * The pair's second element is null when the install check fails, so the receiver still learns
     * which platform was refused.
     */
    val shareInfoCheckedCallback =
        LifecycleCallback<(DataResult<Pair<SharePlatformInfo, GameDetailShareInfo?>>) -> Unit>()

    val shareResultCallback =
        LifecycleCallback<(ShareResult) -> Unit>()

    /**
     * This registration must stay paired with the removal in onCleared. Otherwise the holder keeps
     * calling into a cleared ViewModel and keeps it reachable.
     */
    init {
        oauthManager.getCallbacks().add(thirdPlatformShareCallback)
    }

    override fun onCleared() {
        oauthManager.getCallbacks().remove(thirdPlatformShareCallback)
        super.onCleared()
    }

    /**
     * 分享前检查并获取分享信息
     */
    fun preCheckAndFetchShareInfo(
        context: Context,
        gameId: Long,
        platform: SharePlatformInfo,
        ignoreAppInstallCheck: Boolean = false,
    ): Job {
        // The work runs in viewModelScope, so clearing the ViewModel cancels it, and the returned
        // Job lets the caller cancel a check that has been superseded.
        return viewModelScope.launch {
            // 是否安装对应应用
            val isPlatformAppInstalled = ignoreAppInstallCheck || isPlatformAppInstalled(context, platform)
            if (!isPlatformAppInstalled) {
                shareInfoCheckedCallback.dispatch {
                    invoke(
                        DataResult.error(
                            context.getString(R.string.application_is_not_installed),
                            platform to null
                        )
                    )
                }
                return@launch
            }

            // The server is queried with the platform's platformName, not its platformCode, which
            // is the value analytics uses.
            val type = platform.platform.platformName
            val result = metaRepository.getGameShareInfo(gameId, type)
            // This branch gives three outcomes. Success with data yields the platform-and-info
            // pair. Success with null data yields server_response_err. A failed request passes the
            // repository's message through.
            shareInfoCheckedCallback.dispatch {
                invoke(
                    if (result.isSuccess) {
                        if (result.data != null) {
                            DataResult.success(platform to result.data)
                        } else {
                            DataResult.error(context.getString(R.string.server_response_err))
                        }
                    } else {
                        DataResult.error(result.message)
                    }
                )
            }
        }
    }

    val shareGameCirclesLiveData: LiveData<List<SharePlatformInfo>>
        get() = _shareGameCirclesLiveData
    private val _shareGameCirclesLiveData = MutableLiveData<List<SharePlatformInfo>>()

    /**
     * The result is at most 20 circle entries followed by one "more" entry. For example, 35
     * circles yield 21 entries. A failed or empty response yields only the "more" entry.
     */
    fun fetchShareGameCirclesV2(): Job {
        return viewModelScope.launch {
            val result = metaRepository.getShareCircles()
            val list = ArrayList<SharePlatformInfo>()
            val circles = result.data
            if (result.isSuccess && !circles.isNullOrEmpty()) {
                val size = Math.min(circles.size, GAME_CIRCLES_MAX_SIZE)
                for (i in 0 until size) {
                    // Circle entries pass 0 for both resource ids and carry the circle object as
                    // the fourth argument.
                    list.add(
                        SharePlatformInfo(
                            SharePlatformType.GameCircle,
                            0,
                            0,
                            circles[i]
                        )
                    )
                }
                // The full, untruncated circle list is stored in the search ViewModel's shared
                // companion field, so it outlives this ViewModel.
                GameDetailShareCircleSearchViewModel.circleSearchDefList = circles
            }
            list.add(
                SharePlatformInfo(
                    SharePlatformType.GameCircle,
                    R.drawable.icon_game_detail_share_more,
                    R.string.game_detail_share_more
                )
            )
            // viewModelScope runs on the main thread, so setting value directly here meets
            // LiveData's main-thread rule.
            _shareGameCirclesLiveData.value = list
        }
    }

    /**
     * This builds a fixed five-entry list in display order. LiveData.setValue is called
     * synchronously, so callers must be on the main thread.
     */
    fun fetchSharePlatforms() {
        val list = ArrayList<SharePlatformInfo>()
        list.add(
            SharePlatformInfo(
                SharePlatformType.WeChat,
                R.drawable.icon_game_detail_share_wechat,
                R.string.game_detail_share_wechat
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.WeChatMoment,
                R.drawable.icon_game_detail_share_wechat_moment,
                R.string.game_detail_share_wechat_moment
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.QQ,
                R.drawable.icon_game_detail_share_qq,
                R.string.game_detail_share_qq
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.QZone,
                R.drawable.icon_game_detail_share_qzone,
                R.string.game_detail_share_qq_zone
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.Link,
                R.drawable.icon_game_detail_share_link,
                R.string.game_detail_share_link
            )
        )
        _sharePlatformsLiveData.value = list
    }

    /**
     * This builds seven entries, or eight with MetaFriends first. More is handled by shareV2
     * itself, Link is handled by delegation to share(), and LongBitmap is handled by neither.
     */
    fun fetchSharePlatformsV2() {
        val list = ArrayList<SharePlatformInfo>()
        if (PandoraToggle.friendImToggle && PandoraToggle.friendBottomTabToggle) { // 分享到meta好友仅在IM开关与好友底部tab开关都开启的情况下展示
            list.add(
                SharePlatformInfo(
                    SharePlatformType.MetaFriends,
                    R.drawable.icon_game_detail_share_metafriends,
                    R.string.game_detail_share_metafriends
                )
            )
        }
        list.add(
            SharePlatformInfo(
                SharePlatformType.WeChat,
                R.drawable.icon_game_detail_share_wechat,
                R.string.game_detail_share_wechat
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.WeChatMoment,
                R.drawable.icon_game_detail_share_wechat_moment,
                R.string.game_detail_share_wechat_moment
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.QQ,
                R.drawable.icon_game_detail_share_qq,
                R.string.game_detail_share_qq
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.QZone,
                R.drawable.icon_game_detail_share_qzone,
                R.string.game_detail_share_qq_zone
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.More,
                R.drawable.icon_game_detail_share_more,
                R.string.game_detail_share_more
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.LongBitmap,
                R.drawable.icon_game_detail_share_bitmap,
                R.string.game_detail_share_longbitmap
            )
        )
        list.add(
            SharePlatformInfo(
                SharePlatformType.Link,
                R.drawable.icon_game_detail_share_link,
                R.string.game_detail_share_link
            )
        )
        _sharePlatformsLiveData.value = list
    }

    /**
     * 判断平台对应app是否安装
     */
    fun isPlatformAppInstalled(context: Context, platform: SharePlatformInfo): Boolean {
        // WeChat and Moments share one package check, and QQ and QZone share another. Every other
        // type counts as installed.
        return when (platform.platform) {
            SharePlatformType.WeChat, SharePlatformType.WeChatMoment -> {
                // getPackageInfo throws NameNotFoundException for a missing package. Catching it
                // and mapping it to null turns "not installed" into false instead of a crash.
                val packageInfo = try {
                    context.packageManager.getPackageInfo("com.tencent.mm", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                packageInfo != null
            }

            SharePlatformType.QQ, SharePlatformType.QZone -> {
                val packageInfo = try {
                    context.packageManager.getPackageInfo("com.tencent.mobileqq", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                packageInfo != null
            }

            else -> true
        }
    }

    /**
     * 分享
     */
    fun share(activity: Activity, platform: SharePlatformInfo, shareInfo: GameDetailShareInfo) {
        // A missing name or description falls back to the app name, and a missing icon becomes an
        // empty image URL.
        val title = shareInfo.gameInfo.displayName
            ?: activity.getString(R.string.app_name)
        val description = shareInfo.gameInfo.description
            ?: activity.getString(R.string.app_name)
        val jumpUrl = shareInfo.jumpUrl
        val imageUrl = shareInfo.gameInfo.iconUrl ?: ""
        // The pair is set before dispatching so that QQ and QZone callbacks can find it. The
        // branches that report immediately clear it again straight away.
        pendingShareResultPlatform = platform to shareInfo
        when (platform.platform) {
            SharePlatformType.WeChat -> {
                // Success is reported as soon as this call returns, whatever the user then does
                // inside WeChat.
                ShareUtil.shareWechatFriend(
                    activity,
                    title,
                    description,
                    imageUrl,
                    jumpUrl
                )
                // 直接按分享成功处理
                resetPendingShareResultPlatformAndNotify(
                    ShareResult.Success(platform.platform, shareInfo)
                )
            }

            SharePlatformType.WeChatMoment -> {
                ShareUtil.shareWechatMoments(
                    activity,
                    title,
                    description,
                    imageUrl,
                    jumpUrl,
                )
                // 直接按分享成功处理
                resetPendingShareResultPlatformAndNotify(
                    ShareResult.Success(platform.platform, shareInfo)
                )
            }

            // No result is reported here. The outcome arrives later through
            // thirdPlatformShareCallback, which reads the pair set above.
            SharePlatformType.QQ -> {
                ShareUtil.shareQqFriend(
                    activity,
                    title,
                    description,
                    imageUrl,
                    jumpUrl
                )
            }

            SharePlatformType.QZone -> {
                ShareUtil.shareQqZone(
                    activity,
                    title,
                    description,
                    imageUrl,
                    jumpUrl,
                    null as String?
                )
            }

            SharePlatformType.Link -> {
                // Only jumpUrl is copied, as plain text with an empty label. Title and description
                // are not included.
                val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = android.content.ClipData.newPlainText("", jumpUrl)
                clipboardManager.setPrimaryClip(clipData)
                // 复制后直接按分享成功处理
                resetPendingShareResultPlatformAndNotify(
                    ShareResult.Success(platform.platform, shareInfo)
                )
            }

            else -> {}
        }
    }

    /**
     * 分享
     */
    fun shareV2(activity: Activity, platform: SharePlatformInfo, shareInfo: GameDetailShareInfo) {
        val title = shareInfo.gameInfo.displayName
            ?: activity.getString(R.string.app_name)
        val description = shareInfo.gameInfo.description
            ?: activity.getString(R.string.app_name)
        val jumpUrl = shareInfo.jumpUrl
        val imageUrl = shareInfo.gameInfo.iconUrl ?: ""
        when (platform.platform) {
            // These types return without reporting a result and without touching
            // pendingShareResultPlatform.
            SharePlatformType.MetaFriends, SharePlatformType.LongBitmap, SharePlatformType.GameCircle -> {
                // 这些平台不在此处分享
            }

            SharePlatformType.More -> {
                // For title A, description B and link U, the text becomes "A\nB\n点击链接查看：\nU".
                val sb = title +
                        "\n" +
                        description +
                        "\n点击链接查看：\n" +
                        shareInfo.jumpUrl
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, sb)
                    type = "text/plain"
                }

                // The chooser title uses the raw displayName, not the app-name fallback used for
                // the shared text.
                val shareIntent = Intent.createChooser(sendIntent, shareInfo.gameInfo.displayName)
                activity.startActivity(shareIntent)

                // 直接按分享成功处理
                resetPendingShareResultPlatformAndNotify(
                    ShareResult.Success(platform.platform, shareInfo)
                )
                
            }

            else -> {
                // Delegating sends these types through share(), which recomputes the fallbacks and
                // sets the pending pair for QQ and QZone callbacks.
                share(activity, platform, shareInfo)
            }
        }
    }
}
