/*
 * Builds an emoticon board: a ViewPager with a scrolling row of tab icons, one per
 * EmojiViewFactory. Factories are registered by key in the shared companion map through putTabs,
 * and allTabs flattens them in registration order; that order fixes icon order, the page chosen by
 * a click and the factory bound on selection. Tabs must be registered before initView, since tab
 * views are added only there. attachTo runs initView once, which wires the pager and its
 * page-change listener and then selects tab 0. Because the map is in the companion, every instance
 * shares the same registered tabs.
 */
package emoticon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.emoji.EmojiViewFactory
import com.ly123.tes.mgs.im.R
import com.ly123.tes.mgs.im.emoticon.TabPagerAdapter
import com.ly123.tes.mgs.im.emoticon.adapter.EmoticonTabPageChangeListener

class EmoticonTabBar {
    var tabContainer: View? = null
    var viewPager: ViewPager? = null
    var tabScrollContainer: ViewGroup? = null
    /**
     * Returned by getCurrentTabIndex only when there is no pager.
     */
    var selectedIndex = 0
    /**
     * Set first in initView, so attachTo builds the board only once.
     */
    var initialized: Boolean = false

    fun initView(container: ViewGroup) {
        initialized = true
        val context = container.context
        val tabContainer = LayoutInflater.from(context).inflate(R.layout.view_rc_ext_emoticon_tab_container, null, false)
        // The board height comes from a dimension resource; the same variable is then reused for
        // each tab's height.
        var heightTab: Int = context.resources.getDimension(R.dimen.dp_282).toInt()
        tabContainer.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightTab)
        viewPager = tabContainer.findViewById<View>(R.id.rc_view_pager) as ViewPager
        tabScrollContainer = tabContainer.findViewById<View>(R.id.rc_emotion_scroll_tab) as ViewGroup
        tabContainer.findViewById<LinearLayout>(R.id.rc_emotion_tab_bar)!!.visibility = View.VISIBLE

        // allTabs builds a new flattened list on each access.
        allTabs.forEach {
            val icon: Drawable = it.createIcon(context)
            // Converts dp to px, rounding by adding 0.5: at density 2.75, 60 dp gives 165.5, so
            // 165 px, and 36 dp gives 99 px.
            val widthTab = (60 * context.resources.displayMetrics.density + 0.5f).toInt()
            heightTab = (36 * context.resources.displayMetrics.density + 0.5f).toInt()
            val tabLayout = LayoutInflater.from(context).inflate(R.layout.item_rc_ext_emoticon_tab, null)
            tabLayout.layoutParams = RelativeLayout.LayoutParams(widthTab, heightTab)
            val iconView = tabLayout.findViewById<ImageView>(R.id.rc_emoticon_tab_iv)!!
            iconView.setImageDrawable(icon)
            tabLayout.setOnClickListener(tabClickListener)
            tabScrollContainer?.addView(tabLayout)
        }

        viewPager?.adapter = TabPagerAdapter()
        // ViewPager keeps up to 6 pages on each side of the current page alive.
        viewPager?.offscreenPageLimit = 6
        viewPager?.addOnPageChangeListener(EmoticonTabPageChangeListener(this, context))
        // Old position -1 means no highlight to clear. Tab 0 is highlighted and bound, but it is
        // not laid out yet, so its zero width skips the scroll step.
        updateSelection(-1, 0, context)
        container.addView(tabContainer)
        this.tabContainer = tabContainer
    }

    /**
     * Finds the clicked tab's index by identity; since tab views are added in allTabs order, that
     * index is also the pager page.
     */
    val tabClickListener = View.OnClickListener { view ->
        val child = tabScrollContainer?.childCount ?: 0
        for (i in 0 until child) {
            if (view === tabScrollContainer?.getChildAt(i)) {
                viewPager?.currentItem = i
                break
            }
        }
    }

    /** Whether the board is showing. */
    val isVisible: Boolean
        get() = getTabVisibility() == View.VISIBLE

    /** The tab (pager page) showing now. */
    fun getCurrentTabIndex(): Int = viewPager?.currentItem ?: selectedIndex

    /** Builds the board into container the first time; later calls keep the board where it is. */
    fun attachTo(container: ViewGroup) {
        if (!initialized) {
            initView(container)
        }
    }

    fun getTabVisibility(): Int {
        // Reports GONE until initView has built the board.
        return tabContainer?.visibility ?: View.GONE
    }

    /**
     * Null lists are ignored; a repeated key replaces the earlier list but keeps its original
     * place in the order, and a null key is allowed.
     */
    fun putTabs(tabs: List<EmojiViewFactory>?, key: String?) {
        tabs?.let { emotionTabs[key] = it }
    }

    fun updateSelection(oldPosition: Int, newPosition: Int, context: Context) {
        val tabCount = tabScrollContainer?.childCount ?: 0
        // An out-of-range newPosition returns before anything changes, leaving the old highlight
        // in place.
        if (tabCount <= 0 || newPosition >= tabCount) return
        if (oldPosition in 0 until tabCount) {
            val oldTab = tabScrollContainer!!.getChildAt(oldPosition) as ViewGroup
            oldTab.setBackgroundColor(Color.TRANSPARENT)
        }
        if (newPosition >= 0) {
            val curTab = tabScrollContainer!!.getChildAt(newPosition) as ViewGroup
            curTab.let {
                it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.color_d7d7d7))
                // Width is 0 before layout, and then no scrolling is done.
                val tabWidth = it.measuredWidth
                if (tabWidth != 0) {
                    val displayWidth = context.resources.displayMetrics.widthPixels
                    // The row's parent must be a HorizontalScrollView or this cast throws.
                    val parent = tabScrollContainer!!.parent as HorizontalScrollView
                    parent.let {
                        val scrollX = it.scrollX
                        // offset is scrollX mod tabWidth: with tabWidth 165 and scrollX 400,
                        // 400/165*165 is 330, so offset is 70; selecting tab 1 (curX 165 < 400)
                        // scrolls by -70 to 330.
                        val offset = scrollX - scrollX / tabWidth * tabWidth
                        val curX = newPosition * tabWidth
                        if (curX < scrollX) {
                            it.smoothScrollBy(if (offset == 0) -tabWidth else -offset, 0)
                        } else {
                            // Scrolls right when the tab reaches past the visible width: with a
                            // 1080 px screen, scrollX 0 and tab 6 at 990, 990 > 915, so it scrolls
                            // by 165.
                            if (curX - scrollX > displayWidth - tabWidth) {
                                it.smoothScrollBy(tabWidth - offset, 0)
                            }
                        }
                    }
                }
            }
        }
        if (newPosition in 0 until tabCount) {
            // Binds the selected factory with its index.
            val info = allTabs[newPosition]
            info?.bind(newPosition)
        }
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the board with GONE.
     */
    fun setTabBarVisible(visibility: Int) {
        if (visibility == View.VISIBLE) {
            tabContainer?.visibility = View.VISIBLE
        } else {
            tabContainer?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * LinkedHashMap keeps keys in insertion order, and that order fixes the tab order.
         */
        val emotionTabs: MutableMap<String?, List<EmojiViewFactory>?> = LinkedHashMap()
        val allTabs: List<EmojiViewFactory>
            get() {
                // Null lists are skipped while the lists are flattened in key order.
                val tabs: MutableCollection<List<EmojiViewFactory>?> = emotionTabs.values
                val allTabs: MutableList<EmojiViewFactory> = ArrayList()
                tabs.forEach { emotionTabs ->
                    emotionTabs?.let { allTabs.addAll(it) }
                }
                return allTabs
            }
    }
}
