/*
 * Splits one emoji list into grid pages for a ViewPager, with twenty emoji per page followed by a
 * delete cell. Each page is inflated on demand from its own slice of the list. A tap on a cell
 * reports either the emoji as a string or a dismiss through the listener.
 */
package com.ly123.tes.mgs.im.emoticon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import com.ly123.tes.mgs.im.R
import app.emoji.EmojiInfo
import app.emoji.EmojiListener
import app.emoji.EmojiUtils
import emoticon.EmojiAdapter

class EmojiPagerAdapter(
    val size: Int,
    val context: Context,
    private val mOnItemClickListener: EmojiListener?
) : PagerAdapter() {

    val allList: ArrayList<EmojiInfo> = EmojiUtils.emojiList

    private fun getEmojiList(position: Int): ArrayList<EmojiInfo> {
        val arrayList = ArrayList<EmojiInfo>()
        // position * 21 - position equals position * 20, so page 2 starts at index 40 and, unless
        // it is the last page, stops before 60; the last page runs to the end of the list.
        val startP = if (position == 0) 0 else position * 21 - position
        var endP = if (size == position + 1) allList.size else startP + 20 //多加一个删除按钮

        arrayList.addAll(ArrayList(allList.subList(startP, endP)))

        //创建一个假表情模拟删除按钮
        arrayList.add(EmojiInfo(1, 1, true))

        return arrayList
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val gridView = LayoutInflater.from(context)
            .inflate(R.layout.view_ext_emoji_grid_view, null, false) as GridView
        val list = getEmojiList(position)
        gridView.adapter = EmojiAdapter(list)
        gridView.setOnItemClickListener { _, _, index, _ ->
            val emoji = list[index]
            if (emoji.isDelete) {
                mOnItemClickListener?.onDismiss()

            } else {
                // Character.toChars turns the code point into one or two chars, so an emoji above
                // U+FFFF becomes a surrogate pair.
                mOnItemClickListener?.onResult(String(Character.toChars(emoji.code)))
            }
        }
        container.addView(gridView)
        return gridView
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
