package com.meta.box.ui.detail.room

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.GameRoomViewModelCreator
import com.meta.box.data.model.game.GameRoomDetail
import com.meta.box.data.model.game.TsGameExpand
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J28: the room list of a TS game shows the rooms of its engine version, a first page of 8 (which
 * opens load more); picking a room from the detail page is GameRoomStartTest's.
 */
@RunWith(RobolectricTestRunner::class)
class GameRoomDialogTest {
    @get:Rule
    val api = AppServices.Server()

    private fun room(id: Int, version: String, number: Int) =
        GameRoomDetail(0, 0, "ds", "28", id, 4, emptyList(), "mgs-$id", number, "pod", "room-$id", 0, version)

    @Test
    fun roomsOfTheGameVersionAreListedAPageAtATime() {
        api.server.state.tsGames["28"] = TsGameExpand("28", "房间游戏", "{\"version\":\"1.2\"}", "com.example.ts28", emptyList())
        api.server.state.rooms += (1..9).map { room(it, "1.2", 1) } + room(10, "1.1", 1)
        startAppKoin(RuntimeEnvironment.getApplication(), module { factory { GameRoomViewModelCreator.instance.invoke(this, it) as GameRoomViewModel } })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val dialog = GameRoomDialog()
        dialog.arguments = Bundle().apply { putLong(GameRoomDialog.GAME_ID, 28L) }
        dialog.show(activity.supportFragmentManager, "rooms")
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.binding.rvRoomList
        AppServices.await { list.adapter?.itemCount?.takeIf { it > 0 } }

        assertEquals(8, (list.adapter as GameRoomListAdapter).data.size)
        assertEquals("room-1", (list.adapter as GameRoomListAdapter).data[0].roomId)
        assertFalse(dialog.binding.tvNoData.visibility == View.VISIBLE)
    }
}
