/*
 * Shows the virtual-space games that have updates and lets the user ignore, fold, start or stop
 * each update. init styles the list, sends child clicks to VirtualUpdateViewModel, then calls
 * initData, which observes the interactor's update list and install callbacks for the view's
 * lifetime. The adapter's data is replaced only by Refresh or Update results, and each click reads
 * its item from that data by position. Starting an update first needs both storage permissions; if
 * one is missing, a prompt opens and the tap does nothing more.
 */
package com.meta.box.ui.virtualspace.mygame.update

import app.analytics.Pandora.instance as Analytics
import android.content.pm.PackageManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.databinding.FragmentLocalGamePageBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.protocol.StorageDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setVisibleAnimatedDefault
import app.interactor.VirtualSpaceInteractor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import timber.log.Timber
import app.ui.handlers.toast as showToast

class VirtualUpdateFragment : BaseFragment() {


    private val viewModel by viewModel<VirtualUpdateViewModel>()

    private val virtualSpaceInteractor: VirtualSpaceInteractor by inject()

    override val binding: FragmentLocalGamePageBinding by LifecycleViewBindingProperty {
        FragmentLocalGamePageBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Built on first access in init, with Glide bound to this fragment so image loads follow its
     * lifecycle.
     */
    private val mAdapter by lazy { VirtualUpdateAdapter(Glide.with(this)) }


    override fun init() {
        // The shared local game page layout is reset for this list: no padding, white background,
        // no top margin and a bottom pinned to the parent.
        binding.recyclerView.setPadding(0, 0, 0, 0)
        binding.recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        binding.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = 0
            bottomToBottom = ConstraintSet.PARENT_ID
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // Only these three child views send clicks to the handler below; taps elsewhere in an item
        // are not seen here.
        mAdapter.addChildClickViewIds(R.id.tv_ignore, R.id.dpn_update, R.id.iv_fold)
        mAdapter.setItemChildClickHandler { _, view, position ->
            if (position < 0 || position >= mAdapter.data.size) {
                Timber.d("out of bound")
                return@setItemChildClickHandler
            }
            when (view.id) {
                R.id.tv_ignore -> {
                    viewModel.ignoreGameUpdate(mAdapter.data[position])
                }
                R.id.iv_fold -> viewModel.foldUpdateContent(mAdapter.data[position])
                R.id.dpn_update -> {
                    val gameUpdateInfo = mAdapter.data[position]
                    // The same button toggles: it starts an update when the view model allows a
                    // start, otherwise it stops one already running if that is allowed.
                    if (viewModel.canStartUpdateGame(gameUpdateInfo)) {
                        if (checkStoragePermission()) {
                            //下载按钮点击
                            val type = if (gameUpdateInfo.updateTpe == 0) 0 else 1
                            // Event type is 0 when updateTpe is 0 and 1 for any other value, e.g.
                            // updateTpe 2 gives 1; the event is sent before the update starts.
                            val params = mapOf(
                                "game_name" to gameUpdateInfo.gameName,
                                "package_name" to gameUpdateInfo.gamePackageName,
                                "type" to type,
                                "download_type" to 0
                            )
                            Analytics.newEvent(EventNames.eventVirtualSpaceRenewableButtonClick).putParams(params).send()
                            viewModel.startUpdateGame(gameUpdateInfo)
                        }
                    } else if (viewModel.canStopUpdateGame(gameUpdateInfo)) {
                        viewModel.stopUpdateGame(gameUpdateInfo)
                    }
                }
            }
        }
        initData()
    }

    /**
     * Stops at the first permission not granted, shows one prompt and returns false, so the user
     * must tap update again after granting; true only when both are granted.
     */
    private fun checkStoragePermission(): Boolean {
        val context = requireContext()
        arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).forEach {
            val check = PermissionChecker.checkSelfPermission(context, it)
            if (check != PackageManager.PERMISSION_GRANTED) {
                // The toggle picks the prompt: the storage dialog fragment when true, otherwise
                // the permission request flow with rationale enabled.
                if(PandoraToggle.isTotalLegal()) {
                    StorageDialogFragment().show(childFragmentManager, "storage")
                } else {
                    PermissionRequest2.Builder(requireActivity()).apply {
                        requestSource(getString(R.string.permission_dialog_external))
                        addPermissionGroups(PermissionType.EXTERNAL_STORAGE)
                        rationaleEnabled = true
                    }.launch()
                }
                return false
            }
        }
        return true
    }

    private fun initData() {
        // Each emission pairs a LoadType with the full update list; work runs in the view
        // lifecycle scope, so it stops when the view is destroyed.
        virtualSpaceInteractor.gameUpdatesLive.observe(viewLifecycleOwner) { loadResult ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                if (loadResult == null) return@launchWhenCreated
                // Other load types return early, leaving both the list and the loading view
                // unchanged.
                when (loadResult.first) {
                    LoadType.Refresh, LoadType.Update -> {
                        mAdapter.submitData(loadResult.second, false)
                    }
                    else -> {
                        return@launchWhenCreated
                    }
                }

                // An empty list keeps the loading view on screen as the empty state; a non-empty
                // list hides it.
                if (loadResult.second.isEmpty()) {
                    showEmpty()
                } else {
                    binding.loadingView.setVisibleAnimatedDefault(false)
                }
            }
        }
        virtualSpaceInteractor.callbacks.observe(viewLifecycleOwner,
            object : VirtualSpaceInteractor.VirtualSpaceListenerAdapter() {
                override fun onInstallSucceed(isFromError: Boolean) {
                    // Toasts only while resumed, so callbacks that arrive while the page is in the
                    // background stay silent.
                    if (isResumed) {
                        showToast(R.string.update_success_virtual_space)
                    }
                }

                override fun onUpdateStarted(isFromError: Boolean) {
                }

                override fun onInstallFailed(isFromError: Boolean) {
                    if (isResumed) {
                        showToast("下载失败，网络有问题或者是内存空间不足")
                    }
                }
            })
    }

    override fun loadFirstData() {

    }

    private fun showEmpty() {
        // The loading view must be made visible again, because a previous non-empty result may
        // have hidden it.
        binding.loadingView.setVisibleAnimatedDefault(true)
        binding.loadingView.showEmpty(
            requireContext().getString(R.string.empty_desc_vs_can_update),
            R.drawable.ic_empty
        )
    }

    override fun getFragmentName(): String {
        return "虚拟空间主页-历史玩过tab页"
    }
}
