package com.meta.box.ui.detail.welfare.dialog

import android.content.ClipboardManager
import android.content.Context
import apiserver.AppServices
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.ActStatus
import com.meta.box.data.model.welfare.AwardInfo
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.party.R
import com.meta.box.ui.detail.openGameDetail
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J30 welfare dialogs, opened from the classic detail page's welfare list (its action callback):
 * a taken gift code shows in the enter-game dialog, already copied; an open one, claimed by a signed-in
 * user for a game not installed, first offers the game's download; claimed without a registered
 * account, it asks to complete one and opens the login page.
 */
@RunWith(RobolectricTestRunner::class)
class GameWelfareDialogsTest {
    @get:Rule
    val api = AppServices.Server()

    private fun cdKey(status: Int) = WelfareInfo(
        actDesc = null, actType = "cdkey", activityId = "w30", activityStatus = status, gameId = 30, icon = null, jumpUrl = null,
        name = "新手礼包", goodsValue = "CODE-30",
        awardList = listOf(AwardInfo(brieflyDescOne = null, brieflyDescTwo = null, description = null, goodsCode = null,
            goodsId = null, goodsValue = "CODE-30", iconUrl = null, leftLimit = 5, subTitle = null, title = null)))

    @Test
    fun takenCodeShowsInTheEnterGameDialogAlreadyCopied() {
        api.server.state.games += MetaAppInfoEntity(id = 30, packageName = "com.example.game30", displayName = "福利游戏")
        val (host, page) = openGameDetail(30L, "com.example.game30")
        page.binding.welfareLayout.actionCallback.onItemClick(cdKey(ActStatus.HAS_GET.status), 0)
        val dialog = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<GameWelfareEnterGameDialogFragment>().singleOrNull() }
        assertEquals("CODE-30", dialog.binding.tvActivationCode.text.toString())
        // the game is not installed: the dialog's button downloads it
        assertEquals("下载游戏", dialog.binding.tvEnterGame.text.toString())
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("CODE-30", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun openCodeForAGameNotInstalledOffersItsDownloadFirst() {
        api.server.state.games += MetaAppInfoEntity(id = 30, packageName = "com.example.game30", displayName = "福利游戏")
        val (host, page) = openGameDetail(30L, "com.example.game30")
        AppServices.signedIn(api.server, "13900000300")
        AppServices.await { page.binding.rlParentGameInfo.tvGameDetailGameName.text.toString().takeIf { it == "福利游戏" } }
        page.binding.welfareLayout.actionCallback.onItemClick(cdKey(ActStatus.NOT_GET.status), 0)
        val dialog = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<GameWelfareDownloadFragment>().singleOrNull() }
        assertEquals("新手礼包", dialog.binding.tvTitle.text.toString())
        assertEquals("福利游戏", dialog.binding.tvName.text.toString())
        // closing hands the welfare back to the detail page
        dialog.binding.ivClose.performClick()
        AppServices.await { host.navController.currentDestination?.id?.takeIf { it == R.id.gameDetail } }
    }

    @Test
    fun claimWithoutAnAccountAsksToCompleteOneThenOpensLogin() {
        api.server.state.games += MetaAppInfoEntity(id = 30, packageName = "com.example.game30", displayName = "福利游戏")
        val (host, page) = openGameDetail(30L, "com.example.game30")
        page.binding.welfareLayout.actionCallback.onItemClick(cdKey(ActStatus.NOT_GET.status), 0)
        val dialog = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<GameWelfareAccountDialogFragment>().singleOrNull() }
        assertEquals("领取福利需要正式账号，请先完善账号信息", dialog.binding.tvTitle.text.toString())
        dialog.binding.tvCompleteAccount.performClick()
        AppServices.await { host.navController.currentDestination?.id?.takeIf { it == R.id.login } }
        // the dialog left the back stack: signing in comes back to the detail page
        assertEquals(R.id.gameDetail, host.navController.previousBackStackEntry?.destination?.id)
    }
}
