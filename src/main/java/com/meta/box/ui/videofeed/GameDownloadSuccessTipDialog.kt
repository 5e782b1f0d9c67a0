/*
 * Shows a centered dialog with a game's name and icon after its download has succeeded, offering
 * to launch the game or to close. The game entity and its resource id arrive as navigation
 * arguments, and a GameLaunchHelper built from them, the view model and three injected interactors
 * performs the launch, after which the dialog dismisses itself. The view model's download-state
 * LiveData drives the launch button's label, filtered to this game's id. Closing records an
 * analytics event before navigating up.
 */
package com.meta.box.ui.videofeed

import app.analytics.Pandora
import android.content.Context
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.GameDownloadState
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.video.GameInfo
import com.meta.box.databinding.DialogVideoFeedGameDownloadSuccessTipBinding
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.setClickListenerDefault
import app.interactor.LaunchGameInteractor
import app.interactor.PackageChangedInteractor
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.dp

class GameDownloadSuccessTipDialog : BaseDialogFragment() {

    override val binding: DialogVideoFeedGameDownloadSuccessTipBinding by LifecycleViewBindingProperty {
        DialogVideoFeedGameDownloadSuccessTipBinding.inflate(viewBindingLayoutInflater())
    }

    private val args by navArgs<GameDownloadSuccessTipDialogArgs>()
    private val vm by viewModel<GameDownloadViewModel>()
    private val downloadInteractor by inject<GameDownloaderInteractor>()
    private val launchGameInteractor by inject<LaunchGameInteractor>()
    private val packageChangedInteractor by inject<PackageChangedInteractor>()

    /**
     * Created on first use, which is the first tap on the launch button, so args are read and the
     * entity is converted to GameInfo only then. The raw entity is still passed again on each
     * launch call.
     */
    private val launchHelper by lazy {
        GameLaunchHelper(
            this,
            GameInfo.fromMetAppInfo(args.gameInfo),
            vm,
            downloadInteractor,
            launchGameInteractor,
            packageChangedInteractor
        )
    }

    override fun init() = with(binding) {
        ivGameName.text = args.gameInfo.displayName
        Glide.with(this@GameDownloadSuccessTipDialog)
            .load(args.gameInfo.iconUrl)
            .into(ivGameIcon)

        // The close event is tracked before navigateUp so that it is recorded even though the
        // dialog leaves the screen right after.
        ivClose.setClickListenerDefault {
            trackCloseEvent()
            findNavController().navigateUp()
        }
        tvLaunchGame.setClickListenerDefault { launchGame() }
        // Only react to download state changes of the game shown in this dialog
        vm.downloadStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state.id == args.gameInfo.id) {
                updateDownloadButtonByState(state)
            }
        }
    }

    override fun loadFirstData() {}
    /**
     * Taps outside the dialog do not dismiss it.
     */
    override fun isClickOutsideDismiss(): Boolean = false
    override fun marginHorizontal(context: Context): Int = 30.dp
    override fun gravity(): Int = Gravity.CENTER

    /**
     * Runs in the view's lifecycle scope, so the job is cancelled when the view is destroyed, and
     * launchWhenCreated holds the block while the lifecycle is below CREATED. Dismissal comes only
     * after launchHelper.launchGame returns, and it allows state loss because the host state may
     * already be saved by then.
     */
    private fun launchGame(): Job {
        return viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            launchHelper.launchGame(args.gameInfo, args.resId)
            dismissAllowingStateLoss()
        }
    }

    private fun trackCloseEvent() {
        // Starts from the analytics map built for args.resId and adds pkgName, then sends
        // eventFeedVideoPopClose with those parameters.
        val analyticsMap = ResIdUtils.INSTANCE.getAnalyticsMap(args.resId, false)
        analyticsMap["pkgName"] = args.gameInfo.packageName
        Pandora.instance.kind(EventNames.eventFeedVideoPopClose).apply {
            putParams(analyticsMap)
            send()
        }
    }

    private fun updateDownloadButtonByState(state: GameDownloadState) {
        // STATE_NORMAL and STATE_FINISH both show the start text, and STATE_LAUNCHING shows the
        // launching text. Any other status leaves the label as it was, so after LAUNCHING the
        // launching text stays until NORMAL or FINISH arrives.
        when (state.status) {
            GameDownloadStatus.STATE_NORMAL,
            GameDownloadStatus.STATE_FINISH -> binding.tvLaunchGame.text = getString(R.string.start_game)
            GameDownloadStatus.STATE_LAUNCHING -> binding.tvLaunchGame.text = getString(R.string.launching_game)
            else -> {}
        }
    }
}
