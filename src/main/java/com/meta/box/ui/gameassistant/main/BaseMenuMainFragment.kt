/*
 * Base fragment for the in-game assistant panel: a user header, buttons for exiting, returning to
 * the game and starting a screen recording, and a menu list whose selected entry chooses which
 * child page appears in the container. Subclasses provide every view, the layout manager, the
 * adapter and an optional footer. The viewModel loads the menu for mGameId. Each time menuList
 * emits, a new list is built with one item marked selected, and that item's page is shown.
 * mMenuIndex and mFragmentList hold the current position and the cached child pages. Recording
 * goes through checkPermission, then possibly the capture prompt and onActivityResult, and ends in
 * sendStartBroadCast.
 */
package com.meta.box.ui.gameassistant.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.data.model.gameassistant.FloatingMenuType
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.gameassistant.recommend.RecommendGameFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.realname.RealNameFragmentArgs
import com.meta.box.ui.web.WebFragment
import app.analytics.Pandora
import app.talnonia.QuitGameDialog
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import coroutine.Game2AppCoroutine
import recorder.RecordState
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setVisibleAnimated
import timber.log.Timber as Logger
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import app.realname.RealNameDialogManager
import screenrecord.ScreenRecordReceiver
import screenrecord.ScreenRecorder
import app.util2.ToastUtils
import mgs.callback.MgsCancelListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

abstract class BaseMenuMainFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * Read by loadFirstData, by every analytics map and when a RecommendGameFragment is created,
     * so it must be set before those run; 0 is the unset default.
     */
    var mGameId = 0L
    var mGamePackageName = ""

    /**
     * Child pages keyed by menu position. A page is created the first time its position is shown
     * and is afterwards only hidden and shown, never removed, so it keeps its state across menu
     * switches.
     */
    private val mFragmentList = SparseArray<Fragment>()
    /**
     * -1 means no page has been shown yet; the menu observer then falls back to position 0.
     */
    private var mMenuIndex = -1

    abstract val layoutManager: RecyclerView.LayoutManager
    abstract val rvAdapter: BaseDifferAdapter<FloatingMenuInfo, VB>

    abstract val userNameTextView: TextView
    abstract val headImageView: ShapeableImageView
    abstract val realNameStatusTextView: TextView
    abstract val realNameAuthTextView: TextView
    abstract val exitBtnLayout: View
    abstract val startRecordView: View
    abstract val backToGameTextView: TextView
    abstract val menuRecyclerView: RecyclerView
    abstract val frameLayoutContainer: FrameLayout

    abstract fun getFootView(): View?

    override fun hasChildFragment() = true

    override fun loadFirstData() {
        viewModel.loadData(mGameId)
    }

    override fun init() {
        initCommonView()
        viewModel.menuList.observe(viewLifecycleOwner, Observer {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // Example: on the first emission mMenuIndex is -1, so item 0 is selected and
                // shown. If the user had picked 2, a later emission keeps 2. If the new list has
                // fewer than 3 items, no item is marked and showContentFragment does nothing
                // because of its range check.
                val selectIndex = if (mMenuIndex >= 0) mMenuIndex else 0
                val data = generateDiffSelectedData(it, selectIndex)
                updateRecyclerViewData(data)
                val selectShowIndex = if (mMenuIndex >= 0) mMenuIndex else 0

                // forceShow re-runs the hide/show pass and the tracking even when the index equals
                // mMenuIndex, so a fresh list never leaves the container stale.
                showContentFragment(selectShowIndex, true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code that checkPermission passes with the capture intent.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.d("user permit record apply")
                val params = mapOf(
                    "gameid" to mGameId,
                    "result" to "通过",
                )
                Pandora.track(EventNames.eventGameRecordApplyUserPermitResult).params(
                    params
                ).send()
                // the recorder keeps the user's capture grant, as GamePermissionActivity hands it on
                ScreenRecorder.resultCode = resultCode
                ScreenRecorder.resultData = data
                sendStartBroadCast(resultCode, data) //发送广播
            } else {
                val params = mapOf(
                    "gameid" to mGameId,
                    "result" to "拒绝",
                )
                Pandora.track(EventNames.eventGameRecordApplyUserPermitResult).params(
                    params
                ).send()
                // On refusal only the event and a toast happen; nothing is stored, so the next tap
                // asks again.
                ToastUtils.showShortToast(requireContext(), "您拒绝了录屏的申请，无法录屏")
            }
        }
    }

    /**
     * Resolved from Koin's global container on first access, not at construction.
     */
    val accountInteractor: AccountInteractor by lazy {
        GlobalContext.get().get<AccountInteractor>()
    }

    val viewModel: GameAssistantFloatingBallViewModel by viewModel()

    private fun initCommonView() {
        accountInteractor.userInfo.observe(
            viewLifecycleOwner, Observer { it ?: return@Observer
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    userNameTextView.text = it.nickname
                    realNameStatusTextView.text = if (it.bindIdCard) "已实名" else "未实名"
                    // The auth link is shown only while no ID card is bound, so it hides itself
                    // once the account is verified.
                    realNameAuthTextView.setVisibleAnimated(!it.bindIdCard)
                    setImageAvatar(it.avatar)
                }
            })

        realNameAuthTextView.setClickListenerDefault {
            val params = mapOf(
                "gameid" to mGameId
            )
            Pandora.track(EventNames.eventGameFloatingBallRealnameAuthClick).params(
                params
            ).send()
            findNavController().navigate(
                R.id.realName,
                RealNameFragmentArgs(null, 7, -1, false).toBundle(),
                null
            )
        }
        exitBtnLayout.setClickListenerDefault {
            // the quit prompt over the assistant: its confirm quits the game, its cancel stays here
            QuitGameDialog(requireContext(), requireActivity(), true, object : MgsCancelListener {
                override fun onCancel() = Unit
                // Order matters here: recording is stopped before the activity finishes, and
                // MainActivity is started with CLEAR_TOP. NEW_TASK is added only when the context
                // is not an Activity, because starting an activity from a non-activity context
                // requires it. The game package extra is put explicitly as null, and the real-name
                // dialog state is cleared afterwards.
                override fun onConfirm() {
                    ScreenRecorder.stopRecord(true)
                    activity?.finish()
                    val params = mapOf(
                        "gameid" to mGameId
                    )
                    Pandora.track(EventNames.eventGameFloatingBallQuitTheGameClick).params(
                        params
                    ).send()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    if (requireContext() !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtra("KEY_GAME_PACKAGE_NAME", null as String?)
                    requireContext().startActivity(intent)
                    RealNameDialogManager.clearLastGame()
                    RealNameDialogManager.dismissPendingDialogs()
                    Game2AppCoroutine.onGame2App()
                }
            }).show()
        }

        startRecordView.setVisibleAnimated(PandoraToggle.isFloatingBallAssistantRecordShow())
        startRecordView.setClickListenerDefault {
            val params = mapOf(
                "gameid" to mGameId
            )
            Pandora.track(EventNames.eventGameFloatingRecordClick).params(
                params
            ).send()
            // A record status above 1 (recording) stops the tap here with a toast, before any permission request.
            if (RecordState.recordStatus > 1) {
                ToastUtils.showShortToast(requireContext(), "正在录制中")
                return@setClickListenerDefault
            }
            checkPermission()
        }

        backToGameTextView.setClickListenerDefault {
            val params = mapOf(
                "gameid" to mGameId
            )
            Pandora.track(EventNames.eventGameFloatingBallBackToTheGameClick).params(
                params
            ).send()
            // Returning to the game only finishes the hosting activity; no recording or real-name
            // state is touched.
            activity?.finish()
        }

        menuRecyclerView.layoutManager = layoutManager
        menuRecyclerView.adapter = rvAdapter
        // A tap on the current item is ignored. Otherwise the selection marker is rebuilt
        // asynchronously, while the page switch happens right away.
        rvAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == mMenuIndex) return@setOnItemClickListener
            refreshMenuState(position)
            showContentFragment(position)
        }
    }

    /**
     * Does nothing when index lies outside the current menu list, including when the list is null
     * or empty. It hides every cached page for positions below the list size. Then it shows the
     * cached page for index, or creates one and adds it to R.id.flContainer.
     * commitAllowingStateLoss does not throw if the state is already saved, but the change may
     * then be lost on restore.
     */
    private fun showContentFragment(index: Int = 0, forceShow: Boolean = false) {
        val size = viewModel.menuList.value?.size ?: 0
        if (index < size && index >= 0) {
            if (!forceShow && index == mMenuIndex) {
                return
            }
            // Tracking runs before mMenuIndex changes, once per actual switch or forced show.
            trackAnalytics(index)
            mMenuIndex = index
            val transaction = childFragmentManager.beginTransaction()
            val count = viewModel.menuList.value?.size ?: 0
            for (i in 0 until count) {
                mFragmentList.get(i)?.let {
                    transaction.hide(it)
                }
            }
            val rightShowFragment = getRightShowFragment(index)
            if (rightShowFragment != null) {
                transaction.show(rightShowFragment)
            } else {
                val menuInfo = viewModel.menuList.value?.get(index) ?: FloatingMenuInfo()
                val fragment = createFragment(menuInfo)
                mFragmentList.put(index, fragment)
                transaction.add(R.id.flContainer, fragment)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    private fun createFragment(info: FloatingMenuInfo): Fragment {
        // Only GAME_LIST gets the native recommendation page; every other type, H5 or unknown,
        // becomes a WebFragment loading info.url.
        if (info.type == FloatingMenuType.GAME_LIST.type) {
            return RecommendGameFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_KEY_GAME_PACKAGE_NAME", this@BaseMenuMainFragment.mGamePackageName)
                    putString("EXTRA_KEY_SHELF_ID", info.shelfId)
                    putLong("EXTRA_KEY_GAME_ID", this@BaseMenuMainFragment.mGameId)
                }
            }
        }
        return WebFragment().apply {
            arguments = Bundle().apply {
                putString("url", fillOrientationInfo(info.url))
                putString("statusBarColor", "#FFFFFF")
                putBoolean("showTitle", false)
                putBoolean("showStatusBar", false)
                putBoolean("isCommunity", true)
                putString("gamePackageName", mGamePackageName)
            }
        }
    }

    /**
     * Marks landscape pages by appending showModel=horizontal with the right separator. For
     * example, "page" becomes "page?showModel=horizontal" and "page?a=1" becomes
     * "page?a=1&showModel=horizontal". Null or empty urls, and any
     * GameAssistantMainPortraitFragment, are returned unchanged.
     */
    private fun fillOrientationInfo(url: String?): String? {
        var result = url
        if (url.isNullOrEmpty() || this is GameAssistantMainPortraitFragment) return result
        result = buildString {
            append(url)
            append(if (url.contains("?")) "&" else "?")
            append("showModel=horizontal")
        }
        return result
    }

    private fun trackAnalytics(index: Int) {
        // Only GAME_LIST and H5 items send an event; other types, and a null list, send nothing.
        val menuInfo = viewModel.menuList.value?.get(index) ?: return
        if (FloatingMenuType.GAME_LIST.type == menuInfo.type) {
            val params = mapOf(
                "gameid" to mGameId,
            )
            Pandora.track(EventNames.eventGameFloatingBallRecommendGameVisits).params(
                params
            ).send()
        } else if (FloatingMenuType.H5.type == menuInfo.type) {
            val params = mapOf(
                "gameid" to mGameId,
                "menu_title" to menuInfo.title,
            )
            Pandora.track(EventNames.eventGameFloatingBallWebVisits).params(
                params
            ).send()
        }
    }

    private fun getRightShowFragment(index: Int): Fragment? {
        return mFragmentList.get(index)
    }

    /**
     * Reads menuList.value at the time the coroutine runs, so it marks index against the latest
     * list.
     */
    private fun refreshMenuState(index: Int) {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val res = generateDiffSelectedData(viewModel.menuList.value, index)
            updateRecyclerViewData(res)
        }
    }

    /**
     * The callback runs after the diff is applied. The footer is added only once, guarded by
     * hasFooterLayout, and a null getFootView means no footer.
     */
    private fun updateRecyclerViewData(data: List<FloatingMenuInfo>) {
        rvAdapter.submitData(viewLifecycleOwner.lifecycle, data, false) {
            if (rvAdapter.hasFooterLayout()) {
                return@submitData
            }
            val footView = getFootView()
            footView?.let {
                rvAdapter.addFooterView(it)
            }
        }
    }

    /**
     * Returns a new list of copy() results with isSelected true only at index. For example, with 3
     * items and index 1 the flags are false, true, false. An index outside the list marks nothing,
     * and null data gives an empty list.
     */
    private fun generateDiffSelectedData(
        data: List<FloatingMenuInfo>?, index: Int
    ): MutableList<FloatingMenuInfo> {
        val resultList = mutableListOf<FloatingMenuInfo>()
        data?.forEachIndexed { i, menuInfo ->
            val newItem = menuInfo.copy()
            newItem.isSelected = i == index
            resultList.add(newItem)
        }
        return resultList
    }

    private fun setImageAvatar(url: String?) {
        // A null url keeps the current picture. The current drawable serves as the placeholder, so
        // the old avatar stays visible while the new one loads.
        url ?: return
        Glide.with(this).asDrawable().load(url)
            .placeholder(headImageView.drawable)
            .into(headImageView)
    }

    /**
     * Asks for the storage, audio and camera groups together. Denial only tracks the event and
     * shows a toast. On grant, if a media projection already exists, recording starts straight
     * away with no capture prompt. Otherwise the system capture prompt is launched and its answer
     * arrives in onActivityResult. A null intent does nothing, and exceptions are only logged.
     */
    private fun checkPermission() {
        PermissionRequest2.Builder(requireActivity()).apply {
            addPermissionGroups(
                PermissionType.EXTERNAL_STORAGE, PermissionType.RECORD_AUDIO, PermissionType.CAMERA
            )
            rationaleEnabled = true
            onDenied {
                val params = mapOf(
                    "gameid" to mGameId,
                    "result" to "拒绝",
                )
                Pandora.track(EventNames.eventGameRecordApplyPermissionResult).params(
                    params
                ).send()
                ToastUtils.showShortToast(requireContext(), "权限获取失败，无法录屏")
            }
            onGranted {
                val params = mapOf(
                    "gameid" to mGameId,
                    "result" to "通过",
                )
                Pandora.track(EventNames.eventGameRecordApplyPermissionResult).params(
                    params
                ).send()
                if (RecordState.mediaProjection != null) {         //录屏服务是否运行
                    // -1 is the value of Activity.RESULT_OK, standing in for a granted prompt
                    // since none was shown.
                    sendStartBroadCast(-1, Intent())
                } else {
                    runCatching {
                        ScreenRecorder.createCaptureIntent(requireContext())?.let { intent ->
                            startActivityForResult(
                                intent,
                                1001
                            )
                        }
                    }.onFailure {
                        Logger.d("start screenRecord permission error $it")
                    }
                }
            }
            launch()
        }
    }

    /**
     * Used both after a fresh capture grant and when a projection already exists. It always
     * finishes the hosting activity after sending the start request.
     */
    private fun sendStartBroadCast(resultCode: Int, data: Intent?) {
        // the recorder's state broadcasts name the game they are for
        ScreenRecorder.eventLabel = mGamePackageName
        ScreenRecordReceiver.sendRecordIntent(0, mGamePackageName, null, true)
        activity?.finish()
    }

}
