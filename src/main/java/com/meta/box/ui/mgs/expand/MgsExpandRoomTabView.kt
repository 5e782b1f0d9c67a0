/*
 * Shows a room's members in a list with a player count. Construction inflates the layout, attaches
 * a new adapter and sends item clicks to a RoomItemClickHandler built on this view. The count row
 * is shown only in landscape. Nothing here watches the adapter data, so callers must call
 * updatePlayerCount after changing it.
 */
package com.meta.box.ui.mgs.expand

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import mgs.callback.MgsTextListener
import com.meta.biz.mgs.data.model.Member
import com.meta.box.databinding.ViewMgsExpandRoomBinding
import com.meta.box.party.R
import com.meta.box.ui.mgs.adapter.MgsExpandRoomAdapter
import app.ui.handlers.setItemChildClickHandler
import app.mgs.expand.RoomItemClickHandler

/**
 * 房间内成员列表视图
 */
class MgsExpandRoomTabView(
    val app: Application,
    val metaApp: Application,
    val listener: MgsTextListener
) : RelativeLayout(metaApp) {

    @JvmField val adapter: MgsExpandRoomAdapter
    private var binding: ViewMgsExpandRoomBinding

    init {
        binding = ViewMgsExpandRoomBinding.inflate(LayoutInflater.from(metaApp), this, true)
        adapter = MgsExpandRoomAdapter()
        binding.tvMgsRoomPlayerNum.text = "0"

        // 横屏时才显示人数
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // size stays null when there is no display or measuring fails, and a null size hides the
        // count row.
        var size: IntArray? = null
        val display = wm.defaultDisplay
        if (display != null) {
            val metrics = arrayOfNulls<DisplayMetrics>(1)
            try {
                metrics[0] = DisplayMetrics()
                // Real metrics include the system bars, so the full screen size is compared.
                display.getRealMetrics(metrics[0])
            } catch (e: Exception) {
                e.printStackTrace()
                metrics[0] = null
            }
            // For example, 2340x1080 gives size[0] > size[1], so the row is shown; 1080x2340 hides
            // it.
            size = if (metrics[0] != null) {
                intArrayOf(metrics[0]!!.widthPixels, metrics[0]!!.heightPixels)
            } else {
                null
            }
        }

        // check if landscape
        binding.rlMgsRoomPlayerNum.isVisible = size != null && size[0] > size[1]

        binding.rvMgsRoomUser.adapter = adapter
        // Only taps on these two child ids reach the handler set on the next line.
        adapter.addChildClickViewIds(R.id.tvMgsRoomAddFriend, R.id.rlMgsRoomItemRoot)
        adapter.setItemChildClickHandler(handler = RoomItemClickHandler(this))

        // The adapter is still empty here, so the count reads 0 again.
        updatePlayerCount()
    }

    /**
     * Linear scan that returns the first index whose openId matches, or -1 if none does; a data
     * item that is not a Member makes the cast throw.
     */
    fun indexOfMember(member: Member): Int {
        adapter.data.forEachIndexed { index, any ->
            any as Member

            if (member.openId == any.openId)
                return index
        }

        return -1
    }

    fun updatePlayerCount() {
        binding.tvMgsRoomPlayerNum.text = adapter.data.size.toString()
    }
}
