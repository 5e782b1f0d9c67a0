package com.ly123.tes.mgs.im.emoticon

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import emoticon.EmoticonTabBar

/** The emoticon board's pages: one page a tab, the view its factory creates. */
class TabPagerAdapter : PagerAdapter() {
    override fun getCount(): Int = EmoticonTabBar.allTabs.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = EmoticonTabBar.allTabs[position].createView(container.context)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
