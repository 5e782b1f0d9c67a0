package com.meta.box.ui.editorschoice

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.choice.ChoiceGameInfo
import com.meta.box.party.R
import com.meta.box.ui.editorschoice.choice.adapter.ChoiceHomeAdapter
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J20: the editors' choice feed draws each card by its type, a big card with all its games, a four-grid card with four at most. */
@RunWith(RobolectricTestRunner::class)
class ChoiceCardsTest {

    private fun card(id: Int, type: String) = ChoiceCardInfo(id, "卡片$id", type, 0).apply {
        gameList = MutableList(6) { ChoiceGameInfo("游戏$it", "简介", "", "", "#FF0000", 0) }
    }

    @Test
    fun eachCardTypeBindsItsOwnGameList() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ChoiceHomeAdapter(Glide.with(context), null, null)
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setList(listOf(card(1, "1"), card(2, "6")))
        FrameLayout(context).addView(rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)

        val big = rv.getChildAt(0).findViewById<RecyclerView>(R.id.rv_choice_item_list)
        val grid = rv.getChildAt(1).findViewById<RecyclerView>(R.id.rv_choice_item_list)
        assertEquals(6, big!!.adapter!!.itemCount)
        assertEquals(4, grid!!.adapter!!.itemCount)
    }

    @Test
    fun aBannerCardReportsAGameShownOnceNotOnEachFrameOfADrag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableListOf<Int>()
        val adapter = ChoiceHomeAdapter(Glide.with(activity), null) { _: ChoiceGameInfo, position: Int -> shown += position }
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        adapter.setList(listOf(card(3, "3")))
        activity.setContentView(rv)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), shown)

        // the user drags the banner partway: the frames of the drag show no game again
        val pager = rv.getChildAt(0).findViewById<Banner<*, *>>(R.id.banner)!!.viewPager2
        pager.beginFakeDrag()
        repeat(3) { pager.fakeDragBy(-20f) }
        assertEquals(listOf(0), shown)
        // and lets it go past half way: the next game shows, once
        pager.fakeDragBy(-120f)
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(0, 1), shown)
    }
}
