/*
 * Runs the editor square screen, which has two parts: a refreshable, pageable list of UGC games
 * under a clickable plaza header, and an embedded engine view that starts the role game.
 * loadFirstData starts the engine download, the first page, the game config and the plaza image.
 * The view-model LiveData and flows observed in initData then fill the adapter, and once config
 * and engine readiness combine they attach the engine view and launch the role game. Two atomic
 * flags, avatarGameLaunchSuccess and allOkCheck, are shared between those observers, the retry
 * button and the dress button. EditorGameManager callbacks are installed in initRoleView, and
 * onLoginResult is cleared again in onDestroyView.
 */
package com.meta.box.ui.editor.tab

import binding.EditorFragmentAction
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.databinding.AdapterUgcGameBinding
import com.meta.box.databinding.FragmentEditorMainBinding
import com.meta.box.databinding.HeaderUgcSquareBinding
import com.meta.box.function.metaverse.MetaVerseViewModel
import com.meta.box.party.R
import com.meta.box.ui.editor.BaseEditorFragment
import com.meta.box.ui.main.EditorGamePreloadViewModel
import com.meta.box.ui.view.EditorLoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics.Pandora
import editor.loading.EditorLoadingListener
import app.ui.handlers.dp
import app.editor.EditorGameManager
import app.editor.LaunchGameCallback
import app.bridge.MVCore
import app.analytics2.EventNames
import app.ui.handlers.setItemClickHandler
import app.ui.handlers.setOnClickListenerDefault
import app.interactor.EditorInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber as AppLog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.ToastUtils
import app.util.view.TextViewExt
import java.util.concurrent.atomic.AtomicBoolean

class EditorMainFragment : BaseEditorFragment() {

    override fun getFragmentName(): String =
        "移动编辑器-广场页"

    override val binding: FragmentEditorMainBinding by LifecycleViewBindingProperty {
        FragmentEditorMainBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * The header binding is lazy on the fragment, not on the view, so the same header root is
     * reused if the view is recreated.
     */
    private val topHeaderBinding by lazy { getTopHeader() }

    /**
     * Also lazy per fragment instance; onDestroyView detaches it from the RecyclerView and drops
     * its load-more listener rather than discarding it.
     */
    private val adapter by lazy {
        EditorGameAdapter(Glide.with(this), null)
    }

    private val preloadViewModel: EditorGamePreloadViewModel by sharedViewModel()

    private val viewModel: EditorMainViewModel by viewModel()
    /**
     * Taken from the activity-shared preload view model, so engine download and availability state
     * are shared with other users of that model.
     */
    private val mwViewModel: MetaVerseViewModel by lazy { preloadViewModel.mwViewModel }
    private val editorInteractor by inject<EditorInteractor>()

    // mw engine 是否初始化完成且可以开始玩了
    val avatarGameLaunchSuccess = AtomicBoolean(false)

    // 判断状态是否都流转完成
    val allOkCheck = AtomicBoolean(false)

    // 浮珠区域渐变
    private val location = intArrayOf(0, 0)
    /**
     * Scroll distance over which the gradient goes from fully transparent to opaque.
     */
    private val dp50 = 50.dp
    /**
     * Current gradient alpha, kept within 0..1 by updateRvGradient and kept across view recreation
     * because it lives on the fragment.
     */
    private var gradientAlpha = 0f

    override fun init() {
        // initView runs first; its scroll listener calls analyticHelper null-safely, so scrolling
        // before initData creates the helper is tolerated.
        initView()
        initData()
    }

    override fun loadFirstData() {

        // The view model must receive mwViewModel before any load starts, because the later calls
        // depend on it.
        viewModel.initViewModel(mwViewModel)
        mwViewModel.download(null)
        // true requests the first page as a refresh; loadMoreGames passes false for the following
        // pages.
        viewModel.loadData(true)
        viewModel.fetchGameConfig()
        viewModel.fetchPlazaImageUrl(false)
    }

    private var analyticHelper: UgcAnalyticHelper<UgcGameInfo.Games, AdapterUgcGameBinding>? = null
    /**
     * Releases view-bound state; allOkCheck is reset so the config/engine check runs again for a
     * new view, and onLoginResult is nulled so the manager no longer calls into this fragment.
     */
    override fun onDestroyView() {
        analyticHelper?.clear()
        analyticHelper = null

        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        binding.rvUgcGame.adapter = null
        // The animator is lazy, so this access creates it if it was never started.
        userAvatarLoadingAnimator.cancel()
        allOkCheck.set(false)
        EditorGameManager.onLoginResult = null
        super.onDestroyView()
    }

    /**
     * On every resume: sends the exposure event, lets the view model check for updates, and
     * refreshes the interactor whose pendingCount drives the notice dot.
     */
    override fun onResume() {
        super.onResume()
        Pandora.instance.newEvent(EventNames.ugc_square_exp).send()
        viewModel.checkUpdateView()

        editorInteractor.refreshAsync()
    }

    /**
     * @return true：可能没能 LOAD 成功，需要继续 loading；false: 完成，无需再继续 loading
     */
    fun checkStartRoleGame(avatarGameId: Long, getRoleGameUrlSuccess : Boolean): Boolean {
        // Both conditions are required; for example success=true with id 0 shows
        // failed_to_get_role_id, while success=false shows the engine message whatever the id is.
        val allOk: Boolean = getRoleGameUrlSuccess && avatarGameId > 0

        // 上一步的加载 OK 了，都加载好可以玩了
        if (allOk) {
            val id = avatarGameId
            AppLog.d("checkcheck allOk，Avatar Game Id :$id")
            // The game is started with the id as a string and an empty third argument.
            MVCore.provider.startGameWithView(requireActivity(), id.toString(), "")
        } else {
            if (!getRoleGameUrlSuccess) {
                binding.tvLoadingFailed.text = getString(R.string.failed_to_load_engine)
            } else {
                binding.tvLoadingFailed.text = getString(R.string.failed_to_get_role_id)
            }
        }
        // The failure label is visible exactly when the return value is true.
        binding.tvLoadingFailed.isVisible = !allOk
        return !allOk
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////                       初始化 UI
    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun getTopHeader(): HeaderUgcSquareBinding = HeaderUgcSquareBinding.inflate(LayoutInflater.from(context))

    private fun initAdapter() {

        // 头部：广场，点击进入广场
        topHeaderBinding.root.setOnClickListenerDefault {
            Pandora.instance.newEvent(EventNames.ugc_square_entrance_clk).send()
            startPlaza()
        }
        adapter.setHeaderView(topHeaderBinding.root)

        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // Load-more requests go through this listener object, built from the fragment and the
            // value 1.
            setOnLoadMoreListener(EditorFragmentAction(this@EditorMainFragment, 1))
        }
        // Each tap logs the game id under "ugcid" and then launches the game through the inherited
        // launch helper by id and package name.
        adapter.setItemClickHandler { _, view, position ->
            val item = adapter.getItem(position)
            val event = Pandora.instance.newEvent(EventNames.ugc_square_game_item_clk)
            event.putParam("ugcid", item.id)
            event.send()
            editorGameLaunchHelper.launchByPackageName(item.id, item.packageName)
        }
    }

    fun loadMoreGames() {
        // Skipped while a pull-to-refresh is running, so a next-page request is not mixed into a
        // list that is being replaced.
        if (!binding.srlUgcGame.isRefreshing) {
            viewModel.loadData(false)
        }
    }

    private fun initData() {

        val screenHeight = requireContext().resources.displayMetrics.heightPixels

        // Screen height bounds exposure tracking, and each game is reported with its id as
        // "ugcid".
        analyticHelper = UgcAnalyticHelper(screenHeight, viewLifecycleOwner, binding.rvUgcGame, adapter) { data ->
            hashMapOf("ugcid" to data.id.toString())
        }

        viewModel.plazaImageLiveData.observe(viewLifecycleOwner) {
            Glide.with(this).asDrawable().load(it)
                .placeholder(R.drawable.placeholder_corner_12)
                .centerCrop()
                .into(topHeaderBinding.ivUgcGame)
        }
        editorInteractor.pendingCount.observe(viewLifecycleOwner) {
            binding.vNoticeDot.isVisible = it > 0
        }
        // Any result stops the refresh spinner. Only the two refresh types pass true to
        // submitData, and an empty refresh result first forces notifyDataSetChanged so stale rows
        // are cleared.
        viewModel.gamesLiveData.observe(viewLifecycleOwner) {
            binding.srlUgcGame.isRefreshing = false
            val (loadStatus, list) = it
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                when (loadStatus.loadType) {
                    // A refresh that already holds the last page: replace the list and mark
                    // load-more as ended.
                    LoadType.RefreshEnd -> {
                        if (list.isNullOrEmpty()) {
                            adapter.notifyDataSetChanged()
                        }
                        adapter.submitData(list, true)
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                    LoadType.Refresh -> {
                        if (list.isNullOrEmpty()) {
                            adapter.notifyDataSetChanged()
                        }
                        adapter.submitData(list, true)
                        // A normal refresh re-enables paging from the start.
                        adapter.resetLoadMore()
                    }
                    LoadType.LoadMore -> {
                        adapter.submitData(list)
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    LoadType.End -> {
                        adapter.submitData(list)
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                    LoadType.Update -> {
                        adapter.submitData(list)
                    }
                    LoadType.Fail -> {
                        // A failed page leaves the list untouched and only shows the load-more
                        // failure state.
                        adapter.loadMoreModule.loadMoreFail()
                    }
                    else -> {
                    }
                }
            }
        }
        // 游戏配置与引擎状态都就绪后启动角色游戏
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Each pair holds the config result and engine readiness. Example: id 123 and engine
            // not ready sets roleGameId "123" and shows the engine failure text. A later emission
            // with the engine ready attaches the engine view, sets allOkCheck and starts the game,
            // and later emissions are then ignored.
            viewModel.testLiveData.collect {
                AppLog.d("checkcheck combineData.observe: $it")
                if (allOkCheck.get()) {
                    AppLog.d("checkcheck has allOkChecked")
                    return@collect
                }
                val configResult = it.first
                val avatarGameId = configResult?.data?.roleViewGameId ?: 0L
                val engineReady = it.second
                val hasGameId = avatarGameId > 0L
                // Nothing happens until a config result exists, not even attaching the engine
                // view.
                if (configResult == null) {
                    return@collect
                }
                if (engineReady) {
                    initEngineView()
                }
                if (hasGameId) {
                    EditorGameManager.roleGameId = if (avatarGameId == 0L) "" else avatarGameId.toString()
                }
                if (engineReady && hasGameId) {
                    allOkCheck.set(true)
                }
                // No launch attempt is made once the launch has been marked successful.
                if (!avatarGameLaunchSuccess.get()) {
                    checkStartRoleGame(avatarGameId, engineReady)
                }
            }
        }

        // The first component is success; the mask is hidden either way, and failed_to_load_role
        // is shown only on failure.
        mwViewModel.startGameView.observe(viewLifecycleOwner) {
            AppLog.d("checkcheck startGameView $it")
            binding.tvLoadingFailed.isVisible = !it.first
            binding.showLoading.hideMaskAndLoading()
            if (!it.first) {
                binding.tvLoadingFailed.text = getString(R.string.failed_to_load_role)
            }
        }
        viewModel.accountLivedata.observe(viewLifecycleOwner) {
            // A launch is retried only for a non-empty account uuid that differs from the last one
            // handled, using the current config id and engine availability.
            if (!it.isNullOrEmpty() && it != viewModel.lastAccountUuid) {
                viewModel.lastAccountUuid = it
                val avatarGameId = editorInteractor.gameConfigResult.value?.data?.roleViewGameId ?: 0L
                checkStartRoleGame(avatarGameId, mwViewModel.available.value?.second == true)
            }
        }
    }

    fun initEngineView() {
        AppLog.d("checkcheck initEngineView")

        // The container is cleared first because this runs on every ready emission until
        // allOkCheck is set, so views would otherwise stack.
        binding.frameMwViewLayout.removeAllViews()

        // Init the MwView
        val param = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Full-size engine view created with InterceptEvents off, then added and attached to the
        // activity.
        val mwView = MVCore.provider.initializeUeView(requireContext(), "", mapOf("InterceptEvents" to false))
        binding.frameMwViewLayout.addView(mwView, param)
        MVCore.provider.attachUeView(requireActivity(), mwView)
    }

    private fun initRoleView() {

        // 初始默认不可以更换模型
        setRoleEditBtnEnable(avatarGameLaunchSuccess.get())

        // 露出加载动画容器
        binding.showLoading.showMaskAndLoading()

        // Retry re-shows the mask, then re-requests only what is missing (config when the id is
        // not positive, download when the engine is unavailable). Results come back through the
        // observers in initData.
        binding.tvLoadingFailed.setOnClickListenerDefault {
            binding.showLoading.showMaskAndLoading()
            binding.tvLoadingFailed.visibility = View.GONE

            val avatarGameId = editorInteractor.gameConfigResult.value?.data?.roleViewGameId ?: 0L
            if (avatarGameId <= 0L) {
                viewModel.fetchGameConfig()
            }
            if (mwViewModel.available.value?.second != true) {
                mwViewModel.download(null)
            }
        }

        // 观察梦际加载过程
        EditorGameManager.loadStateLiveData().observe(viewLifecycleOwner) {
            // Any load-state emission hides the loading mask.
            binding.showLoading.hideMaskAndLoading()
        }

        // Both callbacks do nothing once the binding is unavailable; login results run on the main
        // dispatcher, and status results wait until the view is resumed.
        EditorGameManager.onLoginResult = { loading ->
            if (isBindingAvailable()) {
                @Suppress("UNCHECKED_CAST")
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = AvatarLoadingSuspend(loading, this, null) as suspend CoroutineScope.() -> Unit)
            }
            Unit
        }

        EditorGameManager.onStatusResult = { gameId ->
            if (isBindingAvailable()) {
                @Suppress("UNCHECKED_CAST")
                viewLifecycleOwner.lifecycleScope.launchWhenResumed(LaunchFullScreenEditorSuspend(this, null) as suspend CoroutineScope.() -> Unit)
            }
            Unit

        }
    }


    private fun initView() {


        // Header member image is a remote GIF loaded once per view creation.
        Glide.with(this).asDrawable().load("https://cdn.example/1655103710567_696.gif").into(topHeaderBinding.ivPlazaMember)

        //设置 adapter
        initAdapter()
        binding.rvUgcGame.adapter = adapter

        binding.rvUgcGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                analyticHelper?.onRvScrolled()
                updateRvGradient()
            }
        })

        // Pull-to-refresh reloads from the first page.
        binding.srlUgcGame.setOnRefreshListener {
            viewModel.loadData(true)
        }

        // 点击通知
        binding.ivEditorNotice.setOnClickListenerDefault {
            Pandora.instance.newEvent(EventNames.ugc_square_notice_clk).send()
            findNavController().navigate(R.id.editorNotice, null, null)
        }

        // 更换模型
        binding.llGoDress.setOnClickListenerDefault {
            // The tap is ignored unless the launch succeeded; setRoleEditBtnEnable also disables
            // the button in that state.
            if (avatarGameLaunchSuccess.get()) {
                Pandora.instance.newEvent(EventNames.ugc_square_dress_clk).send()
                startActivity(Intent(requireContext(), FullScreenEditorActivity::class.java))
            }
        }

        initRoleView()

        // Reapplies the stored alpha, which is 0 on first creation.
        updateGradientAlpha()
    }

    /**
     * Toggles enabled state together with background, white or translucent text colour and icon,
     * so the look always matches clickability.
     */
    fun setRoleEditBtnEnable(avaliable: Boolean) {
        binding.llGoDress.isEnabled = avaliable
        if (avaliable) {
            binding.llGoDress.setBackgroundResource(R.drawable.icon_go_dress_bg)
            binding.tvGoDress.setTextColor(Color.WHITE)
            TextViewExt.setCompoundDrawable(TextViewExt.INSTANCE, binding.tvGoDress, null, R.drawable.icon_go_dress, null, null, 0)
        } else {
            binding.llGoDress.setBackgroundResource(R.drawable.icon_go_dress_bg_unavailable)
            binding.tvGoDress.setTextColor(Color.parseColor("#A6F5F5F5"))
            TextViewExt.setCompoundDrawable(TextViewExt.INSTANCE, binding.tvGoDress, null, R.drawable.icon_go_dress_unavailable, null, null, 0)
        }
    }

    /**
     * 点击广场，打开指定广场游戏
     */
    private fun startPlaza() {
        // Plaza info is fetched on IO and then handled on Main; a null result shows a toast and
        // launches nothing.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val plazaInfo = withContext(Dispatchers.IO) {
                viewModel.getPlazaInfo()
            }
            if (plazaInfo == null) {
                ToastUtils.showShortResToast(requireContext(), R.string.fetch_game_detail_failed)
                return@launch
            }
            val helper = editorGameLaunchHelper
            // The check callback runs before commonStartGame, on the same helper and plaza info.
            helper.callBackOnCheck(plazaInfo, null, null)
            helper.commonStartGame(LaunchGameCallback(helper, plazaInfo))
        }
    }

    private fun updateGradientAlpha() {
        binding.vGradient.alpha = gradientAlpha
    }

    private fun updateRvGradient() {
        topHeaderBinding.root.getLocationOnScreen(location)
        // Distance from the list's top padding edge up to the header's on-screen top, floored at
        // 0. With dp50 = 150px, a value of 75 gives alpha 0.5 and anything from 150 up gives 1.
        val flowLine = (binding.srlUgcGame.y + binding.srlUgcGame.paddingTop - location[1]).coerceAtLeast(0f)
        gradientAlpha = (flowLine / dp50).coerceAtMost(1f)
        updateGradientAlpha()
    }

    override fun getLoadingView(): EditorLoadingView = binding.loadingView

    /**
     * Counts 0..4 every 1200 ms and restarts forever; the listener shares one StringBuilder and
     * the fragment, and onDestroyView cancels it.
     */
    val userAvatarLoadingAnimator: ValueAnimator by lazy {

        val dotStr = StringBuilder()
        ValueAnimator.ofInt(0, 4)
            .setDuration(1200)
            .apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener(EditorLoadingListener(dotStr, this@EditorMainFragment))
            }
    }
}
