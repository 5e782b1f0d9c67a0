/*
 * Shows the user's virtual-space games in a three-column grid, as either the installed list or the
 * history list, depending on the page type read from the fragment arguments. init wires up the
 * grid, the click handlers and the observers. loadFirstData then tells the view model which page
 * it serves and triggers the first fetch. List updates arrive as a pair of page parameters and
 * items and are applied according to their load type. Tapping a ready game launches it through one
 * of two interactors chosen per game, and the install state observed from the view model drives
 * the installing and installed dialogs.
 */
package com.meta.box.ui.virtualspace.mygame.installed

import app.data2.PageParams
import com.meta.box.ui.videofeed.VideoListObserver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Pandora.instance as Analytics
import com.meta.box.util.property.BundleReader
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentLocalGamePageBinding
import com.meta.box.databinding.PopupWindowVirtualMyGameMenuBinding
import com.meta.box.databinding.PopupWindowVirtualMyGameMenuUpBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.FragmentArgumentDelegate
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.dpToPxInt
import app.analytics2.EventNames
import animation2.GameDetailNavigation
import app.interactor.EventReporter
import app.interactor.LaunchGameInteractor
import kotlinx.coroutines.launch
import timber.log.Timber
import app.metaverse.MetaVerseLaunchGameInteractor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.toast
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setItemClickHandler
import app.ui.handlers.setVisibleAnimatedDefault
import app.community.nav.WebNavigator

/**
 * 虚拟空间
 * 据当前页面Page来区分显示页面已安装页面，历史已安装页面
 */
class VirtualMyGameListFragment : BaseFragment() {

    companion object {
        // 安装页面
        const val PAGE_TYPE_INSTALLED = 1

        // 历史页面
        const val PAGE_TYPE_HISTORY = 2

        /**
         * Stores the type under "pageType"; isPageInstalled treats every value other than
         * PAGE_TYPE_INSTALLED, including PAGE_TYPE_HISTORY, as the history page.
         */
        fun newInstance(pageType: Int): VirtualMyGameListFragment {
            val fragment = VirtualMyGameListFragment()
            fragment.arguments = bundleOf("pageType" to pageType)
            return fragment
        }
    }

    override val binding: FragmentLocalGamePageBinding by LifecycleViewBindingProperty {
        FragmentLocalGamePageBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Shared by the list, install-state, load-more and launch paths; loadFirstData sets its
     * isInstallPageType before the first fetch.
     */
    val viewViewModel by viewModel<VirtualInstalledViewModel>()

    private val metaVerseInteractor by inject<MetaVerseLaunchGameInteractor>()

    private val launchGameInteractor by inject<LaunchGameInteractor>()

    /**
     * Assigned in onCreate, because the Activity Result API requires registration before the
     * fragment is started; only the uninstall menu entry launches it, and its result is only
     * logged.
     */
    lateinit var unInstallLauncher: ActivityResultLauncher<Intent>

    // 从 arguments 读取页面类型，缺省为已安装页面
    private val pageType: Int? by FragmentArgumentDelegate(BundleReader { bundle: Bundle?, key: String ->
        bundle?.getInt(key, PAGE_TYPE_INSTALLED) ?: PAGE_TYPE_INSTALLED
    })

    /**
     * Blocks repeated taps in startGame: it is set when the launch coroutine starts and cleared on
     * both of that coroutine's exit paths.
     */
    private var isClickPlay = false

    /**
     * Kept so that the DONE state can dismiss the same installing dialog that showInstallingDialog
     * created, and so that later INSTALLING states reuse it.
     */
    private var dialogInstalling: InstallingApkDialogFragment? = null

    private val mAdapter: VirtualGameAdapter by lazy {
        VirtualGameAdapter(Glide.with(this))
    }

    /**
     * Tags launches and detail navigation with category 5777 and the item's game id as text.
     */
    private fun generateResId(item: MyGameItem): ResIdBean {
        return ResIdBean()
            .setCategoryID(5777)
            .setGameId(item.gameId.toString())
    }

    /**
     * Both interactors are used through the EventReporter type, so startGame calls the same two
     * methods whichever one is picked.
     */
    private fun getGameLaunch(entity: MetaAppInfoEntity): EventReporter {
        return if (metaVerseInteractor.isMetaVerseGame(entity)) {
            metaVerseInteractor
        } else {
            launchGameInteractor
        }
    }

    /**
     * The final argument is whether gameId is positive, so an item whose id is 0 or negative
     * passes false.
     */
    private fun goGameDetail(item: MyGameItem) {
        GameDetailNavigation.INSTANCE.navigateToDetail(
            this,
            item.gameId,
            generateResId(item),
            item.packageName,
            item.cdnUrl,
            item.iconUrl,
            item.name,
            null,
            item.gameId > 0
        )
    }

    /**
     * Applies one list update on the view lifecycle scope, where launchWhenCreated holds the block
     * until the view lifecycle is at least CREATED. Refresh submits with true and End with false,
     * while LoadMore and Update submit without the flag. An empty list on Refresh or End shows the
     * empty state and leaves the adapter untouched.
     */
    fun onGameListChanged(it: Pair<PageParams, MutableList<MyGameItem>>) {
            val loadType = it.first.loadType
            val list = it.second
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                when (loadType) {
                    LoadType.Refresh -> {
                        if (list.isEmpty()) showEmpty()
                        else {
                            binding.loadingView.setVisibleAnimatedDefault(false)
                            mAdapter.submitData(list, true)
                        }

                    }

                    // Releases the footer's loading state before the new list is submitted.
                    LoadType.LoadMore -> {
                        binding.loadingView.setVisibleAnimatedDefault(false)
                        mAdapter.loadMoreModule.loadMoreComplete()
                        mAdapter.submitData(list)
                    }

                    // Marks the footer as having no more data before choosing between the empty
                    // state and the list.
                    LoadType.End -> {
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                        if (list.isEmpty()) showEmpty()
                        else {
                            binding.loadingView.setVisibleAnimatedDefault(false)
                            mAdapter.submitData(list, false)
                        }
                    }

                    // Keeps the current items, releases the footer and shows the error state in
                    // loadingView.
                    LoadType.Fail -> {
                        mAdapter.loadMoreModule.loadMoreComplete()
                        binding.loadingView.setVisibleAnimatedDefault(true)
                        binding.loadingView.showError()
                    }

                    // Unlike Refresh and End, Update submits the list even when it is empty, after
                    // showing the empty state.
                    LoadType.Update -> {
                        if (list.isEmpty()) showEmpty()
                        else {
                            binding.loadingView.setVisibleAnimatedDefault(false)
                        }
                        mAdapter.submitData(list)
                    }

                    else -> {}
                }
            }
    }

    private fun initData() {
        // Both observers are bound to viewLifecycleOwner, so they detach with the view and are
        // attached again on the next init.
        viewViewModel.gameList.observe(viewLifecycleOwner, VideoListObserver(this, 1))
        viewViewModel.installState.observe(viewLifecycleOwner) {
            when (it) {
                VirtualInstalledViewModel.InstallState.INSTALLING -> showInstallingDialog()
                // Waits for RESUMED before touching dialogs, then dismisses the installing dialog
                // if one was created and shows the installed dialog.
                VirtualInstalledViewModel.InstallState.DONE -> viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    if (dialogInstalling != null) dialogInstalling?.dismiss()
                    InstalledApkDialogFragment().show(
                        childFragmentManager,
                        "InstalledApkDialogFragment"
                    )
                }

                else -> {

                }
            }
        }
    }

    private fun initView() {
        // The usage-guide banner appears only on the installed page; tapping it opens a web page
        // titled with the guide string.
        binding.llParentDesc.setVisibleAnimatedDefault(isPageInstalled())
        binding.llParentDesc.setClickListenerDefault {
            WebNavigator.openWebPage(
                this,
                getString(com.meta.box.party.R.string.virtual_space_use_guide),
                "https://app.example/home/virtualSpace/instructions"
            )
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAdapter
        // Load-more is manual and enabled only on the installed page, where the listener asks the
        // view model for more played games; the history page has no load-more.
        mAdapter.loadMoreModule.isAutoLoadMore = false
        mAdapter.loadMoreModule.isEnableLoadMore = isPageInstalled()
        if (isPageInstalled()) {
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                viewViewModel.loadMorePlayedGames()
            }
            mAdapter.loadMoreModule.isEnableLoadMore = true
        }
        // Only the more icon is registered as a child click view, and the bounds check skips stale
        // positions such as RecyclerView's -1.
        mAdapter.addChildClickViewIds(R.id.iv_more)
        mAdapter.setItemChildClickHandler { _, view, position ->
            if (view.id == R.id.iv_more) {
                if (position >= 0 && position < mAdapter.data.size) {
                    val item = mAdapter.data[position]
                    // Anchors the menu to the row's item view when its holder is found, and
                    // otherwise to the tapped icon.
                    showMoreMenu(
                        binding.recyclerView.findViewHolderForAdapterPosition(position)
                            ?.itemView ?: view,
                        item
                    )
                }
            }
        }
        mAdapter.setItemClickHandler { _, _, position ->
            if (position >= 0 && position < mAdapter.data.size) {
                val item = mAdapter.data[position]
                // 0 为普通游戏项，其余为添加游戏项
                if (item.itemType == 0) {
                    // A game starts directly only when it is in My Games and its load percent is
                    // at least 1; at 0.6, or when it is not in My Games, the detail page opens
                    // instead.
                    if (item.inMyGame && item.entity.loadPercent >= 1F) {
                        startGame(item)
                    } else {
                        goGameDetail(item)
                    }
                } else {
                    // Any other item type is the add-game tile: the click event is reported, then
                    // the local game picker opens.
                    Analytics.newEvent(EventNames.eventVirtualSpaceAddGameButtonClick).send()
                    startLocalAddGame()
                }
            }
        }
    }


    /**
     * A missing page type counts as the history page.
     */
    fun isPageInstalled() = if (pageType == null) false else pageType == PAGE_TYPE_INSTALLED


    private fun refreshData() {
        if (isPageInstalled()) {
            viewViewModel.fetchPlayedGames()
        } else {
            viewViewModel.fetchHistoryGames()
        }
    }

    /**
     * Reuses loadingView for the empty state, showing the not-played text and the empty icon; the
     * adapter is not cleared here.
     */
    private fun showEmpty() {
        binding.loadingView.setVisibleAnimatedDefault(true)
        binding.loadingView.showEmpty(
            requireContext().getString(R.string.empty_desc_not_played_game),
            R.drawable.ic_empty
        )
    }

    /**
     * Creates the installing dialog only once and shows it only when it is not already added, so
     * repeated INSTALLING states do not stack copies.
     */
    private fun showInstallingDialog() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (dialogInstalling == null) {
                dialogInstalling = InstallingApkDialogFragment().apply {
                    arguments = Bundle()
                }
            }
            dialogInstalling?.takeUnless {
                it.isAdded
            }?.show(
                childFragmentManager,
                "InstallingApkDialogFragment"
            )
        }
    }

    /**
     * Builds a per-item popup whose layout and vertical offset depend on how much space is left
     * between the anchor and the bottom of the list.
     */
    private fun showMoreMenu(view: View, item: MyGameItem) {
        val rect1 = Rect()
        val rect2 = Rect()
        view.getGlobalVisibleRect(rect1)
        binding.recyclerView.getGlobalVisibleRect(rect2)
        Timber.d("bottom:${rect1.bottom},recyclerview bottom:${rect2.bottom}")
        val popupWindow = PopupWindow(requireContext())
        val packageName = item.packageName
        // The uninstall entry appears only when the package manager finds the package, with
        // MATCH_UNINSTALLED_PACKAGES also matching packages it still records as uninstalled; a
        // lookup that throws counts as not found.
        val showUninstallGame =
            !packageName.isNullOrEmpty() && runCatching {
                requireContext().packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES
                )
            }.getOrNull() != null
        // The popup is 126dp tall with the uninstall row and 96dp without it.
        val tmp = if (showUninstallGame) 126 else 96
        val height = tmp.dpToPxInt()
        // True when the anchor's bottom lies more than the popup height plus 5dp above the list's
        // bottom; with the 96dp popup, the anchor must end more than 101dp above the list's
        // bottom.
        val showUp = rect1.bottom < rect2.bottom - height - 5.dpToPxInt()
        popupWindow.height = height
        // Focusable with a transparent background, so the popup receives input and draws no frame
        // of its own.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The three rows are bound from whichever of the two layouts is inflated, since both
        // expose the same view ids.
        lateinit var llDelete: TextView
        lateinit var llUninstall: TextView
        lateinit var llGameDetail: TextView
        if (showUp) {
            val viewBinding = PopupWindowVirtualMyGameMenuBinding.inflate(layoutInflater, null, false)
            popupWindow.contentView = viewBinding.root
            llDelete = viewBinding.tvDelete
            llUninstall = viewBinding.tvUninstallSysApk
            llGameDetail = viewBinding.tvDetail
        } else {
            val viewBinding =
                PopupWindowVirtualMyGameMenuUpBinding.inflate(layoutInflater, null, false)
            popupWindow.contentView = viewBinding.root
            llDelete = viewBinding.tvDelete
            llUninstall = viewBinding.tvUninstallSysApk
            llGameDetail = viewBinding.tvDetail
        }
        // Delete is visible only for items in My Games.
        llDelete.setVisibleAnimatedDefault(item.inMyGame)
        llUninstall.setVisibleAnimatedDefault(showUninstallGame)
        llGameDetail.setClickListenerDefault {
            popupWindow.dismiss()
            goGameDetail(item)
        }
        // Asks for confirmation first; only the confirm button runs DeleteGameAction with this
        // fragment and the item.
        llDelete.setClickListenerDefault {
            popupWindow.dismiss()
            SimpleDialogFragment.Builder(this).apply {
                setTitle("确定删除该游戏吗？")
                setContent(
                    "如果该游戏是单机游戏删除后无法找回数据，若进行了充值其充值数据也无法找回。"
                )
                setLeftBtn("取消", textColor = requireContext().getColor(R.color.color_333333))
                setRightBtn("确认删除", textColor = requireContext().getColor(R.color.color_F8781B))
                setOnRightClick(DeleteGameAction(this@VirtualMyGameListFragment, item))
            }.navigate2()
        }
        // Hands the package URI to the system's ACTION_DELETE screen through the launcher
        // registered in onCreate.
        llUninstall.setClickListenerDefault {
            popupWindow.dismiss()
            val packageURI: Uri = Uri.parse("package:${item.packageName}")
            val uninstallIntent =
                Intent(Intent.ACTION_DELETE, packageURI)
            unInstallLauncher.launch(uninstallIntent)
        }
        // Shifts the popup 16dp right. When showUp is true it drops below the anchor; otherwise it
        // is raised by its own height, plus 24dp more when the anchor's bottom equals the list's
        // bottom. For example, a 96dp menu at the list edge moves up 120dp.
        val xF = 16.dpToPxInt()
        val yF = if (showUp) 0 else (-(height + if (rect1.bottom == rect2.bottom) 24.dpToPxInt() else 0))
        popupWindow.showAsDropDown(view, xF, yF)
    }

    /**
     * With no entity, the detail page opens. Otherwise reportSimpleEvent decides whether the game
     * can launch, with installEnvStatus defaulting to empty. On true, a launching toast is shown
     * and reportResIdEvent gets a res id carrying the entity's resType; on false, the detail page
     * opens.
     */
    private fun startGame(d: MyGameItem) {
        if (isClickPlay) {
            return
        }
        // Runs on the fragment's lifecycleScope rather than the view's, so the launch outlives a
        // view teardown.
        lifecycleScope.launch {
            isClickPlay = true
            val model = viewViewModel
            val entity = model.getGameInfo(d)
            if (entity == null) {
                goGameDetail(d)
                isClickPlay = false
                return@launch
            }
            val canLaunch = getGameLaunch(entity).reportSimpleEvent(
                requireContext(),
                entity.packageName,
                entity.installEnvStatus.orEmpty()
            )
            if (canLaunch) {
                toast(com.meta.box.party.R.string.game_start_launching)
                val launch = getGameLaunch(entity)
                val ctx = requireContext()
                val pkg = entity.packageName
                val id = entity.id
                val installEnvStatus = entity.installEnvStatus
                launch.reportResIdEvent(
                    ctx,
                    pkg,
                    id,
                    installEnvStatus,
                    generateResId(d).apply { gameType = entity.resType }
                )
            } else {
                goGameDetail(d)
            }
            isClickPlay = false

        }
    }

    /**
     * Registers the result listener on the grandparent fragment before navigating. The selected
     * ApkInfo list under EXTRA_KEY_SELECTED_GAME is then passed to installVirtualApks; with no
     * grandparent, the picker still opens but no result is handled.
     */
    private fun startLocalAddGame() {
        parentFragment?.parentFragment?.let { resultFragment ->
            resultFragment.setFragmentResultListener(
                "key_local_game_result"
            ) { _, bundle ->
                val result =
                    bundle.getSerializable("EXTRA_KEY_SELECTED_GAME") as ArrayList<ApkInfo>
                viewViewModel.installVirtualApks(result)
            }
        }
        findNavController().navigate(
            com.meta.box.party.R.id.localGameFragment,
            null, null
        )
    }

    override fun init() {
        initView()
        initData()
    }

    /**
     * Sets the page flag on the view model before the first fetch.
     */
    override fun loadFirstData() {
        viewViewModel.isInstallPageType = isPageInstalled()
        refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unInstallLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Timber.i("uninstall result:$it")
        }

    }

    /**
     * The lazily created adapter lives as long as the fragment, so load-more is detached here
     * before the view goes.
     */
    override fun onDestroyView() {
        mAdapter.loadMoreModule.setOnLoadMoreListener(null)
        mAdapter.loadMoreModule.isEnableLoadMore = false
        super.onDestroyView()
    }

    override fun getFragmentName(): String {
        return "虚拟空间主页-我的游戏tab页-已安装tab"
    }
}
