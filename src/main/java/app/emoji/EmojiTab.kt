/*
 * Builds a paged emoji picker: createView inflates a ViewPager fed by EmojiPagerAdapter, plus one
 * indicator dot per page, and page changes swap the hover drawable between dots. The selected page
 * lives in a companion field, so all EmojiTab instances share it. mEmojiListener must be set
 * before createView, because the adapter receives it only at construction.
 */
package app.emoji

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ly123.tes.mgs.im.R
import com.ly123.tes.mgs.im.emoticon.adapter.EmojiPagerAdapter

class EmojiTab : EmojiViewFactory {

    private var mViewPager: ViewPager? = null

    private var mIndicatorLayout: LinearLayout? = null

    var mEmojiListener: EmojiListener? = null

    private fun updateIndicator(old: Int, cur: Int) {
        val count = mIndicatorLayout?.childCount ?: 0
        // Returns when there are no dots or either index is past the last one. A negative index,
        // like the -1 used at start, only skips that dot.
        if (count <= 0 || old >= count || cur >= count) return
        if (old >= 0) {
            (mIndicatorLayout?.getChildAt(old) as ImageView).setImageResource(R.drawable.rc_ext_indicator)
        }
        if (cur >= 0) {
            (mIndicatorLayout?.getChildAt(cur) as ImageView).setImageResource(R.drawable.rc_ext_indicator_hover)
        }
    }

    override fun createView(context: Context): View {
        val pageSize = EmojiUtils.emojiMap.size
        // 20 emojis per page
        var pageCount = pageSize / 20
        // Rounds up: 45 emojis give 45/20 = 2 full pages, plus 1 for the remaining 5, so 3 pages.
        pageCount += if (pageSize % 20 != 0) 1 else 0
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_rc_ext_emoji_pager, null, false)
        mViewPager = rootView.findViewById(R.id.rc_view_pager)
        mIndicatorLayout = rootView.findViewById(R.id.rc_indicator)
        mViewPager?.adapter = EmojiPagerAdapter(pageCount, context, mEmojiListener)
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The old dot comes from the shared sCurrentItem before it is overwritten with the
                // new page.
                updateIndicator(sCurrentItem, position)
                sCurrentItem = position
            }
        })
        mViewPager?.offscreenPageLimit = 1
        mIndicatorLayout!!.let {
            for (i in 0 until pageCount) {
                val image = LayoutInflater.from(context).inflate(R.layout.view_rc_ext_indicator, null, false) as ImageView
                image.setImageResource(R.drawable.rc_ext_indicator)
                it.addView(image)
            }
        }
        mViewPager?.currentItem = 0
        // Starts on page 0 with no previous dot to reset, then records 0 as the current page.
        updateIndicator(-1, 0)
        sCurrentItem = 0
        return rootView
    }

    override fun bind(target: Int) {
    }

    override fun createIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.rc_tab_emoji)
    }

    companion object {

        private var sCurrentItem = 0
    }

}
