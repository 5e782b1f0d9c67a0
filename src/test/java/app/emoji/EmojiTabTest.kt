package app.emoji

import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.meta.box.party.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J49 emoji input: 20 emoji a page plus a delete key, the last page takes the rest; a tap sends the emoji, the delete key deletes. */
@RunWith(RobolectricTestRunner::class)
class EmojiTabTest {

    @After
    fun tearDown() {
        EmojiUtils.emojiList.clear()
        EmojiUtils.emojiMap.clear()
    }

    @Test
    fun pagesHoldTwentyEmojiAndADeleteKey() {
        // as the IM start-up registers them: one EmojiInfo a code point, in order
        for (code in 0x1F600 until 0x1F600 + 45) {
            val info = EmojiInfo(code, 0, false)
            EmojiUtils.emojiMap[code] = info
            EmojiUtils.emojiList.add(info)
        }
        val typed = mutableListOf<String>()
        val tab = EmojiTab()
        tab.mEmojiListener = object : EmojiListener {
            override fun onDismiss() { typed.add("delete") }
            override fun onResult(str: String) { typed.add(str) }
        }
        val root = tab.createView(RuntimeEnvironment.getApplication())
        val pager = root.findViewById<ViewPager>(R.id.rc_view_pager)!!
        assertEquals(3, root.findViewById<LinearLayout>(R.id.rc_indicator)!!.childCount)

        fun page(p: Int) = pager.adapter!!.instantiateItem(FrameLayout(root.context), p) as GridView
        val second = page(1)
        assertEquals(21, second.adapter.count)
        second.performItemClick(second, 0, 0)
        val last = page(2)
        assertEquals(6, last.adapter.count)
        last.performItemClick(last, 5, 0)
        assertEquals(listOf(String(Character.toChars(0x1F600 + 20)), "delete"), typed)
    }

    @Test
    fun aNewEmojiViewLightsOnlyThePageSwipedTo() {
        for (code in 0x1F600 until 0x1F600 + 45) {
            val info = EmojiInfo(code, 0, false)
            EmojiUtils.emojiMap[code] = info
            EmojiUtils.emojiList.add(info)
        }
        val tab = EmojiTab()
        // the panel was open before, on its last page
        tab.createView(RuntimeEnvironment.getApplication()).findViewById<ViewPager>(R.id.rc_view_pager)!!.currentItem = 2
        val root = tab.createView(RuntimeEnvironment.getApplication())
        root.findViewById<ViewPager>(R.id.rc_view_pager)!!.currentItem = 1
        val dots = root.findViewById<LinearLayout>(R.id.rc_indicator)!!
        val lit = (0 until dots.childCount).filter { shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.rc_ext_indicator_hover }
        assertEquals(listOf(1), lit)
    }
}
