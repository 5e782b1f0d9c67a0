/*
 * Shows the friend list in a dialog that turns off the base dialog's closing on an outside tap or
 * on back, and hands the picked friend back as a fragment result. A row tap goes to the view
 * model, whose circleSelectedCallback then reaches the observer here, which runs navBack with that
 * friend. The close button and the back key run navBack with no friend. The rows come from
 * friendListLiveData and are pushed into the adapter on each change.
 */
package com.meta.box.ui.detail.sharev2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.databinding.DialogGameDetailShareFriendsListBinding
import com.meta.box.databinding.ViewFriendListEmptyBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.setOnClickListenerDefault

class GameDetailShareFriendsListDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "Share-MetaFriends"
        const val KEY_INTENT_REQUEST_KEY = "game_detail_share_meta_friends"
        const val KEY_INTENT_META_FRIEND_UUID = "game_detail_share_meta_friend_uuid"
        const val KEY_INTENT_META_FRIEND_NAME = "game_detail_share_meta_friend_name"
    }

    override val binding: DialogGameDetailShareFriendsListBinding by LifecycleViewBindingProperty {
        DialogGameDetailShareFriendsListBinding.inflate(viewBindingLayoutInflater())
    }

    private lateinit var viewModel: GameDetailShareFriendsViewModel

    override fun isClickOutsideDismiss(): Boolean {
        return false
    }

    override fun isBackPressedDismiss(): Boolean {
        return false
    }

    /**
     * Order matters: initView sets the lateinit friendListAdapter, which the initData observers
     * write to, so running initData first could hit an unset field.
     */
    override fun init() {
        viewModel = viewModel<GameDetailShareFriendsViewModel>().value
        interceptBackPressed()
        initView()
        initData()
    }

    /**
     * Back presses go to navBack, so a cancel still posts a result. The callback is bound to this
     * fragment's lifecycle and is removed when the fragment is destroyed.
     */
    private fun interceptBackPressed() {
        val activity = requireActivity()
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navBack()
            }
        }
        activity.onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun initView() {
        binding.ivClose.setOnClickListenerDefault { navBack() }

        // friends list
        friendListAdapter = GameDetailShareFriendsListAdapter(Glide.with(requireContext()))
            .apply {
                headerWithEmptyEnable = true
            }
            .apply {
                // Taps are ignored while the adapter holds no data and only the empty view is
                // shown.
                setOnItemClickListener { adapter, _, position ->
                    if (adapter.data.isNullOrEmpty()) {
                        return@setOnItemClickListener
                    }
                    viewModel.selectedCircle(friendListAdapter.getItem(position))
                }
            }
        binding.resultListview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = friendListAdapter
        }
        emptyLayoutBinding = ViewFriendListEmptyBinding.inflate(layoutInflater, binding.resultListview, false)
        friendListAdapter.setEmptyView(emptyLayoutBinding.root)

        // Tapping the empty view only asks the interactor to refresh. Any new rows arrive later
        // through friendListLiveData.
        emptyLayoutBinding.clEmptyLayout.setOnClickListenerDefault { viewModel.loadFriendList() }
    }

    private lateinit var friendListAdapter: GameDetailShareFriendsListAdapter
    private lateinit var emptyLayoutBinding: ViewFriendListEmptyBinding

    private fun initData() {
        // Each selection closes the dialog and returns that friend.
        viewModel.circleSelectedCallback.observe(viewLifecycleOwner) {
            timber.log.Timber.tag(TAG).d("circleSelectedCallback $it")
            navBack(it)
        }
        viewModel.friendListLiveData.observe(viewLifecycleOwner) {
            timber.log.Timber.tag(TAG).d("friendListLiveData $it")
            friendListAdapter.submitData(viewLifecycleOwner.lifecycle, it, false)
        }
    }

    override fun loadFirstData() {
    }

    /**
     * Pops the dialog first, then posts a bundle under KEY_INTENT_REQUEST_KEY. When friendInfo is
     * null, as on close or back, both uuid and name are null, so a receiver can tell a cancel from
     * a pick.
     */
    private fun navBack(friendInfo: FriendInfo? = null) {
        timber.log.Timber.tag(TAG).d("navBack $friendInfo")
        // close this dialog
        findNavController().popBackStack()

        // notify result
        val bundle = Bundle()
        bundle.putString(KEY_INTENT_META_FRIEND_UUID, friendInfo?.uuid)
        bundle.putString(KEY_INTENT_META_FRIEND_NAME, friendInfo?.name)
        setFragmentResult(KEY_INTENT_REQUEST_KEY, bundle)
    }
}
