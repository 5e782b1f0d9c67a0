package com.meta.box.ui.im

import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.hotfix2.HotfixUtils
import app.interactor.AccountInteractor
import app.interactor.FriendInteractor
import app.interactor.GameCircleInteractor
import app.interactor.ImInteractor
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.visible
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.data.model.LoginSource
import com.meta.box.databinding.FragmentFriendTabBinding
import com.meta.box.function.im.RongImHelper
import com.meta.box.databinding.StubFriendTabLayoutBinding
import com.meta.box.databinding.StubFriendUnloginLayoutBinding
import com.meta.box.databinding.ViewFriendTabBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The friend bottom tab: chats and friends in a pager for a logged-in user, a login prompt
 * otherwise. The add-friend and notice entries sit beside the tabs.
 */
class FriendTabFragment : BaseFragment() {

    override val binding: FragmentFriendTabBinding by LifecycleViewBindingProperty {
        FragmentFriendTabBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: FriendTabViewModel by viewModel()
    private val accountInteractor: AccountInteractor by inject()
    private val imInteractor: ImInteractor by inject()
    private val friendInteractor: FriendInteractor by inject()
    private val gameCircleInteractor: GameCircleInteractor by inject()

    // The stubs are inflated on first use and kept for the life of the view.
    private var tabBinding: StubFriendTabLayoutBinding? = null
    private var unloginBinding: StubFriendUnloginLayoutBinding? = null
    // One tab view a page, in page order: 0 chats, 1 friends.
    private val tabViews = ArrayList<ViewFriendTabBinding>()

    override fun getFragmentName() = "好友底栏"

    override fun loadFirstData() {}

    override fun init() {
        tabBinding = null
        unloginBinding = null
        tabViews.clear()
        accountInteractor.userInfo.observe(viewLifecycleOwner) {
            onFlagChanged(this, accountInteractor.isLoggedInUser())
        }
    }

    private fun updateLoginState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            unloginBinding?.root?.hide()
            val tabs = tabBinding ?: initTabs()
            tabs.root.visible()
            RongImHelper.connect()
            imInteractor.getUnReadCount()
            friendInteractor.refreshFriendsUnreadRequestsAsync()
            gameCircleInteractor.fetchUnreadNoticeCount()
        } else {
            tabBinding?.root?.hide()
            val unlogin = unloginBinding ?: initUnlogin()
            unlogin.root.visible()
        }
    }

    private fun initTabs(): StubFriendTabLayoutBinding {
        val tabs = StubFriendTabLayoutBinding.bind(binding.vsFriendTab.inflate())
        tabBinding = tabs
        viewModel.configFragments()
        tabs.viewPager.adapter = FriendTabStateAdapter(
            viewModel.friendTabItems.value ?: arrayListOf(), childFragmentManager, viewLifecycleOwner.lifecycle
        )
        TabLayoutMediator(tabs.tabLayout, tabs.viewPager) { tab, position ->
            val tabView = ViewFriendTabBinding.inflate(layoutInflater)
            tabView.tabTextView.setText(if (position == 0) R.string.friend_tab_chat else R.string.friend_tab_friend)
            tabView.tvUnReadCount.hide()
            if (position < tabViews.size) tabViews[position] = tabView else tabViews.add(tabView)
            tab.customView = tabView.root
        }.attach()
        tabs.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setSelectedItemPosition(position)
            }
        })
        tabs.ivAddFriend.setClickListenerDefault {
            findNavController().navigate(R.id.addFriend)
        }
        tabs.ivNotice.setClickListenerDefault {
            findNavController().navigate(R.id.circleNoticeFragment)
        }
        viewModel.selectItemLiveData.observe(viewLifecycleOwner) { bridgeSelectTabPosition(this, it) }
        imInteractor.unReadCountData.observe(viewLifecycleOwner) { bridgeChatUnreadCount(this, it) }
        friendInteractor.unreadRequestsCountLiveData.observe(viewLifecycleOwner) { bridgeFriendUnreadCount(this, it) }
        gameCircleInteractor.unreadCount.observe(viewLifecycleOwner) { bridgeNoticeCount(this, it) }
        return tabs
    }

    private fun initUnlogin(): StubFriendUnloginLayoutBinding {
        val unlogin = StubFriendUnloginLayoutBinding.bind(binding.vsUnloginState.inflate())
        unloginBinding = unlogin
        unlogin.tvUnlogin.setText(R.string.friend_tab_unlogin_tip)
        unlogin.tvLogin.setText(R.string.real_name_btn_login)
        unlogin.tvLogin.setClickListenerDefault {
            HotfixUtils.`gotoLogin$default`(HotfixUtils.INSTANCE, this, 0, false, null, null, LoginSource.FRIEND, null, 94)
        }
        return unlogin
    }

    // A count above zero shows on the badge, 99 and up as "99+"; zero or none hides it.
    private fun showCount(view: android.widget.TextView, count: Int?) {
        if (count != null && count > 0) {
            view.text = if (count > 99) "99+" else count.toString()
            view.visible()
        } else {
            view.hide()
        }
    }

    companion object {
        @JvmStatic
        fun onFlagChanged(fragment: FriendTabFragment, isLoggedIn: Boolean) = fragment.updateLoginState(isLoggedIn)

        @JvmStatic
        fun bridgeSelectTabPosition(fragment: FriendTabFragment, position: Int) {
            val pager = fragment.tabBinding?.viewPager ?: return
            if (pager.currentItem != position) pager.setCurrentItem(position, false)
        }

        @JvmStatic
        fun bridgeChatUnreadCount(fragment: FriendTabFragment, count: Int?) {
            fragment.tabViews.getOrNull(0)?.let { fragment.showCount(it.tvUnReadCount, count) }
        }

        @JvmStatic
        fun bridgeFriendUnreadCount(fragment: FriendTabFragment, count: Int?) {
            fragment.tabViews.getOrNull(1)?.let { fragment.showCount(it.tvUnReadCount, count) }
        }

        @JvmStatic
        fun bridgeNoticeCount(fragment: FriendTabFragment, count: Int?) {
            fragment.tabBinding?.let { fragment.showCount(it.tvNoticeCount, count) }
        }
    }
}
