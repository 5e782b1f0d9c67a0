package com.meta.box.ui.im.friendlist

import app.analytics.Pandora
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.databinding.AdapterFriendListBindTipHeaderBinding
import com.meta.box.databinding.AdapterFriendListHeaderBinding
import com.meta.box.databinding.FragmentFriendListBinding
import com.meta.box.databinding.ViewFriendListEmptyBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setItemClickHandler
import app.ui.handlers.setVisibleAnimated
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FriendListFragment : BaseFragment(), LifecycleObserver {

    override val binding: FragmentFriendListBinding by LifecycleViewBindingProperty {
        FragmentFriendListBinding.inflate(viewBindingLayoutInflater())
    }

    private lateinit var friendListAdapter: FriendListAdapter
    private lateinit var emptyLayoutBinding: ViewFriendListEmptyBinding
    private lateinit var headerBinding: AdapterFriendListHeaderBinding
    private lateinit var bindTipHeaderBinding: AdapterFriendListBindTipHeaderBinding
    private lateinit var vm: FriendListViewModel

    override fun getFragmentName() = "好友列表"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is fetched once per fragment instance, so it is already set when init
        // runs and survives view recreation.
        vm = getViewModel()
    }

    override fun init() {
        initViews()
        initListeners()
        initObservers()
    }

    override fun loadFirstData() {}

    private fun initViews() {
        friendListAdapter = FriendListAdapter(Glide.with(requireContext()))
        // Keeps the bind tip and the add-friend header visible above the empty view when the list
        // has no friends.
        friendListAdapter.headerWithEmptyEnable = true
        binding.rvFriendList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The bind tip is added as a header first, so it sits above the add-friend header.
        bindTipHeaderBinding = AdapterFriendListBindTipHeaderBinding.inflate(layoutInflater, binding.rvFriendList, false)
        friendListAdapter.addHeaderView(bindTipHeaderBinding.root)
        bindTipHeaderBinding.btnBind.setClickListenerDefault {
            Pandora.instance.newEvent(EventNames.eventFriendTabBindTipClick).send()
            findNavController().navigate(R.id.account_setting_fragment, null, null)
        }
        bindTipHeaderBinding.ivBindClose.setClickListenerDefault {
            Pandora.instance.newEvent(EventNames.eventFriendTabBindTipCloseClick).send()
            // This only hides the view. A later bindTipShowLiveData emission of true shows it
            // again.
            bindTipHeaderBinding.root.hide()
        }

        headerBinding = AdapterFriendListHeaderBinding.inflate(layoutInflater, binding.rvFriendList, false)
        friendListAdapter.addHeaderView(headerBinding.root)

        emptyLayoutBinding = ViewFriendListEmptyBinding.inflate(layoutInflater, binding.rvFriendList, false)
        binding.rvFriendList.adapter = friendListAdapter
        friendListAdapter.setEmptyView(emptyLayoutBinding.root)
    }

    private fun initListeners() {
        //刷新
        emptyLayoutBinding.clEmptyLayout.setClickListenerDefault {
            refreshData()
        }

        //添加朋友
        headerBinding.cardView.setClickListenerDefault {
            Pandora.instance.newEvent(EventNames.eventFriendClickFriendRecommendAddOne)
                .putParam("version", 2)
                .send()
            findNavController().navigate(R.id.friend_request_list)
        }

        // The cast assumes every item the adapter holds is a FriendInfo.
        friendListAdapter.setItemClickHandler { adapter, _, position ->
            toChatting(adapter.getItem(position) as FriendInfo)
        }
    }

    private fun initObservers() {
        vm.friendListRefreshStatusLiveData.observe(viewLifecycleOwner) { status ->
            if (status == DataResult.Status.LOADING) {
                // Only LOADING, ERROR and SUCCESS change the spinner. The isRefreshing checks skip
                // redundant calls, for example when a pull already started it.
                if (!binding.slRefreshLayout.isRefreshing) {
                    binding.slRefreshLayout.setRefreshing(true)
                }
            } else if (status == DataResult.Status.ERROR || status == DataResult.Status.SUCCESS) {
                if (binding.slRefreshLayout.isRefreshing()) {
                    binding.slRefreshLayout.setRefreshing(false)
                }
            }

        }
        vm.friendListLiveData.observe(viewLifecycleOwner) { list ->
            friendListAdapter.submitData(viewLifecycleOwner.lifecycle, list, false)
        }
        vm.bindTipShowLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                Pandora.instance.newEvent(EventNames.eventFriendTabBindTipShow).send()
            }
            bindTipHeaderBinding.root.setVisibleAnimated(show)
        }
        vm.friendRequestUnreadCountLiveData.observe(viewLifecycleOwner) { unreadCount ->
            headerBinding.tvAddFriendRequestCount.setVisibleAnimated(unreadCount > 0, true)
            headerBinding.tvAddFriendRequestCount.text = unreadCount.toString()
        }
        binding.slRefreshLayout.setOnRefreshListener { refreshData() }
    }


    /**
     * Used by both pull-to-refresh and a tap on the empty view. It reloads the list and the unread
     * request count together.
     */
    private fun refreshData() {
        vm.loadFriendList()
        vm.loadUnreadFriendRequestsCount()
    }

    private fun toChatting(friendInfo: FriendInfo) {
        //跳转私信聊天界面
        Pandora.instance.newEvent(EventNames.eventFriendClickSendMessage)
            .putParam("version", 2)
            .putParam("location", 2)
            .send()
        findNavController().navigate(
            R.id.conversation_fragment,
            ConversationFragmentArgs(friendInfo.uuid, friendInfo.name).toBundle()
        )
    }

    /**
     * Headers are detached and the adapter is dropped before the view is destroyed, because the
     * fragment outlives its view. The adapter and header bindings are rebuilt in initViews on
     * every init.
     */
    override fun onDestroyView() {
        friendListAdapter.removeAllHeaderView()
        binding.rvFriendList.adapter = null
        super.onDestroyView()
    }

}
