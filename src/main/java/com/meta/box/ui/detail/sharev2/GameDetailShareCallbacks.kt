package com.meta.box.ui.detail.sharev2

import androidx.fragment.app.Fragment
import app.ui.click2.ShareAnalytics
import com.ly123.tes.mgs.quavonia.ISendTextMessageListener
import com.ly123.tes.mgs.quavonia.model.Message
import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.ShareResult

/** The share dialog's answer to a share made on another screen: shared ([shared] true) or cancelled. */
private fun GameDetailShareDialogV2.notifyShared(platformInfo: SharePlatformInfo, shareInfo: GameDetailShareInfo, shared: Boolean) {
    vm.resetPendingShareResultPlatformAndNotify(
        if (shared) ShareResult.Success(platformInfo.platform, shareInfo) else ShareResult.Canceled(platformInfo.platform, shareInfo)
    )
}

/** A post to a game circle was opened (true) or not (false). */
class GameDetailShareCircleCallback(
    private val platformInfo: SharePlatformInfo,
    private val shareInfo: GameDetailShareInfo,
    private val dialog: GameDetailShareDialogV2,
) : (Boolean) -> Unit {
    override fun invoke(shared: Boolean) = dialog.notifyShared(platformInfo, shareInfo, shared)
}

/** The long picture was shared (true) or its screen closed without sharing (false). */
class GameDetailShareSuccessCallback(
    private val fragment: Fragment,
    private val platformInfo: SharePlatformInfo,
    private val shareInfo: GameDetailShareInfo,
) : (Boolean) -> Unit {
    override fun invoke(shared: Boolean) = (fragment as GameDetailShareDialogV2).notifyShared(platformInfo, shareInfo, shared)
}

/** The game card sent in a private chat to the friend [targetChatId] (shown as targetName): sent or failed, tracked with the friend. */
class GameDetailShareMessageListener(
    private val platformInfo: SharePlatformInfo,
    private val shareInfo: GameDetailShareInfo,
    private val dialog: GameDetailShareDialogV2,
    private val targetChatId: String,
    targetName: String?,
) : ISendTextMessageListener {
    override fun onSuccess(imMessage: Message?) = report(ShareResult.Success(platformInfo.platform, shareInfo))

    override fun onError(imMessage: Message?, errorCode: Int, desc: String?) =
        report(ShareResult.Failed(platformInfo.platform, shareInfo, desc ?: errorCode.toString()))

    private fun report(result: ShareResult) {
        ShareAnalytics.trackFriendShare(shareInfo.gameInfo.id, result, shareInfo.shareId, targetChatId)
        dialog.vm.resetPendingShareResultPlatformAndNotify(result)
    }
}
