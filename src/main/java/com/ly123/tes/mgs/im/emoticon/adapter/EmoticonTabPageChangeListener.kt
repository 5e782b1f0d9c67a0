package com.ly123.tes.mgs.im.emoticon.adapter

import android.content.Context
import androidx.viewpager.widget.ViewPager
import emoticon.EmoticonTabBar

/** Moves the board's tab highlight to the page swiped to. */
class EmoticonTabPageChangeListener(
    private val tabBar: EmoticonTabBar,
    private val context: Context
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        tabBar.updateSelection(tabBar.selectedIndex, position, context)
        tabBar.selectedIndex = position
    }
}
