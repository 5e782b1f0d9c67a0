package com.meta.box.ui.main

import androidx.core.view.isVisible
import app.analytics.Pandora
import app.interactor.YouthLimitManager
import app.mainscene.MainBottomNavigationItem
import com.google.android.material.tabs.TabLayout
import com.meta.box.databinding.FragmentMainBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The main screen (destination `main` of the root graph): hosts one page per bottom tab in its
 * container. Pages are created on first selection and kept (hidden) while another tab shows.
 */
class MainFragment : BaseFragment() {

    override val binding: FragmentMainBinding by LifecycleViewBindingProperty {
        FragmentMainBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel by sharedViewModel<MainViewModel>()
    private val youthLimitManager: YouthLimitManager by inject()

    override fun getFragmentName(): String = "MainFragment"

    /** The tab pages report their own page lifecycle. */
    override fun hasChildFragment(): Boolean = true

    override fun init() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val item = tab.tag as? MainBottomNavigationItem ?: return
                if (viewModel.selectedItem.value != item) {
                    item.event?.let { Pandora.instance.newEvent(it).putParams(item.params ?: emptyMap()).send() }
                }
                viewModel.setSelectedItem(item.itemId)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.mainItems.observe(viewLifecycleOwner) { items -> setTabs(items) }
        viewModel.selectedItem.observe(viewLifecycleOwner) { item -> showTab(item) }
        youthLimitManager.youthLimitResult.observe(viewLifecycleOwner) { viewModel.setYouthsLimit(it == true) }
        viewModel.backButtonText.observe(viewLifecycleOwner) { text ->
            binding.layoutBack.isVisible = text != null
            binding.tvBackText.text = text
        }
        // Back to the app that opened us: leave the task, the button is not shown again.
        binding.btnMainBack.setOnClickListener {
            viewModel.hideBackButton()
            requireActivity().moveTaskToBack(true)
        }
        viewModel.friendUnreadCount.observe(viewLifecycleOwner) { count ->
            val tab = findTab(MainBottomNavigationItem.FRIEND) ?: return@observe
            if (count > 0) {
                tab.orCreateBadge.number = count
            } else {
                tab.removeBadge()
            }
        }
    }

    /** The tab pages load their own data. */
    override fun loadFirstData() = Unit

    private fun setTabs(items: List<MainBottomNavigationItem>) {
        val tabLayout = binding.tabLayout
        tabLayout.removeAllTabs()
        items.forEach { item ->
            tabLayout.addTab(tabLayout.newTab().setText(item.titleRes).setIcon(item.iconRes).setTag(item), false)
        }
        viewModel.friendUnreadCount.value?.takeIf { it > 0 }?.let { count -> findTab(MainBottomNavigationItem.FRIEND)?.orCreateBadge?.number = count }
        val selected = viewModel.selectedItem.value
        if (selected != null && selected in items) {
            showTab(selected)
        } else if (items.isNotEmpty()) {
            viewModel.setSelectedItem(items.first().itemId)
        }
    }

    private fun findTab(item: MainBottomNavigationItem): TabLayout.Tab? =
        (0 until binding.tabLayout.tabCount).mapNotNull { binding.tabLayout.getTabAt(it) }.firstOrNull { it.tag == item }

    private fun showTab(item: MainBottomNavigationItem) {
        findTab(item)?.takeIf { !it.isSelected }?.select()
        val tag = tabTag(item)
        val fragments = childFragmentManager
        val transaction = fragments.beginTransaction()
        fragments.fragments.filter { it.tag != tag && !it.isHidden }.forEach { transaction.hide(it) }
        val page = fragments.findFragmentByTag(tag)
        if (page == null) {
            transaction.add(R.id.fragment_container, item.factory.invoke(), tag)
        } else {
            transaction.show(page)
        }
        transaction.commitNowAllowingStateLoss()
    }

    companion object {
        fun tabTag(item: MainBottomNavigationItem) = "main_tab_${item.itemId}"
    }
}
