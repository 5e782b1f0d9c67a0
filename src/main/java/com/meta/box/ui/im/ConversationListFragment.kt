package com.meta.box.ui.im

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.interactor.ImInteractor
import app.ui.handlers.gone
import app.ui.handlers.visible
import com.bumptech.glide.Glide
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.meta.box.databinding.FragmentConversationListBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat tab of the friend tab: the user's private conversations, pinned first, paged as the
 * list scrolls; pull to refresh; a bar while the IM connection is down; empty and error states.
 */
class ConversationListFragment : BaseFragment() {

    override val binding: FragmentConversationListBinding by LifecycleViewBindingProperty {
        FragmentConversationListBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: ConversationListViewModel by viewModel()
    private val imInteractor: ImInteractor by inject()
    private var adapter: ConversationAdapter? = null
    private var firstPageShown = false

    override fun getFragmentName() = "会话列表"

    override fun init() {
        val conversationAdapter = ConversationAdapter(Glide.with(this), imInteractor, lifecycleScope)
        adapter = conversationAdapter
        binding.rvConversationList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvConversationList.adapter = conversationAdapter
        conversationAdapter.loadMoreModule.isEnableLoadMore = true
        conversationAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        conversationAdapter.setOnItemClickListener { _, _, position ->
            val item = conversationAdapter.getItem(position)
            conversationAdapter.syncRead(position)
            findNavController().navigate(R.id.conversation_fragment, ConversationFragmentArgs(item.targetId, null).toBundle())
        }
        binding.refresh.setOnRefreshListener { onRefresh(this) }
        binding.vErrorLayout.setOnClickListener { onErrorRetry(this) }
        binding.tvEmptyTipText.setText(R.string.conversation_list_empty)
        binding.tvErrorTipText.setText(R.string.conversation_list_error)
        binding.tvConnectionStatus.setText(R.string.conversation_list_disconnected)
        binding.vEmptyLayout.gone()
        binding.vErrorLayout.gone()
        viewModel.connected.observe(viewLifecycleOwner) { onConnectionChanged(this, it) }
        viewModel.conversations.observe(viewLifecycleOwner) { onPairChanged(this, it) }
        viewModel.syncReadStatus.observe(viewLifecycleOwner) { onSyncReadStatusChanged(this, it) }
    }

    override fun loadFirstData() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        adapter = null
        firstPageShown = false
        super.onDestroyView()
    }

    companion object {
        /** The connection bar shows while the IM client is not connected. */
        @JvmStatic
        fun onConnectionChanged(fragment: ConversationListFragment, connected: Boolean?) {
            fragment.binding.vConnectionStatusLayout.visible(connected != true)
        }

        /** A loaded page: a first page replaces the rows, a further page is appended. */
        @JvmStatic
        fun onPairChanged(fragment: ConversationListFragment, result: Pair<Boolean, ConversationListViewModel.PageOfConversations?>) {
            val adapter = fragment.adapter ?: return
            val (refresh, page) = result
            if (!refresh && !fragment.firstPageShown) {
                // A further page with no first page in this view: reload from the first page.
                fragment.viewModel.refresh()
                return
            }
            if (refresh) fragment.firstPageShown = true
            fragment.binding.refresh.isRefreshing = false
            if (page == null) {
                adapter.loadMoreModule.loadMoreFail()
                // Only a failed first load with nothing shown gives the error state.
                fragment.binding.vErrorLayout.visible(refresh && adapter.dataItemCount == 0)
                return
            }
            fragment.binding.vErrorLayout.gone()
            if (refresh) adapter.setList(page.list) else adapter.addData(page.list)
            if (page.isEnd) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            fragment.binding.vEmptyLayout.visible(adapter.dataItemCount == 0)
        }

        @JvmStatic
        fun onSyncReadStatusChanged(fragment: ConversationListFragment, conversation: Pair<Conversation.ConversationType, String>) {
            fragment.adapter?.syncRead(conversation.second, conversation.first)
        }

        @JvmStatic
        fun onRefresh(fragment: ConversationListFragment) {
            fragment.viewModel.refresh()
        }

        @JvmStatic
        fun onErrorRetry(fragment: ConversationListFragment) {
            fragment.binding.vErrorLayout.gone()
            fragment.binding.refresh.isRefreshing = true
            fragment.viewModel.refresh()
        }
    }
}
