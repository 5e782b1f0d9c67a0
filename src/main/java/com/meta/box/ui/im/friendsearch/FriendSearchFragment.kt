/*
 * Searches for users by a typed key and shows the matches in a paged list. A search can start from
 * the search button or the keyboard's search action, and both go through getSearchResult. That
 * method checks the network and the key, saves the key in searchKey and asks the view model for
 * the first page. The view model sends back two streams: a diff result with its list, which is
 * applied to the adapter, and paging events, which drive the loading view, the empty or error tip
 * and the load-more footer. Tapping a row opens a profile screen, and tapping the row's state
 * button opens a friend request screen.
 */
package com.meta.box.ui.im.friendsearch

import app.analytics2.EventNames as EventConstants
import app.analytics2.AnalyticsTracker.GameCircleTracker as CircleTracker
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.data.model.im.FriendSearchInfo
import com.meta.box.databinding.FragmentFriendSearchBinding
import com.meta.box.databinding.ViewFriendEmptyBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.PagingStateHelper
import com.meta.box.ui.im.friendadd.UserInfoDialogArgs
import com.meta.box.ui.im.friendapply.FriendApplyFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.community.nav.CommunityNavigator
import app.ui.handlers.setOnClickListenerDefault as clickIt
import app.ui.handlers.setItemChildClickHandler as setItemChildClickListener
import app.ui.handlers.setItemClickHandler as setItemClickListener
import app.ui.handlers.visible
import app.ui.handlers.hideKeyboard as hideInput
import app.ui.handlers.showKeyboard as showInput
import app.util2.NetworkMonitor
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.ListEvent
import app.analytics.Pandora as Analytics
import app.ui.handlers.toast as toastNet

class FriendSearchFragment : BaseFragment() {

    override val binding: FragmentFriendSearchBinding by LifecycleViewBindingProperty {
        FragmentFriendSearchBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Inflated once on first use and then reused as the adapter's empty view for both the "no
     * results" and the "search failed" tips.
     */
    private val bindingTips by lazy { getTipsBinding() }

    private val viewModel by viewModel<FriendSearchViewModel>()

    private val adapter by lazy { getSearchAdapter() }

    private val inputListener by lazy { getTextWatcher() }

    private val actionListener by lazy { getEditorAction() }

    private val keyListener by lazy { getEditKeyListener() }

    /**
     * Lazy because viewLifecycleOwner is only valid once the view exists; the first access is in
     * initView.
     */
    private val pagingStateHelper by lazy { PagingStateHelper(viewLifecycleOwner) }

    /**
     * Holds the key of the last search that passed the checks in getSearchResult, and stays null
     * until one does.
     */
    private var searchKey: String? = null

    override fun init() {
        initView()
        initData()
    }

    private fun initData() {
        // The list is copied into a mutable list because onSearchDataChanged passes it to adapter
        // methods that take a MutableList.
        viewModel.getSearchLiveData().observe(viewLifecycleOwner) { onSearchDataChanged(it.first to it.second.toMutableList()) }
        viewModel.getPagingStateLiveData().observe(viewLifecycleOwner) { handleLoadState(it) }
    }

    private fun initView() {
        binding.ibBack.clickIt { findNavController().navigateUp() }
        // Links the adapter's load-more module to the helper, so updateState can switch the footer
        // between loading, end and error.
        pagingStateHelper.bind(loadMoreModule = adapter.loadMoreModule)
        binding.eTSearch.addTextChangedListener(inputListener)
        binding.eTSearch.setOnEditorActionListener(actionListener)
        binding.eTSearch.setOnKeyListener(keyListener)
        // The text watcher only shows or hides this button, so this click clears the results and
        // hides the loading view itself.
        binding.searchDelete.clickIt {
            binding.eTSearch.setText(null)
            clearSearResult()
        }
        binding.tvSearch.clickIt { getSearchResult(binding.eTSearch.text.toString()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun loadFirstData() {
        // Opens the keyboard on the field so the user can type straight away.
        binding.eTSearch.showInput()
    }

    private fun getSearchAdapter() = FriendSearchAdapter(Glide.with(this)).apply {
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.setOnLoadMoreListener {
            // Passing false asks for the next page. The query is the one of the last search, so
            // editing the field after a search does not change the query for later pages.
            viewModel.getSearchData(false, searchKey.orEmpty())
        }

        addChildClickViewIds(R.id.tvState)
        setItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) as FriendSearchInfo
            val params = arrayOf("version" to 2)
            val eventBuilder = Analytics.track(EventConstants.eventSearchFriendSearchResultItemClick)
            for ((key, value) in params) {
                eventBuilder.put(key, value)
            }
            eventBuilder.send()
            CircleTracker.trackGameCircleOpen()
            // The toggle picks the target: the circle homepage for the user's uuid, or the user
            // info dialog with that uuid and a true flag.
            if (PandoraToggle.isOpenGameCircle()) {
                CommunityNavigator.INSTANCE.navigateToCircleHomepage(
                    this@FriendSearchFragment, info.uuid
                )
            } else {
                findNavController().navigate(
                    R.id.dialog_user_info, UserInfoDialogArgs(info.uuid, true).toBundle()
                )
            }
        }
        setItemChildClickListener { adapter, view, position ->
            val info = adapter.getItem(position) as FriendSearchInfo
            // Only the state button reacts, and only when the user is not already a mutual friend;
            // for mutual friends the tap does nothing.
            if (view.id == R.id.tvState && !info.bothFriend) {
                val params = arrayOf("version" to 2)
                val eventBuilder = Analytics.track(EventConstants.eventSearchFriendSearchResultAddFriendClick)
                for ((key, value) in params) {
                    eventBuilder.put(key, value)
                }
                eventBuilder.send()
                findNavController().navigate(
                    R.id.applyFriend,
                    FriendApplyFragmentArgs(
                        info.avatar.orEmpty(),
                        info.nickname.orEmpty(),
                        info.metaNumber,
                        info.uuid,
                        info.gamePackageName.orEmpty()
                    ).toBundle()
                )
            }
        }
    }

    private fun getEditorAction() = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getSearchResult(binding.eTSearch.text.toString())
        }
        // Returning true consumes every editor action, not only search, so the IME's default
        // handling of other actions never runs.
        true
    }

    private fun getEditKeyListener() = View.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            clearSearResult()
        }
        // Returning false lets the field still delete the character.
        false
    }

    private fun getTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.searchDelete.visible(!TextUtils.isEmpty(s))
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun getTipsBinding(): ViewFriendEmptyBinding {
        return ViewFriendEmptyBinding.inflate(viewBindingLayoutInflater())
    }

    private fun dealTipsView(isError: Boolean = false) {
        // A tip is shown only when the list is empty. For example, a LoadMoreError while 20 rows
        // are shown leaves those rows in place with no tip.
        if (adapter.data.isEmpty()) {
            bindingTips.tvNoFriendTipText.text = getString(
                if (isError) R.string.friend_search_failed else R.string.friend_search_retry_other
            )
            adapter.setEmptyView(bindingTips.root)
            adapter.notifyDataSetChanged()
        }
    }

    private fun clearSearResult() {
        // Hides the loading view and removes the empty view, so an old tip does not stay over the
        // cleared list.
        binding.lv.visible(false)
        viewModel.clearSearchResult()
        adapter.removeEmptyView()
    }

    private fun getSearchResult(key: String?) {
        val params = arrayOf("version" to 2)
        val eventBuilder = Analytics.track(EventConstants.eventSearchFriendSearchClick)
        for ((paramKey, value) in params) {
            eventBuilder.put(paramKey, value)
        }
        eventBuilder.send()
        // The click event is sent on every attempt, even ones that are then rejected. The network
        // is checked before the key, so a blank key while offline shows the network toast.
        if (!NetworkMonitor.isNetworkAvailable()) {
            toastNet(R.string.net_unavailable)
        } else if (key == null || key.isBlank()) {
            toastNet(R.string.friend_search_key_empty_tip)
        } else {
            // The keyboard is hidden only for an accepted search.
            binding.eTSearch.hideInput()
            // Saved here so that load-more requests reuse this exact query.
            searchKey = key
            // true asks the view model for a fresh first page rather than the next page.
            viewModel.getSearchData(true, key)
        }
    }

    override fun getFragmentName() = "搜索好友页面"

    override fun onDestroyView() {
        binding.eTSearch.removeTextChangedListener(inputListener)
        binding.eTSearch.setOnEditorActionListener(null)
        binding.eTSearch.setOnKeyListener(null)
        // The adapter lives in a lazy field for the fragment's whole life, so it is detached here
        // to stop the old RecyclerView from keeping it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapter outlives each view, so its empty view and child click listener are released
        // only when the fragment itself is destroyed.
        adapter.removeEmptyView()
        adapter.setOnItemChildClickListener(null)
        super.onDestroy()
    }

    private fun onSearchDataChanged(data: Pair<DiffUtil.DiffResult, MutableList<FriendSearchInfo>?>) {
        // A null or empty list replaces the data outright and skips the diff; a non-empty list is
        // applied through the diff result worked out upstream.
        if (data.second.isNullOrEmpty()) {
            adapter.setNewInstance(data.second ?: arrayListOf())
        } else {
            adapter.setDiffNewData(data.first, data.second ?: arrayListOf())
        }
    }

    private fun handleLoadState(state: ListEvent?) {
        // The loading view is hidden on every event and shown again only for RefreshStart.
        binding.lv.visible(false)
        when (state) {
            // After a refresh the list jumps back to the first row.
            ListEvent.RefreshComplete, ListEvent.RefreshToEnd -> {
                binding.recyclerView.scrollToPosition(0)
            }

            ListEvent.RefreshStart -> {
                binding.lv.visible()
                binding.lv.showLoading(false)
            }

            ListEvent.RefreshEmptyResult -> {
                dealTipsView(false)
            }

            ListEvent.RefreshError, ListEvent.LoadMoreError -> {
                dealTipsView(true)
            }

            else -> {}
        }
        // Every event, including those with no branch above, is passed on to the helper so the
        // load-more footer matches the paging state.
        pagingStateHelper.updateState(state!!)
    }
}
