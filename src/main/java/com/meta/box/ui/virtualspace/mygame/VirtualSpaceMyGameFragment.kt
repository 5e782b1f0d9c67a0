package com.meta.box.ui.virtualspace.mygame

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.interactor.VirtualSpaceInteractor
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.virtualspace.GameUpdateInfo
import com.meta.box.databinding.FragmentVirtualSpaceMyGameBinding
import com.meta.box.databinding.ItemTabVirtualSpaceMyGameBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.virtualspace.mygame.installed.VirtualMyGameListFragment
import com.meta.box.ui.virtualspace.mygame.update.VirtualUpdateFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.android.ext.android.inject

/**
 * The virtual space home's "my games" page: two tabs, installed games and games with an update;
 * the update tab's label counts the updates the virtual space found. The home hands the tab to
 * open under "tabJump".
 */
class VirtualSpaceMyGameFragment : BaseFragment() {

    override val binding: FragmentVirtualSpaceMyGameBinding by LifecycleViewBindingProperty {
        FragmentVirtualSpaceMyGameBinding.inflate(viewBindingLayoutInflater())
    }

    private val virtualSpaceInteractor: VirtualSpaceInteractor by inject()

    private var tabLayoutMediator: TabLayoutMediator? = null

    private val tabBindings = arrayOfNulls<ItemTabVirtualSpaceMyGameBinding>(2)

    override fun init() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) VirtualMyGameListFragment.newInstance(VirtualMyGameListFragment.PAGE_TYPE_INSTALLED)
                else VirtualUpdateFragment()
        }
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> configureTab(tab, position) }
            .also { it.attach() }
        binding.viewPager.setCurrentItem(arguments?.getInt("tabJump") ?: 0, false)
        virtualSpaceInteractor.gameUpdatesLive.observe(viewLifecycleOwner) { showUpdateCount(it) }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabBinding = ItemTabVirtualSpaceMyGameBinding.inflate(layoutInflater)
        tabBinding.tvTabTitle.setText(if (position == 0) R.string.games_installed else R.string.games_can_update)
        tabBindings[position] = tabBinding
        tab.customView = tabBinding.root
        if (position == 1) showUpdateCount(virtualSpaceInteractor.gameUpdatesLive.value)
    }

    private fun showUpdateCount(updates: Pair<LoadType, MutableList<GameUpdateInfo>>?) {
        val count = updates?.second?.size ?: 0
        tabBindings[1]?.tvUpdateCount?.apply {
            isVisible = count > 0
            text = count.toString()
        }
    }

    override fun loadFirstData() {
    }

    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabBindings.fill(null)
        super.onDestroyView()
    }

    override fun getFragmentName() = "虚拟空间主页-我的游戏tab页"
}
