/*
 * Shows one tab of the user's game list, either the played-games page or the history page, as a
 * swipe-refreshable list with selection, a delete menu and game launching. init wires the
 * adapter's click callbacks to the view model shared with the parent fragment. loadFirstData
 * starts the first fetch and subscribes to that view model's LiveData, whose ListResult emissions
 * all pass through notifyAdapter into the adapter. Editing, selection, load-more and duration
 * updates are set up only when the page is not the history page. startGame runs at most one launch
 * coroutine at a time, guarded by isClickPlay, and onDestroyView detaches the load-more hooks and
 * the adapter from the view.
 */
package com.meta.box.ui.mygame

import app.analytics2.EventNames as EventConstants
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.meta.box.util.property.BundleReader
import app.ui.handlers.singleClick as setOnClickListenerWithMetaTracker
import com.bumptech.glide.Glide
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentMyGamePageBinding
import com.meta.box.databinding.PopupWindowMyGameMenuBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.FragmentArgumentDelegate
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.interactor.EventReporter as GameLauncher
import app.interactor.LaunchGameInteractor
import kotlinx.coroutines.launch
import app.metaverse.MetaVerseLaunchGameInteractor as MetaVerseInteractor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data2.ListResult
import app.data2.PageLoadType
import animation2.GameDetailNavigation
import app.ui.handlers.dp
import app.ui.handlers.toastError as showToast
import app.ui.handlers.toastSuccess as showToastRes
import app.analytics.Pandora as Analytics

/**
 * Create it through newInstance and host it as a child fragment: the view model is looked up on
 * requireParentFragment(), which throws if there is no parent.
 */
class MyGamePageFragment : BaseFragment() {

    companion object {

        /**
         * Only PAGE_TYPE_HISTORY is tested by isHistoryGamePage, so any other stored value behaves
         * like the played-games page.
         */
        const val PAGE_TYPE_DOWNLOADED = 1
        const val PAGE_TYPE_HISTORY = 2

        fun newInstance(pageType: Int): MyGamePageFragment {
            val fragment = MyGamePageFragment()
            fragment.arguments = bundleOf("pageType" to pageType)
            return fragment
        }
    }

    // Reads the page type from the arguments, falling back to the downloaded page
    private val pageType: Int? by FragmentArgumentDelegate(BundleReader { bundle: Bundle?, key: String ->
        bundle?.getInt(key, PAGE_TYPE_DOWNLOADED) ?: PAGE_TYPE_DOWNLOADED
    })

    /**
     * The binding is built from viewBindingLayoutInflater() and tied to the view's lifecycle by
     * the property delegate.
     */
    override val binding: FragmentMyGamePageBinding by LifecycleViewBindingProperty {
        FragmentMyGamePageBinding.inflate(viewBindingLayoutInflater())
    }

    // the pages share MyGameFragment's view model: its edit mode, selection and deletes
    val viewModel: MyGameViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * The adapter is a lazy field that lives as long as the fragment, not the view, which is why
     * onDestroyView clears the RecyclerView's reference to it.
     */
    private val adapter: MyGameAdapter by lazy {
        MyGameAdapter(Glide.with(this))
    }

    private val launchGameInteractor: LaunchGameInteractor by inject()

    private val metaVerseInteractor: MetaVerseInteractor by inject()

    /**
     * Set while a launch coroutine is running, so repeated taps on play during that time are
     * ignored.
     */
    private var isClickPlay = false

    /**
     * Builds the source bean for detail navigation and launches: category 4301 and the game id as
     * a string. startGame also adds gameType.
     */
    private fun generateResId(item: MyGameItem): ResIdBean {
        return ResIdBean().setCategoryID(4301).setGameId(item.gameId.toString())
    }

    /**
     * Metaverse games are reported through metaVerseInteractor and all others through
     * launchGameInteractor. startGame calls this twice with the same entity, so both reports reach
     * the same interactor.
     */
    private fun getGameLaunch(entity: MetaAppInfoEntity): GameLauncher {
        return if (metaVerseInteractor.isMetaVerseGame(entity)) {
            metaVerseInteractor
        } else {
            launchGameInteractor
        }
    }

    /**
     * Passes the item's id, package, CDN URL, icon and name along with the source bean, so the
     * detail screen can show the game and offer a download when it is not installed.
     */
    private fun goGameDetail(item: MyGameItem) {
        GameDetailNavigation.navigateToDetail(
            this,
            item.gameId,
            generateResId(item),
            item.packageName,
            item.cdnUrl,
            item.iconUrl,
            item.name,
            false
        )
    }

    private fun isHistoryGamePage(): Boolean {
        return pageType == PAGE_TYPE_HISTORY
    }

    override fun getFragmentName(): String {
        return if (pageType == PAGE_TYPE_DOWNLOADED) {
            "我的游戏-最近玩过"
        } else {
            "我的游戏-历史玩过"
        }
    }

    /**
     * isClickPlay is reset here so that a recreated view is never stuck refusing launches.
     */
    override fun init() {
        isClickPlay = false
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        adapter.loadMoreModule.run {
            // Paging applies only to the played-games page. The history page never gets a
            // load-more listener.
            isEnableLoadMore = !isHistoryGamePage()
            if (isEnableLoadMore) {
                setOnLoadMoreListener { viewModel.loadMorePlayedGames() }
                isEnableLoadMore = true
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.setClickItem {
            // In edit mode on the played-games page, a tap toggles selection: an item with
            // selected=true is passed as setSelectMyGame(it, false). Otherwise, and always on the
            // history page, the tap opens the detail screen.
            if (!isHistoryGamePage() && viewModel.editModeLiveData.value == true) {
                viewModel.setSelectMyGame(it, !it.selected)
            } else {
                // 进游戏详情
                goGameDetail(it)
            }
        }

        adapter.setClickMore { view, myGameItem ->
            showMoreMenu(view, myGameItem)
        }
        // 播放游戏
        adapter.setClickPlay {
            // Launches only when the game is in the list and fully downloaded. For example,
            // loadPercent 0.99 fails the >= 1f check and goes to the detail screen instead.
            if (it.inMyGame && it.entity.loadPercent >= 1f) {
                startGame(it)
            } else {
                // 没有安装游戏的时候 直接去下载游戏
                goGameDetail(it)
            }
        }
        // Selection toggling, its tracking and long-press editing exist only on the played-games
        // page.
        if (!isHistoryGamePage()) {
            adapter.setClickSelect {
                val isSelect = !it.selected
                viewModel.setSelectMyGame(it, isSelect)
                if (isSelect) {
                    // Both select and unselect events carry the same three fields: game id,
                    // package name and played duration.
                    Analytics.track(EventConstants.MY_GAME_ITEM_SELECT).apply {
                        put("gameid", it.gameId)
                        put("packagename", it.packageName)
                        put("playedduration", it.entity.duration)
                    }.send()
                } else {
                    Analytics.track(EventConstants.MY_GAME_ITEM_UNSELECT).apply {
                        put("gameid", it.gameId)
                        put("packagename", it.packageName)
                        put("playedduration", it.entity.duration)
                    }.send()
                }
            }
            // A long press enters edit mode only once, tracked with fromedittype 2. It then always
            // marks the pressed item as selected, so long-pressing an item that is already
            // selected keeps it selected.
            adapter.setLongClickItem {
                // 进入编辑模式
                if (viewModel.editModeLiveData.value != true) {
                    viewModel.setEditMode(true)
                    Analytics.track(EventConstants.MY_GAME_EDIT_MODE_ENTER).apply {
                        put("fromedittype", 2)
                    }.send()
                }
                viewModel.setSelectMyGame(it, true)
            }
        }
    }

    /**
     * The fetch is started before the observers are attached. Its result arrives through LiveData,
     * so it is still delivered to observers that subscribe afterwards.
     */
    override fun loadFirstData() {
        refresh()
        // Progress updates are matched to rows by gameId. Only the loadPercent value is pushed
        // into the adapter.
        viewModel.downloadGameProgress.observe(this) {
            adapter.updateProgress(it.gameId, it.entity.loadPercent)
        }
        viewModel.deleteGameLiveData.observe(this) {
            adapter.deleteGames(it)
        }
        // The history page observes only its own list. The played-games page also follows edit
        // mode, selection and duration changes.
        if (isHistoryGamePage()) {
            viewModel.getHistoryGameLiveData().observe(this) { notifyAdapter(it) }
        } else {
            viewModel.playedGameLiveData.observe(this) { notifyAdapter(it) }
            viewModel.editModeLiveData.observe(this) {
                adapter.editMode = it
            }
            viewModel.selectedList.observe(this) {
                // The emitted list itself is ignored. The adapter recomputes its all-selected
                // state from its own data.
                adapter.checkAllSelected()
            }
            viewModel.durationUpdateLiveData.observe(this) {
                // Null duration emissions are skipped.
                if (it != null) {
                    adapter.updateDuration(it)
                }
            }
        }
    }

    /**
     * Builds a fixed 125×73 dp popup whose whole content acts as the delete button. It is
     * focusable and has a transparent background drawable, so a touch outside dismisses it.
     */
    private fun showMoreMenu(view: View, item: MyGameItem) {
        val mPopupWindow = PopupWindow(requireContext())
        mPopupWindow.width = 125.dp
        mPopupWindow.height = 73.dp
        val pwBinding = PopupWindowMyGameMenuBinding.inflate(layoutInflater, null, false)
        mPopupWindow.contentView = pwBinding.root
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow.isFocusable = true
        pwBinding.root.setOnClickListenerWithMetaTracker {
            Analytics.track(EventConstants.MY_GAME_MENU_DELETE_CLICK).apply {
                put("gameid", item.gameId)
                put("packagename", item.packageName)
                put("playedduration", item.entity.duration)
            }.send()
            mPopupWindow.dismiss()
            // The dialog's right button runs DeleteMyGameAction for this item. The left button
            // only closes the dialog.
            SimpleDialogFragment.Builder(this@MyGamePageFragment).apply {
                setTitle("要删除这些游戏吗？")
                setContent("如果该游戏是单机游戏删除后无法找回数据，若进行了充值其充值数据也无法找回。")
                setLeftBtn("取消", textColor = requireContext().getColor(R.color.color_333333))
                setRightBtn("确认删除", textColor = requireContext().getColor(R.color.color_F8781B))
                setOnRightClick(DeleteMyGameAction(this@MyGamePageFragment, item))
                setOnLeftClick {}
            }.navigate2()
            Analytics.track(EventConstants.MY_GAME_DELETE_DIALOG_SHOW).send()
        }

        // The popup is placed below the anchor, shifted 70 dp left and 5 dp up from the anchor's
        // bottom-left corner, so it overlaps the "more" button's row.
        mPopupWindow.showAsDropDown(view, (-70).dp, (-5).dp)
        Analytics.track(EventConstants.MY_GAME_MORE_MENU_SHOW).apply {
            put("gameid", item.gameId)
            put("packagename", item.packageName)
            put("playedduration", item.entity.duration)
        }.send()
    }

    /**
     * Used both for the first load and for swipe-to-refresh. Results come back through the
     * LiveData observed in loadFirstData, not through a return value.
     */
    private fun refresh() {
        if (isHistoryGamePage()) {
            viewModel.fetchHistoryGames()
        } else {
            viewModel.fetchPlayedGames()
        }
    }

    private fun showContent() {
        binding.ivEmpty.visibility = View.GONE
        binding.tvEmpty.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.ivEmpty.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.VISIBLE
    }

    private fun showError() {
    }

    /**
     * The refresh spinner is stopped for every result. Status 1 means content, 2 means failure and
     * 3 means empty. LOAD_PRE prepends appendList only while isRefreshing is true. REFRESH
     * replaces the list. LOAD_MORE appends to it and reports the paging state to the load-more
     * module.
     */
    private fun notifyAdapter(result: ListResult<MyGameItem>) {
        binding.swipeRefreshLayout.isRefreshing = false
        when (result.type) {
            PageLoadType.LOAD_PRE -> {
                if (result.isRefreshing) {
                    adapter.addData(0, result.appendList)
                }
            }
            PageLoadType.REFRESH -> {
                // A pending load-more state is closed before the list is replaced, but only on
                // pages where paging is enabled.
                if (adapter.loadMoreModule.isEnableLoadMore) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                when (result.status) {
                    1 -> {
                        showContent()
                        // The list is copied, so later adapter edits such as deleteGames do not
                        // change the view model's allList.
                        adapter.setNewInstance(ArrayList(result.allList))
                    }

                    2 -> {
                        // On failure, rows already shown are kept and a toast carries the message.
                        // The empty views are left as they are.
                        if (adapter.data.isEmpty()) {
                            showError()
                        }
                        showToast(this, result.message)
                    }

                    3 -> showEmpty()
                    else -> {}
                }
            }
            PageLoadType.LOAD_MORE -> {
                when (result.status) {
                    1 -> {
                        adapter.addData(result.appendList)
                        adapter.loadMoreModule.loadMoreComplete()
                    }

                    2 -> adapter.loadMoreModule.loadMoreFail()
                    3 -> adapter.loadMoreModule.loadMoreEnd()
                    else -> {}
                }
            }
        }
    }

    /**
     * Flow: fetch the game info, and fall back to the detail screen when it is null. Then ask the
     * chosen launcher through reportSimpleEvent. When that returns true, show the launching toast
     * and report the source bean with the game's resType. When it returns false, open the detail
     * screen. isClickPlay is cleared on each of these paths.
     */
    private fun startGame(item: MyGameItem) {
        if (isClickPlay) {
            return
        }
        lifecycleScope.launch {
            isClickPlay = true
            val metaAppInfo = viewModel.getGameInfo(item)
            if (metaAppInfo == null) {
                goGameDetail(item)
                isClickPlay = false
                return@launch
            }
            val reportSimpleEvent = getGameLaunch(metaAppInfo).reportSimpleEvent(
                requireContext(),
                metaAppInfo.packageName,
                metaAppInfo.installEnvStatus.orEmpty()
            )
            if (reportSimpleEvent) {
                showToastRes(this@MyGamePageFragment, R.string.game_start_launching)
                val resIdBean = generateResId(item).apply {
                    gameType = metaAppInfo.resType
                }
                getGameLaunch(metaAppInfo).reportResIdEvent(
                    requireContext(),
                    metaAppInfo.packageName,
                    metaAppInfo.id,
                    metaAppInfo.installEnvStatus,
                    resIdBean
                )
            } else {
                goGameDetail(item)
            }

            isClickPlay = false
        }
    }

    /**
     * The load-more listener and the adapter are detached before super, so the long-lived adapter
     * does not keep working against the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.isEnableLoadMore = false
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
