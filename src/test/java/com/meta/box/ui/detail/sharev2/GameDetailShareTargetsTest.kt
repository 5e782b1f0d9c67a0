package com.meta.box.ui.detail.sharev2

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.game.share.ShareCircleInfo
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.SharePlatformType
import com.meta.box.party.R
import com.meta.box.ui.detail.openGameDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * J29: the screens the V2 share dialog opens from its items: the long picture (drawn, saved for the album)
 * and the circle search (a circle found opens its post rule); the friends list is PostStartTest's.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailShareTargetsTest {
    @get:Rule
    val api = AppServices.Server()

    /** Opens the V2 dialog over game 29's detail page and taps the first item of [list] (platforms or circles) that [pick] takes. */
    private fun tapInV2(list: (GameDetailShareDialogV2) -> RecyclerView, pick: (SharePlatformInfo) -> Boolean): NavHostFragment {
        api.server.state.games += MetaAppInfoEntity(id = 29, packageName = "com.example.game29", displayName = "分享游戏")
        val (host, _) = openGameDetail(29L, "com.example.game29")
        host.navController.navigate(R.id.game_detail_share_dialog_v2, GameDetailShareDialogV2Args(29L).toBundle())
        val dialog = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<GameDetailShareDialogV2>().singleOrNull() }
        val items = AppServices.await { (list(dialog).adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        val at = items.indexOfFirst { pick(it as SharePlatformInfo) }
        AppServices.await { list(dialog).findViewHolderForAdapterPosition(at) }.itemView.performClick()
        return host
    }

    private inline fun <reified T> NavHostFragment.shown(): T = AppServices.await { childFragmentManager.fragments.filterIsInstance<T>().singleOrNull() }

    private fun NavHostFragment.backOnDetailPage() = AppServices.await { navController.currentDestination?.id?.takeIf { it == R.id.gameDetail } }

    @Test
    fun longPictureIsDrawnAndSavedForTheAlbum() {
        val host = tapInV2({ it.binding.rvSharePlatformList }) { it.platform == SharePlatformType.LongBitmap }
        val bitmapDialog = host.shown<GameDetailShareBitmapDialog>()
        // the picture is drawn a moment after the dialog opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, AppServices.await { bitmapDialog.binding.ivShow.takeIf { it.drawable != null } }.visibility)
        val platforms = bitmapDialog.binding.rvSharePlatformList
        val album = (platforms.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SharePlatformInfo).platform == SharePlatformType.PhotoAlbum }
        AppServices.await { platforms.findViewHolderForAdapterPosition(album) }.itemView.performClick()
        host.backOnDetailPage()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(File(app.getExternalFilesDir("shareBitmap") ?: File(app.filesDir, "shareBitmap"), "metaShareBitmap.JPEG").length() > 0)
    }

    @Test
    fun circleFoundBySearchOpensItsPostRule() {
        api.server.state.shareCircles += ShareCircleInfo(null, "c1", "王者的圈子", false, "", "王者圈", true)
        val host = tapInV2({ it.binding.rvShareGameCircleList }) { it.titleRes == R.string.game_detail_share_more }
        val search = host.shown<GameDetailShareCircleSearchDialog>()
        search.binding.searchView.setText("王者")
        search.binding.searchView.getEditQueryView()!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val results = search.childFragmentManager.let { fm -> AppServices.await { fm.findFragmentByTag("result") as? GameDetailShareCircleSearchResultFragment } }
        val list = results.requireView().findViewById<RecyclerView>(R.id.result_listview)!!
        AppServices.await { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        AppServices.await { host.navController.currentDestination?.id?.takeIf { it == R.id.postRule } }
        assertEquals("王者圈", host.navController.currentBackStackEntry?.arguments?.getString("gameCircleName"))
    }
}
