package com.meta.box.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.meta.box.ui.view.stacklayoutmanager.StackLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search page's labels report the tapped item and index; the stack cards show three at a time. */
@RunWith(RobolectricTestRunner::class)
class DiscoverViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun labelClickReportsItsDataAndIndex() {
        val labels = LabelsView(context)
        var clicked: Pair<Any?, Int>? = null
        labels.setOnLabelClickListener(object : LabelsView.OnLabelClickListener {
            override fun onLabelClick(data: Any?, position: Int) {
                clicked = data to position
            }
        })
        labels.setLabels(listOf(1, 2, 3), object : LabelsView.LabelTextProvider {
            override fun getLabelText(position: Int, data: Any?): CharSequence = "#$data"
        })
        assertEquals("#2", (labels.getChildAt(1) as TextView).text.toString())
        labels.getChildAt(1).performClick()
        assertEquals(2 to 1, clicked)
    }

    @Test
    fun stackShowsThreeCardsAndScrollingBringsUpTheNext() {
        val rv = RecyclerView(context)
        val manager = StackLayoutManager()
        rv.layoutManager = manager
        manager.setItemOffset(10)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(100, 50)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.tag = position
            }
            override fun getItemCount() = 5
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 300, 50)
        assertEquals(3, rv.childCount)
        // the top card is drawn last, at the left edge; the next ones peek out by the offset
        assertEquals(0, rv.getChildAt(2).tag)
        assertEquals(20, rv.getChildAt(0).left)
        rv.scrollBy(100, 0)
        assertEquals(1, rv.getChildAt(rv.childCount - 1).tag)
    }
}
