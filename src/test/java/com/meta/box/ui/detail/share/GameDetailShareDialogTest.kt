package com.meta.box.ui.detail.share

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.SharePlatformType
import com.meta.box.party.R
import com.meta.box.ui.detail.openGameDetail
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2
import com.meta.box.ui.detail.sharev2.GameDetailShareDialogV2Args
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J29: the share dialogs opened over a game's detail page (the first one and the V2 one the page
 * opens) list the platforms; the link copies the game's share link the API gives, then the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailShareDialogTest {
    @get:Rule
    val api = AppServices.Server()

    private fun openOverDetailPage(destination: Int, args: android.os.Bundle): NavHostFragment {
        api.server.state.games += MetaAppInfoEntity(id = 29, packageName = "com.example.game29", displayName = "分享游戏")
        val (host, _) = openGameDetail(29L, "com.example.game29")
        host.navController.navigate(destination, args)
        return host
    }

    /** Taps the link in [list], then the link the API gave is on the clipboard and the detail page is back. */
    private fun linkIsCopiedAndDialogCloses(host: NavHostFragment, list: RecyclerView) {
        val platforms = AppServices.await { (list.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        AppServices.await { list.childCount.takeIf { it > 0 } }
        val link = platforms.indexOfFirst { (it as SharePlatformInfo).platform == SharePlatformType.Link }
        AppServices.await { list.findViewHolderForAdapterPosition(link) }.itemView.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        AppServices.await { clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { it.startsWith("http://localhost/share/29") } }
        AppServices.await { host.navController.currentDestination?.id?.takeIf { it == R.id.gameDetail } }
    }

    @Test
    fun firstDialogListsFivePlatformsAndCopiesTheLink() {
        val host = openOverDetailPage(R.id.game_detail_share_dialog, GameDetailShareDialogArgs(29L).toBundle())
        val dialog = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<GameDetailShareDialog>().singleOrNull() }
        assertEquals(5, AppServices.await { (dialog.binding.rvSharePlatformList.adapter as SharePlatformListAdapter).data.takeIf { it.isNotEmpty() } }.size)
        linkIsCopiedAndDialogCloses(host, dialog.binding.rvSharePlatformList)
    }

    @Test
    fun v2DialogCopiesTheLink() {
        val host = openOverDetailPage(R.id.game_detail_share_dialog_v2, GameDetailShareDialogV2Args(29L).toBundle())
        val dialog = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<GameDetailShareDialogV2>().singleOrNull() }
        linkIsCopiedAndDialogCloses(host, dialog.binding.rvSharePlatformList)
    }
}
