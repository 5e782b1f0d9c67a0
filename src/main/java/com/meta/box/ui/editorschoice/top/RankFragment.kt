/*
 * Shows rank categories as tabs over a ViewPager2 whose pages come from RankTabStateAdapter. Data
 * arrives from RankViewModel.tableListLiveData as a pair of LoadType and payload, and
 * handleFirstData either shows the loading view's states or refills the adapter. A touch on a tab
 * sets a flag that the page callback reads and then clears, so each page change is reported as
 * "click" or "slide". The parent's EditorsChoiceTabViewModel and this view model's selected
 * position both flow into scrollToSelectedPage. initView must run before any data is handled,
 * because it creates the adapter.
 */
package com.meta.box.ui.editorschoice.top

import app.analytics.Pandora
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.rank.RankInfo
import com.meta.box.databinding.FragmentTopTabBinding
import com.meta.box.databinding.ItemRankTabLayoutBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.editorschoice.EditorsChoiceTabViewModel
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.util2.NetworkMonitor
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault

/**
 * 精选下的排行 Tab 页面
 */
class RankFragment : BaseFragment() {
    /**
     * Assigned only in initView. Its data list is read by the tab factory, the page callback and
     * handleFirstData, so any of them running before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RankTabStateAdapter
    val viewModel: RankViewModel by viewModel()

    override val binding: FragmentTopTabBinding by LifecycleViewBindingProperty {
        FragmentTopTabBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Kept so that onDestroyView can detach the same mediator that initView attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun createCustomTabView(position: Int, data: List<RankInfo>): View {
        val itemInfo = data[position]
        return ItemRankTabLayoutBinding.inflate(layoutInflater).apply {
            tabTitle.text = itemInfo.rankName
            // The listener returns false, so the touch is not consumed and the tab still handles
            // its own click and selection.
            root.setOnTouchListener { view, event -> onTabTouch(view, event) }
        }.root
    }

    /**
     * Set to true on ACTION_DOWN over a tab view and reset after every page selection. A swipe
     * with no tab touch beforehand is therefore reported as "slide".
     */
    var isClickTab = false // Tab页切换时用户是 slide 还是 click

    private fun onTabTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            isClickTab = true
        }
        return false
    }

    private fun getTabChangeCallBack(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            /**
             * Both callbacks toggle the custom view's selected state and the fire icon through
             * setTabSelect.
             */
            override fun onTabSelected(tab: TabLayout.Tab?) = setTabSelect(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab?) = setTabSelect(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    private fun getViewPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position goes back to the view model even when it falls outside the list.
                // The resulting scrollToSelectedPage call does nothing, because currentItem
                // already equals it.
                viewModel.setSelectedItemPosition(position)

                // Guards against a position outside the current list, for example while the list
                // is still empty.
                if (position >= 0 && position < adapter.data.size) {
                    val rankInfo = adapter.data[position]
                    val rankName = rankInfo.rankName
                    // 记录切换方式（点击或滑动）和 tab 名称
                    val showType = if (isClickTab) "click" else "slide"
                    val params = mapOf("show_type" to showType, "tab_name" to rankName)
                    Pandora.instance.newEvent(EventNames.eventEditorsChoiceRankTabClick).putParams(params).send()
                }
                isClickTab = false
            }
        }
    }

    /**
     * Lazy, so the same instances are added in initView and removed in onDestroyView. A new object
     * would not match in the remove calls.
     */
    private val tabChangerCallback by lazy { getTabChangeCallBack() }
    private val pageChangeCallback by lazy { getViewPageChangeCallback() }

    private fun initListens() {
        binding.loading.setOnClickRetry {
            viewModel.getData()
        }
        // Unlike the plain retry, this path checks connectivity first and shows a toast instead of
        // reloading while the network is down.
        binding.loading.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.getData()
            }
        }
    }

    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child fragment.
     * Otherwise requireParentFragment throws IllegalStateException.
     */
    val parentViewModel: EditorsChoiceTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun hasChildFragment(): Boolean {
        return true
    }

    override fun getFragmentName(): String {
        return "精选-排行tab页面"
    }

    override fun init() {
        initView()
        initListens()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = createCustomTabView(position, adapter.data)
    }

    private fun onInitialPositionSelected(selectedItemPosition: Int?) {
        // Only position 0 is forwarded. Any other value, including null, is ignored.
        if (selectedItemPosition == 0) {
            viewModel.setSelectedItemPosition(0)
        }
    }

    private fun scrollToSelectedPage(index: Int) {
        val viewPager = binding.viewpage
        if (viewPager.currentItem != index) {
            // Before the pager is laid out, the jump is deferred to the next layout change. The
            // listener removes itself, so the jump runs only once, without animation.
            if (ViewCompat.isLaidOut(viewPager) && !viewPager.isLayoutRequested) {
                viewPager.setCurrentItem(index, false)
            } else {
                viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding.viewpage.setCurrentItem(index, false)
                    }
                })
            }
        }
    }

    private fun handleFirstData(firstData: Pair<LoadType?, Any?>) {
        // first is the load state and second is the payload, which is a list of RankInfo when the
        // state is Refresh.
        when (firstData.first) {
            // 第一次加载
            LoadType.Loading -> {
                binding.loading.showLoading(true)
                binding.loading.setVisibleAnimatedDefault()
            }

            LoadType.Fail -> {
                if (NetworkMonitor.isNetworkAvailable()) {
                    binding.loading.showError()
                    binding.loading.setVisibleAnimatedDefault()
                } else {
                    binding.loading.showNetError()
                }
            }
            // 下拉刷新数据不能为空

            LoadType.Refresh -> {
                // A non-null Refresh payload must be a Collection; anything else throws
                // ClassCastException at this cast.
                if (firstData.second == null || (firstData.second as Collection<*>).isEmpty()) {
                    binding.loading.showEmpty(requireContext().getString(R.string.no_data))
                    binding.loading.setVisibleAnimatedDefault()
                } else {
                    binding.loading.hide()
                    adapter.data.clear()
                    adapter.data.addAll(firstData.second as Collection<RankInfo>)
                    // Keeps every rank page alive; for example, 5 ranks give a limit of 5. The
                    // fallback of 1 matters because ViewPager2 rejects 0.
                    binding.viewpage.offscreenPageLimit = if (adapter.data.size < 1) 1 else adapter.data.size
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
            }
        }
    }

    fun initView() {
        adapter = RankTabStateAdapter(childFragmentManager, lifecycle)
        // Reuses a list the view model already holds, so tabs reappear right away when the view is
        // recreated.
        var firstData = viewModel.tableListLiveData.value
        var dataList: ArrayList<RankInfo>? = firstData?.second as ArrayList<RankInfo>?
        if (!dataList.isNullOrEmpty()) {
            adapter.data.addAll(dataList)
        }
        // Same sizing rule as in handleFirstData: null or empty gives 1, otherwise the list size.
        binding.viewpage.offscreenPageLimit = if (dataList == null || dataList.size < 1) 1 else dataList.size
        binding.viewpage.adapter = adapter
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewpage) { tab, position ->
            configureTab(tab, position)
        }
        binding.tabLayout.addOnTabSelectedListener(tabChangerCallback)
        binding.viewpage.registerOnPageChangeCallback(pageChangeCallback)
        // Attached only after the adapter is set, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        tabLayoutMediator?.attach()

        // 观察到父亲viewModel 的数据改变了
        parentViewModel.selectItemLiveData.observe(viewLifecycleOwner) {
            onInitialPositionSelected(it)
        }
        // This view model's selected position drives the pager, including positions the parent
        // forwards as 0.
        viewModel.selectItemLiveData.observe(viewLifecycleOwner) { toSelectPos ->
            scrollToSelectedPage(toSelectPos)
        }
    }

    override fun loadFirstData() {
        viewModel.getData()
        // Observed with the fragment itself as owner, not viewLifecycleOwner. The observer
        // therefore outlives a destroyed view and uses binding whenever a value arrives.
        viewModel.tableListLiveData.observe(this) {
            handleFirstData(it)
        }
    }

    private fun setTabSelect(tab: TabLayout.Tab?, isSelect: Boolean) {
        // The selected state lets state-list drawables in the custom view restyle the tab. The
        // fire icon is shown only on the selected tab.
        tab?.customView?.isSelected = isSelect
        val tab2 = tab?.customView?.findViewById<ImageView>(R.id.img_fire)
        tab2?.visibility = if (isSelect) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Listeners are removed and the mediator detached before the adapter is cleared, so the
        // view no longer holds the adapter once the view is destroyed.
        binding.tabLayout.removeOnTabSelectedListener(tabChangerCallback)
        binding.viewpage.unregisterOnPageChangeCallback(pageChangeCallback)
        tabLayoutMediator?.detach()
        binding.viewpage.adapter = null
        super.onDestroyView()
    }


    companion object {
        /** Lets the shared touch listener (app.score.NpsScoreTouchListener, kind 0) hand a tab touch to onTabTouch. */
        @JvmStatic
        fun handleTouch(fragment: RankFragment, view: View, event: MotionEvent): Boolean = fragment.onTabTouch(view, event)
    }
}
