package com.meta.box.ui.detail.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.meta.box.StartProgram
import com.meta.box.data.model.game.GameRoomDetail
import com.meta.box.data.model.game.TsGameExpand
import com.meta.box.ui.detail.inout.GameDetailInOutFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.verse.lib.MetaVerseCore
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper
import java.time.Duration

/** J28 from the app's start: an engine game's in-and-out detail page lists its rooms; the room picked is the one the game starts in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.detail.room"]) // a later start, in its own sandbox
class GameRoomStartTest {
    companion object {
        private fun room(id: Int, number: Int) = GameRoomDetail(0, 0, "ds", "1001", id, 4, emptyList(), "mgs-$id", number, "pod", "room-$id", 0, "1.2")

        /** The feed's first game is an MGS engine game of version 1.2 with a full room and an open one; the detail pages are the in-and-out ones, with rooms. */
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            pandoraToggles["party_in_and_out"] = "true"
            pandoraToggles["control_is_open_game_detail_ts_room"] = "true"
            games[0] = games[0].copy(resType = "METAVERSE", gameFlag = 1)
            tsGames["1001"] = TsGameExpand("1001", "游戏1", "{\"version\":\"1.2\"}", games[0].packageName, emptyList())
            rooms += listOf(room(1, 4), room(2, 1))
        }
    }

    private fun onScreen(text: String): View = AppServices.await { StartProgram.find(StartProgram.windows(), text) }

    @Test
    fun aRoomPickedOnTheDetailPageIsTheOneTheGameStartsIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        generateSequence(onScreen("游戏1")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val page = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? GameDetailInOutFragment }
        val label = AppServices.await { page.binding.tvRoomLabel.takeIf { it.isShown } }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        label.performClick()
        val dialog = AppServices.await { page.childFragmentManager.fragments.filterIsInstance<GameRoomDialog>().singleOrNull() }
        val list = dialog.binding.rvRoomList
        onScreen("4/4")
        AppServices.await { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isShown } }.performClick()
        // the game starts, in room-2
        val rooms = MetaVerseCore.Bridge::class.java.getDeclaredField("roomInfo").apply { isAccessible = true }.get(MetaVerseCore.bridge()) as Map<*, *>
        assertEquals(true, AppServices.await { rooms["1001"] }.toString().contains("room-2"))
    }
}
