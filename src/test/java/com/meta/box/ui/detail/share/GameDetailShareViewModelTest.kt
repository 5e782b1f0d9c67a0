package com.meta.box.ui.detail.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import apiserver.AppServices
import apiserver.AppServices.await
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.SharePlatformType
import com.meta.box.data.model.game.share.ShareResult
import com.meta.box.party.R
import oauth.LoginCallbackHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J29 (share a game): WeChat without its app installed stops before any request; a copied link
 * fetches the game's share card, lands on the clipboard and is reported as shared.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailShareViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun missingWechatStopsAndCopiedLinkIsShared() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = GameDetailShareViewModel(AppServices.repository(), LoginCallbackHolder())
        var checked: DataResult<Pair<SharePlatformInfo, GameDetailShareInfo?>>? = null
        var shared: ShareResult? = null
        model.shareInfoCheckedCallback.add { checked = it }
        model.shareResultCallback.add { shared = it }

        val wechat = SharePlatformInfo(SharePlatformType.WeChat, R.drawable.icon_game_detail_share_wechat, R.string.game_detail_share_wechat)
        model.preCheckAndFetchShareInfo(activity, 1001L, wechat)
        assertEquals(activity.getString(R.string.application_is_not_installed), await { checked }.message)

        checked = null
        val link = SharePlatformInfo(SharePlatformType.Link, R.drawable.icon_game_detail_share_link, R.string.game_detail_share_link)
        model.preCheckAndFetchShareInfo(activity, 1001L, link)
        val info = await { checked }.data!!.second!!
        model.share(activity, link, info)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://localhost/share/1001?platform=Link", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(await { shared } is ShareResult.Success)
    }
}
