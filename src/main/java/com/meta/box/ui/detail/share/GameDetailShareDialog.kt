/*
 * Shows a five-column grid of share platforms for one game and runs the share flow from the user's
 * tap to dismissal. The view model drives each step: the platform list fills the adapter, a tap
 * asks the view model to pre-check and fetch share info, and the checked result either shows its
 * message or starts the share. Every checked result is sent to analytics before it is acted on. A
 * share result of any kind closes the dialog, and a successful link share also shows a "copied"
 * toast.
 */
package com.meta.box.ui.detail.share

import app.ui.click2.ShareAnalytics
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.data.model.game.share.SharePlatformType
import com.meta.box.data.model.game.share.ShareResult
import com.meta.box.databinding.DialogGameDetailShareBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class GameDetailShareDialog : BaseDialogFragment() {

    private val vm: GameDetailShareViewModel by viewModel()
    private val args: GameDetailShareDialogArgs by navArgs()

    override val binding: DialogGameDetailShareBinding by LifecycleViewBindingProperty {
        DialogGameDetailShareBinding.inflate(viewBindingLayoutInflater())
    }

    override fun init() {
        binding.rvSharePlatformList.layoutManager = GridLayoutManager(requireContext(), 5)
        val adapter = SharePlatformListAdapter()
        binding.rvSharePlatformList.adapter = adapter
        initObservers(adapter)
        // The tap only starts the pre-check. Its outcome arrives later through the
        // shareInfoCheckedCallback observer, not as a return value.
        adapter.setOnItemClickListener { _, _, position ->
            val sharePlatformInfo = adapter.getItem(position)
            vm.preCheckAndFetchShareInfo(requireContext(), args.gameId, sharePlatformInfo)
        }

        binding.tvCancel.setOnClickListener {
            // State-loss-tolerant dismissal keeps a tap after the state is saved from throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun loadFirstData() {
        // The list is delivered through the sharePlatformsLiveData observer that init registers.
        vm.fetchSharePlatforms()
    }

    private fun initObservers(adapter: SharePlatformListAdapter) {
        vm.sharePlatformsLiveData.observe(viewLifecycleOwner) { info ->
            adapter.setNewInstance(ArrayList(info.orEmpty()))
        }

        vm.shareInfoCheckedCallback.observe(viewLifecycleOwner) { sharePlatformInfoResult ->
            trackSharePlatformClickEvent(sharePlatformInfoResult)
            when (sharePlatformInfoResult.isSuccess) {
                false -> {
                    toast(sharePlatformInfoResult.message)
                }

                else -> {
                    val data = sharePlatformInfoResult.data
                    val shareInfo = data?.second
                    // The share starts only when both the platform and its fetched share info are
                    // present. Otherwise nothing happens and the dialog stays open.
                    if (data != null && shareInfo != null) {
                        vm.share(requireActivity(), data.first, shareInfo)
                    }
                }
            }
        }

        vm.shareResultCallback.observe(viewLifecycleOwner) {
            Timber.d("Share result callback platform:${it.platform.platformName} result:${it.javaClass.simpleName}")
            // Only a successful Link share shows the toast. Every other result still falls through
            // to the dismissal below.
            if (it is ShareResult.Success && it.platform == SharePlatformType.Link) {
                toast(R.string.share_link_is_copied)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun trackSharePlatformClickEvent(
        sharePlatformInfoResult: DataResult<Pair<SharePlatformInfo, GameDetailShareInfo?>>
    ) {
        // 用户点击某个平台进行分享的参数统计
        sharePlatformInfoResult.data?.first?.apply {
            // This call is skipped when the result has no data or no platform, so such clicks go
            // untracked.
            ShareAnalytics.trackPlatformClick(
                args.gameId,
                platform.platformCode,
                sharePlatformInfoResult
            )
        }
    }
}
