/*
 * Shows one tab of a user's follow or fans list: the `type` argument picks which list, and the
 * `uuid` argument picks whose list. It observes a view model shared with the parent fragment.
 * `loadFirstData` and the retry handlers ask for a refresh, and the adapter's load-more listener
 * asks for the next page. Each emitted pair of load status and list goes through `updateList` to
 * the adapter and the loading view, while the count LiveData rewrites the footer text.
 * `newInstance` fills the arguments that `uuid` and `type` read lazily, and a missing value falls
 * back to an empty `uuid` or the follower type.
 */
package com.meta.box.ui.community.fans

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.UserFansResult
import com.meta.box.databinding.FragmentUserFansItemBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.setItemClickHandler as addOnItemClickAction
import app.interactor.AccountInteractor
import app.data2.PageParams as LoadStatus
import app.community.nav.CommunityNavigator
import app.util2.NetworkMonitor
import org.koin.android.ext.android.inject
import app.ui.handlers.toast
import widgets.EndLoadMoreView
import java.util.ArrayList

class UserFansItemFragment : BaseFragment() {

    /**
     * Footer view kept so that `updateCount` can change its text. It is null before `initView` and
     * after `onDestroyView`, and while null, count updates are dropped.
     */
    private var controlLoadMoreView: EndLoadMoreView? = null

    override val binding: FragmentUserFansItemBinding by LifecycleViewBindingProperty {
        FragmentUserFansItemBinding.inflate(viewBindingLayoutInflater())
    }

    private val uuid by lazy {
        arguments?.getString(KEY_USER_OTHER_UUID) ?: ""
    }

    private val type by lazy {
        arguments?.getString(KEY_USER_FANS_TYPE) ?: TYPE_FOLLOWER
    }

    private val accountInteractor by inject<AccountInteractor>()

    /**
     * Fixed at first use. When no user info is loaded, the non-null `uuid` is compared with null
     * and this is false.
     */
    private val isMyPage by lazy {
        uuid == accountInteractor.userInfo.value?.uuid
    }

    private val adapter by lazy {
        UserFansAdapter(Glide.with(this))
    }

    // The view model is shared with the parent fragment
    private val viewModel by viewModels<UserFansViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun getFragmentName(): String {
        return "游戏圈-关注/粉丝tab"
    }

    /**
     * Picks one of four empty messages: own page or another user's page, fans or follow. Any type
     * other than `TYPE_FANS` gets the follow wording.
     */
    private fun getEmptyWord(): String {
        return if (!isMyPage) {
            if (type == TYPE_FANS) {
                getString(R.string.user_other_fans_empty)
            } else {
                getString(R.string.user_other_follow_empty)
            }
        } else {
            if (type == TYPE_FANS) {
                getString(R.string.user_fans_empty)
            } else {
                getString(R.string.user_follow_empty)
            }
        }
    }

    override fun init() {
        initView()
        initData()
    }

    /**
     * Passes true so the view model loads from the start for this tab's type and user.
     */
    override fun loadFirstData() {
        binding.loading.showLoading()
        viewModel.loadData(type, true, uuid)
    }

    /**
     * Only the list matching this tab's type is observed, so a fans tab ignores follow emissions
     * on the shared view model. Both tabs observe the count.
     */
    private fun initData() {
        if (type == TYPE_FANS) {
            viewModel.fansList.observe(viewLifecycleOwner, ::onFansListChanged)
        } else {
            viewModel.followList.observe(viewLifecycleOwner, ::onFollowListChanged)
        }
        viewModel.count.observe(viewLifecycleOwner){ updateCount(it) }
    }

    private fun onFansListChanged(data: Pair<LoadStatus, ArrayList<UserFansResult.UserFansInfo>?>) {
        updateList(data)
    }

    private fun onFollowListChanged(data: Pair<LoadStatus, ArrayList<UserFansResult.UserFansInfo>?>) {
        updateList(data)
    }

    // first: follow count, second: fans count
    private fun updateCount(it: Pair<Long, Long>) {

        // The thresholds are strict, so 10000 prints as "10000", 123456 becomes 123456/10000 =
        // 12.3456, printed as "12.3万", and 250000000 becomes "2.5亿".
        if (type == TYPE_FOLLOWER) {
            controlLoadMoreView?.let { loadMoreView ->
                val count = it.first
                val countString = when {
                    count > 100000000L -> String.format("%.1f亿", count / 1E8f)
                    count > 10000L -> String.format("%.1f万", count / 10000f)
                    else -> "$count"
                }
                loadMoreView.completeText =
                    getString(R.string.total_follow_count, countString)
            }
        } else {
            controlLoadMoreView?.let { loadMoreView ->
                val count = it.second
                val countString = when {
                    count > 100000000L -> String.format("%.1f亿", count / 1E8f)
                    count > 10000L -> String.format("%.1f万", count / 10000f)
                    else -> "$count"
                }

                loadMoreView.completeText =
                    getString(R.string.total_fans_count, countString)
            }
        }
    }

    /**
     * The net-error retry checks connectivity first and shows a toast instead of reloading while
     * offline. The generic retry reloads directly.
     */
    private fun initEvent() {
        binding.loading.setOnClickRetry { viewModel.loadData(type, true, uuid) }
        binding.loading.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) toast(R.string.net_unavailable)
            else viewModel.loadData(type, true, uuid)
        }
    }

    private fun initView() {
        // The footer is installed here, before any count arrives, so that `updateCount` has a view
        // to write to. The listener passes false so the view model continues from the current
        // page.
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.isEnableLoadMore = true
        controlLoadMoreView = EndLoadMoreView()
        loadMoreModule.loadMoreView = controlLoadMoreView!!
        loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            viewModel.loadData(type, false, uuid)
        })
        loadMoreModule.isEnableLoadMore = true
        adapter.addOnItemClickAction { _, _, position ->
            val item = adapter.getItem(position)
            // Items without a `uuid` ignore taps, and the tracking event is recorded only when
            // navigation happens.
            item.uuid?.let {
                AnalyticsTracker.GameCircleTracker.trackGameCircleOpen()
                CommunityNavigator.INSTANCE.navigateToCircleHomepage(this, it)
            }
        }
        binding.rvUserFans.adapter = adapter

        initEvent()
    }

    private fun updateList(data: Pair<LoadStatus, ArrayList<UserFansResult.UserFansInfo>?>) {

        val status = data.first
        val list = data.second
        when (status.loadType) {
            LoadType.Refresh,
            LoadType.RefreshEnd -> {
                // The refresh branches pass true as the third argument, which the later branches
                // omit. The list is submitted before the empty and error checks, so those cases
                // still reach the adapter.
                adapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    list,
                    true
                )
                // An error view appears only when nothing came back and an error message is set.
                // Connectivity then chooses between the generic error view and the net-error view,
                // which match the two retry handlers in `initEvent`.
                if (list.isNullOrEmpty() && !status.errorMsg.isNullOrEmpty()) {
                    if (NetworkMonitor.isNetworkAvailable()) {
                        binding.loading.showError()
                    } else {
                        binding.loading.showNetError()
                    }
                    return
                }
                // An empty result with no error message shows the empty text chosen by
                // `getEmptyWord`.
                if (list.isNullOrEmpty()) {
                    binding.loading.showEmpty(getEmptyWord())
                    return
                }

                binding.loading.hide()
                // `RefreshEnd` ends load-more right after the first page. A plain `Refresh` resets
                // it so that scrolling can request more.
                if (status.loadType == LoadType.RefreshEnd) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.resetLoadMore()
                }
            }

            LoadType.LoadMore -> {
                adapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    list
                )
                adapter.loadMoreModule.loadMoreComplete()
                binding.loading.hide()
            }

            LoadType.End -> {
                adapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    list
                )
                adapter.loadMoreModule.loadMoreEnd()
                binding.loading.hide()
            }

            // Nothing is submitted here, so the rows already shown stay, and only the footer is
            // marked as failed.
            LoadType.Fail -> {
                adapter.loadMoreModule.loadMoreFail()
                binding.loading.hide()
            }

            // Submits the list without touching the footer or the loading view.
            LoadType.Update -> {
                adapter.submitData(
                    viewLifecycleOwner.lifecycle,
                    list
                )
            }

            else -> {
                binding.loading.hide()
            }
        }
    }

    /**
     * The adapter is held by the fragment and outlives the view, so the RecyclerView link and the
     * listener are removed here. Clearing the footer makes later count updates do nothing.
     */
    override fun onDestroyView() {
        binding.rvUserFans.adapter = null
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        controlLoadMoreView = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_USER_OTHER_UUID = "otherUuid"
        private const val KEY_USER_FANS_TYPE = "type"
        const val TYPE_FANS = "fans"
        const val TYPE_FOLLOWER = "follower"

        /**
         * A null type is stored as null, and the lazy `type` then falls back to `TYPE_FOLLOWER`.
         */
        fun newInstance(
            type: String?,
            otherUuid: String
        ) = UserFansItemFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_USER_OTHER_UUID, otherUuid)
                putString(KEY_USER_FANS_TYPE, type)
            }
        }
    }
}
