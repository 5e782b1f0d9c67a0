package com.meta.box.ui.detail.room

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meta.box.data.model.game.GameRoomDetail
import com.meta.box.data.model.game.GameRoomMembers
import com.meta.box.databinding.ItemDetailRoomListBinding
import com.meta.box.ui.base.BaseVBViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J28: the room list shows each room's head count and members, and a full room can't be joined. */
@RunWith(RobolectricTestRunner::class)
class GameRoomListAdapterTest {

    private fun room(number: Int, limit: Int) = GameRoomDetail(
        0L, 0L, "ds", "1", number, limit,
        List(number) { GameRoomMembers("", 0, "玩家$it", "open$it") },
        "mgs", number, "pod", "room$number", 0, "1.0"
    )

    @Suppress("UNCHECKED_CAST")
    @Test
    fun fullRoomCannotBeJoined() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = GameRoomListAdapter()
        list.adapter = adapter
        adapter.setList(listOf(room(8, 8), room(3, 8)))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val full = (list.findViewHolderForAdapterPosition(0) as BaseVBViewHolder<ItemDetailRoomListBinding>).binding
        val open = (list.findViewHolderForAdapterPosition(1) as BaseVBViewHolder<ItemDetailRoomListBinding>).binding
        assertEquals("8/8", full.tvRoomMember.text.toString())
        assertFalse(full.tvRoomJoin.isEnabled)
        assertTrue(open.tvRoomJoin.isEnabled)
        assertEquals(8, full.rvRoomUser.adapter!!.itemCount)
        assertEquals(3, open.rvRoomUser.adapter!!.itemCount)
    }
}
