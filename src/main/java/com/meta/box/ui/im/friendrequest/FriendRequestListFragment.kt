package com.meta.box.ui.im.friendrequest

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.data2.ListEvent
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setOnClickListenerDefault
import app.ui.handlers.toast
import com.bumptech.glide.Glide
import com.meta.box.biz.friend.model.FriendRequestInfo
import com.meta.box.databinding.FragmentFriendRequestListBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.PagingStateHelper
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The friend requests sent to the user, newest first and paged: each pending one is agreed to or
 * refused in its row, which then shows the outcome. Opening the list marks the requests read.
 */
class FriendRequestListFragment : BaseFragment() {

    override val binding: FragmentFriendRequestListBinding by LifecycleViewBindingProperty {
        FragmentFriendRequestListBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel by viewModel<FriendRequestListViewModel>()

    private val pagingStateHelper by lazy { PagingStateHelper(viewLifecycleOwner) }

    private val adapter by lazy {
        FriendRequestListAdapter(Glide.with(this)).apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener { viewModel.getRequestData(false) }
            addChildClickViewIds(R.id.tvAgree, R.id.tvDisAgree)
            setItemChildClickHandler { _, view, position ->
                val item = getItem(position)
                if (view.id == R.id.tvAgree) viewModel.agreeFriendRequest(item, position)
                else if (view.id == R.id.tvDisAgree) viewModel.disAgreeFriendRequest(item, position)
            }
        }
    }

    override fun init() {
        binding.ibBack.setOnClickListenerDefault { findNavController().navigateUp() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        pagingStateHelper.bind(loadMoreModule = adapter.loadMoreModule)
        viewModel.requestLiveData.observe(viewLifecycleOwner) { (diff, list) ->
            if (list.isEmpty()) adapter.setNewInstance(list.toMutableList()) else adapter.setDiffNewData(diff, list.toMutableList())
        }
        viewModel.pagingStateLiveData.observe(viewLifecycleOwner) { pagingStateHelper.updateState(it) }
        viewModel.requestStateCallback.observe(viewLifecycleOwner) { state ->
            when (state) {
                FriendRequestListViewModel.RequestState.Agree -> showOutcome(state, 1)
                FriendRequestListViewModel.RequestState.Disagree -> showOutcome(state, 2)
                FriendRequestListViewModel.RequestState.Failed -> toast(state.message.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.friend_request_failed))
                else -> Unit
            }
        }
    }

    /** The row at the state's position now shows the request's outcome (1 agreed, 2 refused). */
    private fun showOutcome(state: FriendRequestListViewModel.RequestState, status: Int) {
        val item: FriendRequestInfo = adapter.data.getOrNull(state.code)?.takeIf { it.uuid == state.requestInfo?.uuid } ?: return
        item.status = status
        adapter.notifyItemChanged(state.code)
    }

    override fun loadFirstData() {
        viewModel.getRequestData(true)
        viewModel.markAllFriendRequestsAsRead()
    }

    override fun getFragmentName() = "好友请求列表页面"

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
