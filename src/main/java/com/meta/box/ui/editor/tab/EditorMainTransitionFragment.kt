/*
 * Shows the user's avatar game inside an embedded engine view and adds an entrance that launches a
 * plaza game. init wires the views and observers, and loadFirstData starts the fetches they depend
 * on. The avatar game starts only after two sources have reported: engine availability and the
 * game config. A shared counter tracks that, and the retry label decrements it for whichever
 * source failed and requests that source again. Callbacks placed on EditorGameManager drive the
 * loading animation and the avatarGameLaunchSuccess flag, which gates the dress-up button, and
 * onDestroyView clears them.
 */
package com.meta.box.ui.editor.tab

import app.analytics.Pandora.instance as Analytics
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.bridge.MVCore
import com.bumptech.glide.Glide
import com.meta.box.databinding.FragmentEditorMainTransitionBinding
import com.meta.box.databinding.HeaderUgcSquareBinding
import com.meta.box.party.R
import com.meta.box.ui.editor.BaseEditorFragment
import com.meta.box.ui.main.EditorGamePreloadViewModel
import com.meta.box.ui.view.EditorLoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.editor.EditorGameManager
import app.editor.LaunchGameCallback
import app.analytics2.EventNames
import app.ui.handlers.singleClick as throttleClick
import app.interactor.EditorInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import editor.loading.EditorTransitionLoadingListener
import timber.log.Timber as Logger2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.ToastUtils
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class EditorMainTransitionFragment : BaseEditorFragment() {
    override val binding by LifecycleViewBindingProperty {
        FragmentEditorMainTransitionBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * The preload view model is shared with the activity, so mwViewModel is the engine state the
     * activity sees, while viewModel is scoped to this fragment.
     */
    private val preloadViewModel by sharedViewModel<EditorGamePreloadViewModel>()
    internal val viewModel by viewModel<EditorMainViewModel>()
    private val mwViewModel by lazy { preloadViewModel.mwViewModel }
    private val editorInteractor by inject<EditorInteractor>()

    /**
     * Becomes true only when onLoginResult reports that loading has finished; while it is false
     * the dress-up button does nothing, and it is reset when the view is destroyed.
     */
    internal val avatarGameLaunchSuccess = AtomicBoolean(false)

    /**
     * Repeats a count from 0 to 4 every 1200 ms until cancelled and passes each update to
     * EditorTransitionLoadingListener; it is created on first use.
     */
    internal val userAvatarLoadingAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 4).setDuration(1200L).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(
                EditorTransitionLoadingListener(StringBuilder(), this@EditorMainTransitionFragment)
            )
        }
    }

    /**
     * Reads the latest engine and config values instead of waiting for new ones. An engine failure
     * is reported ahead of a bad id: with the engine not ready and id 0, the label shows
     * failed_to_load_engine, and with the engine ready and id 0 it shows failed_to_get_role_id.
     */
    private fun checkStartRoleGame() {
        val roleViewGameId = editorInteractor.gameConfigResult.value?.data?.roleViewGameId ?: 0L
        // The second element of the availability pair counts as engine-ready; a missing value
        // counts as not ready.
        val engineInitSuccess = mwViewModel.available.value?.run { second } ?: false
        val startGameSuccess = engineInitSuccess && roleViewGameId > 0
        if (startGameSuccess) {
            Logger2.d("checkcheck allOk，Avatar Game Id :$roleViewGameId")
            MVCore.provider.startGameWithView(
                this@EditorMainTransitionFragment.requireActivity(),
                roleViewGameId.toString(),
                ""
            )
        } else if (!engineInitSuccess) {
            binding.tvLoadingFailed.text = getString(R.string.failed_to_load_engine)
        } else {
            binding.tvLoadingFailed.text = getString(R.string.failed_to_get_role_id)
        }
        binding.tvLoadingFailed.isVisible = startGameSuccess.not()
    }

    private fun getTopHeader(): HeaderUgcSquareBinding {
        return HeaderUgcSquareBinding.inflate(LayoutInflater.from(context))
    }

    private fun initAdapter() {
        binding.ivUgcGame.throttleClick {
            Analytics.event(EventNames.ugc_square_entrance_clk).send()
            startPlaza()
        }
    }

    /**
     * Runs in the view lifecycle scope, so the fetch is dropped if the view goes away. The lookup
     * runs on IO and the result is handled on Main; a null result only shows a toast.
     */
    private fun startPlaza() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val plazeGame =
                withContext(Dispatchers.IO) {
                    viewModel.getPlazaInfo()
                }
            plazeGame?.let {
                editorGameLaunchHelper.apply {
                    callBackOnCheck(it, null, null)
                    commonStartGame(LaunchGameCallback(this, it))
                }
            } ?: ToastUtils.showShortResToast(requireContext(), R.string.fetch_game_detail_failed)
        }
    }

    private fun initData() {
        viewModel.plazaImageLiveData.observe(viewLifecycleOwner) {
            Glide.with(this).load(it)
                .placeholder(R.drawable.placeholder_corner_12)
                .centerCrop()
                .into(binding.ivUgcGame)
        }
        // Only a non-empty uuid that differs from the stored one starts the game, so repeated
        // emissions of the same account are ignored. The stored uuid lives on the view model, so
        // it outlasts a recreated view.
        viewModel.accountLivedata.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty() && it != viewModel.lastAccountUuid) {
                viewModel.lastAccountUuid = it
                checkStartRoleGame()
            }
        }
    }

    private fun initEngineView() {
        val layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // The view is created in "TEXTURE" mode with InterceptEvents off, then added to fill the
        // frame before it is attached to the activity.
        val ueView = MVCore.provider.initializeUeView(
            requireContext(),
            "TEXTURE",
            mapOf("InterceptEvents" to false)
        )
        binding.frameMwViewLayout.addView(
            ueView,
            layoutParams
        )
        MVCore.provider.attachUeView(requireActivity(), ueView)
    }

    private fun initRoleView() {
        // The mask stays up until startGame emits or the manager's status changes.
        binding.showLoading.showMaskAndLoading()
        mwViewModel.startGame.observe(viewLifecycleOwner) {
            Logger2.d("checkcheck startGame $it")
            binding.tvLoadingFailed.isVisible = it.first.not()
            binding.showLoading.hideMaskAndLoading()
            if (it.first.not()) {
                binding.tvLoadingFailed.text = getString(R.string.failed_to_load_role)
            }
        }
        // Each of the two sources adds one, and the start check runs only when the count reaches
        // exactly 2. For example, availability brings it to 1 and the config brings it to 2, which
        // runs the check; later emissions push it to 3 and start nothing.
        val fullCompleteParams = AtomicInteger(0)
        mwViewModel.download(null)
        mwViewModel.available.observe(viewLifecycleOwner) {
            Logger2.d("checkcheck ${it.second}")
            if (it.second) {
                initEngineView()
            }
            if (fullCompleteParams.addAndGet(1) == 2) {
                checkStartRoleGame()
            }
        }
        editorInteractor.gameConfigResult.observe(viewLifecycleOwner) {
            Logger2.d("checkcheck ${it?.data?.roleViewGameId}")
            // An id of 0 or a missing id is stored as an empty string.
            EditorGameManager.gameId = it?.data?.roleViewGameId?.takeIf { it != 0L }?.toString() ?: ""
            if (fullCompleteParams.addAndGet(1) == 2) {
                checkStartRoleGame()
            }
        }
        binding.tvLoadingFailed.throttleClick {
            binding.showLoading.showMaskAndLoading()
            binding.tvLoadingFailed.isVisible = false
            // For each failed source the counter drops by one and that source is requested again,
            // so its next emission brings the count back to 2. For example, with the count at 2
            // and id 0, it drops to 1, fetchGameConfig emits, the count returns to 2 and the check
            // runs. If neither source failed, the count stays at 2 and the check runs at once.
            val roleViewGameId =
                editorInteractor.gameConfigResult.value?.data?.roleViewGameId ?: 0L
            if (roleViewGameId <= 0) { //游戏ID异常 请重试
                fullCompleteParams.decrementAndGet()
                viewModel.fetchGameConfig()
            }
            if (mwViewModel.available.value?.second != true) { //编辑器引擎 初始化失败
                fullCompleteParams.decrementAndGet()
                mwViewModel.download(null)
            }
            if (fullCompleteParams.get() == 2) {
                checkStartRoleGame()
            }
        }
        EditorGameManager.INSTANCE.statusLiveData.observe(viewLifecycleOwner) {
            // 加载界面取消
            binding.showLoading.hideMaskAndLoading()
        }
        // Login results are handled in the fragment's own lifecycle scope and switch the loading
        // dots on or off.
        EditorGameManager.onLoginResult = {
            lifecycleScope.launch(Dispatchers.Main) {
                transitionAvatarLoadingSuspend(it, this@EditorMainTransitionFragment)
            }
        }
        // The status text is ignored; the editor opens only once the view lifecycle is resumed.
        EditorGameManager.onStatusResult = { text ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                launchFullScreenEditor(this@EditorMainTransitionFragment)
            }
        }
    }

    override fun getLoadingView(): EditorLoadingView {
        return binding.loadingView
    }

    override fun init() {
        initView()
        initData()
    }

    private fun initView() {
        Glide.with(this)
            .load("https://cdn.example/1655103710567_696.gif").into(binding.ivPlazaMember)
        initAdapter()
        // The button has no effect until the avatar game has finished loading.
        binding.llGoDress.throttleClick {
            if (avatarGameLaunchSuccess.get()) {
                Analytics.event(EventNames.ugc_square_dress_clk).send()
                startActivity(Intent(requireContext(), FullScreenEditorActivity::class.java))
            }
        }
        initRoleView()
    }

    /**
     * The config fetch here supplies one of the two counts that initRoleView waits for.
     */
    override fun loadFirstData() {
        viewModel.loadData(true)
        viewModel.fetchGameConfig()
        viewModel.fetchPlazaImageUrl(true)
    }

    override fun onDestroyView() {
        // The animator is cancelled before the view goes away, because its listener is bound to
        // this fragment.
        userAvatarLoadingAnimator.cancel()
        super.onDestroyView()
        avatarGameLaunchSuccess.set(false)
        // Clears the callbacks so the manager no longer calls back into this fragment.
        EditorGameManager.onLoginResult = null
        EditorGameManager.onStatusResult = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkUpdateView()
    }

    override fun getFragmentName(): String {
        return "移动编辑器-广场页-过渡版"
    }
}

/** Shows the avatar game's loading dots while it loads; when loading ends, dress-up opens up. */
private fun transitionAvatarLoadingSuspend(loading: Boolean, fragment: EditorMainTransitionFragment) {
    // While loading, the animator starts only if it has not started yet and the flag drops to
    // false. When loading ends, the label hides, a running animator is cancelled and the flag
    // becomes true.
    if (loading) {
        fragment.binding.tvUserAvatarLoading.setVisibleAnimatedDefault()
        if (!fragment.userAvatarLoadingAnimator.isStarted) fragment.userAvatarLoadingAnimator.start()
        fragment.avatarGameLaunchSuccess.set(false)
    } else {
        fragment.binding.tvUserAvatarLoading.hide()
        if (fragment.userAvatarLoadingAnimator.isRunning) fragment.userAvatarLoadingAnimator.cancel()
        fragment.avatarGameLaunchSuccess.set(true)
    }
}

/** Opens the full-screen editor from the fragment (only while it is attached). */
private fun launchFullScreenEditor(fragment: EditorMainTransitionFragment) {
    // requireContext throws if the fragment is detached, so this is called only from the
    // resumed-lifecycle block.
    fragment.startActivity(Intent(fragment.requireContext(), FullScreenEditorActivity::class.java))
}
