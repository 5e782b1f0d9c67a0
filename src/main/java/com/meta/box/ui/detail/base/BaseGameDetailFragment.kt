package com.meta.box.ui.detail.base

import androidx.appcompat.app.AppCompatActivity
import com.meta.box.function.ad.download.DownloadAdController
import java.lang.ref.WeakReference
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.Pandora
import app.analytics2.EventNames
import app.community.nav.CommunityNavigator
import app.community.nav.WebNavigator
import app.interactor.EventReporter
import app.interactor.LaunchGameInteractor
import app.interactor.PackageChangedInteractor
import app.kv.DataStores
import app.lifecycle.VirtualCore
import app.metaverse.MetaVerseLaunchGameInteractor
import app.ui.handlers.toast
import com.airbnb.lottie.LottieAnimationView
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.community.OperationInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.metaverse.MetaVerseLaunchGameInterceptorDialogFragment
import com.meta.box.function.metaverse.MetaVerseViewModel
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.view.DownloadProgressButton
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The download/update/start buttons shared by the three detail pages (classic, in-out, card). A
 * page says which game is on screen ([getCurrentGameInfo]) and which views hold the buttons; the
 * clicks, the download callbacks, the update check and the launch are handled here.
 */
abstract class BaseGameDetailFragment : BaseFragment() {

    val downloadInteractor: GameDownloaderInteractor by inject()
    val launchGameInteractor: LaunchGameInteractor by inject()
    val metaVerseLaunchGameInteractor: MetaVerseLaunchGameInteractor by inject()
    val packageChangedInteractor: PackageChangedInteractor by inject()
    val metaKV: DataStores by inject()
    private val metaVerseViewModel: MetaVerseViewModel by viewModel()

    /** The installed game needs an update (the update button is shown). */
    var updateGame = false

    /** A downloaded update is being installed; update clicks wait for it. */
    var installingUpdate = false

    /** The game started from this page, told to [backFromGame] when the page shows again. */
    private var launchedPackageName: String? = null

    abstract fun getCurrentGameInfo(): MetaAppInfoEntity

    abstract fun getResid(): ResIdBean

    abstract fun getResidByInfo(infoEntity: MetaAppInfoEntity): ResIdBean

    abstract fun getGameDetailEnteredTimes(packageName: String): Long

    /** Loads the detail of a game again (after a failed load, from the CDN error button). */
    abstract fun getGameDetailInfo(cdnUrl: String, gameId: Long, sourcePage: Int, sourcePageType: Int, order: Int)

    abstract suspend fun needUpdate(): Boolean

    /** The page shows again after the game [pkgName] was started from it. */
    abstract fun backFromGame(pkgName: String)

    abstract fun getBtnContain(): ConstraintLayout

    abstract fun getBtnDownload(): DownloadProgressButton

    abstract fun getBtnUpdate(): DownloadProgressButton

    open fun getCardViewDownload(): CardView? = null

    open fun getCardViewUpdate(): CardView? = null

    open fun getLottieViewDownload(): LottieAnimationView? = null

    open fun getLottieViewUpdate(): LottieAnimationView? = null

    /** Engine (MetaVerse) download progress goes to this callback as a game download's would. */
    open fun getVerseDownloadCallback(): GameDownloaderInteractor.DownloadCallback = object : GameDownloaderInteractor.DownloadCallback {
        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int) = dispatchDownloadFailed(code, type)
        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) = dispatchDownloadSucceed(type, infoEntity, apkFile)
        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int) = dispatchDownloadProgress(infoEntity, type, progress)
        override fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int) = dispatchDownloadIntercept(type)
    }

    /** A finished download starts the game unless the page holds it back. */
    open fun needAutoLaunchGame(): Boolean = true

    open fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) {
        if (metaVerseLaunchGameInteractor.isMetaVerseGame(infoEntity)) {
            metaVerseLaunchGameInteractor.updateMetaAppInfo(infoEntity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        metaVerseViewModel.startGame.observe(this) { invokeOnCreateStartGame(this, it) }
    }

    override fun init() {
        metaVerseViewModel.available.observe(viewLifecycleOwner) { invokeInitMetaVerseStartGame(this, it) }
        metaVerseViewModel.downloadProgress.observe(viewLifecycleOwner) { onGameDetailChanged(this, it) }
        metaVerseViewModel.updateResult.observe(viewLifecycleOwner) { onPairChanged(this, it) }
    }

    override fun onResume() {
        super.onResume()
        launchedPackageName?.let {
            launchedPackageName = null
            backFromGame(it)
        }
        // the game may have been installed, removed or updated meanwhile
        if (isBindingAvailable()) {
            updateDownloadBtn(getCurrentGameInfo())
        }
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    /** The page was opened from a search ad (the flag GameDetailNavigation puts in the arguments). */
    fun isFromSearchAd(): Boolean = arguments?.getBoolean("isFromSearchAd") ?: false

    /** Engine games start through the engine, all others through the container or the system. */
    fun getGameLaunch(infoEntity: MetaAppInfoEntity): EventReporter =
        if (metaVerseLaunchGameInteractor.isMetaVerseGame(infoEntity)) metaVerseLaunchGameInteractor else launchGameInteractor

    fun Context.gameIsInstalled(packageName: String?, installEnvStatus: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return if (installEnvStatus == MetaAppInfoEntity.INSTALL_ENV_SYSTEM) {
            runCatching { packageManager.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES) }.isSuccess
        } else {
            runCatching { VirtualCore.appManager.isAppInstalled(packageName) }.getOrDefault(false)
        }
    }

    /** Draws the start/download button for [infoEntity]: start, downloading, paused or download with its size. */
    fun updateDownloadBtn(infoEntity: MetaAppInfoEntity) {
        val btn = getBtnDownload()
        val progress = downloadInteractor.getSavedProgress(infoEntity.packageName)
        when {
            metaVerseLaunchGameInteractor.isMetaVerseGame(infoEntity) ||
                    requireContext().gameIsInstalled(infoEntity.packageName, infoEntity.installEnvStatus) -> {
                btn.setState(DownloadProgressButton.STATE_FINISH)
                btn.setCurrentText(getString(R.string.start_game))
            }
            downloadInteractor.isDownloading(infoEntity) -> {
                btn.setState(DownloadProgressButton.STATE_DOWNLOADING)
                btn.resetProgress(progress * 100)
            }
            progress > 0f -> {
                btn.setState(DownloadProgressButton.STATE_PAUSE)
                btn.resetProgress(progress * 100)
                btn.setCurrentText(getString(R.string.resume_download_game))
            }
            else -> {
                btn.setState(DownloadProgressButton.STATE_NORMAL)
                btn.setCurrentText(getString(R.string.game_detail_download_game, fileSizeText(infoEntity.fileSize)).trim())
            }
        }
    }

    /** Shows the update button when the installed game is older; a mandatory update hides the start button. */
    fun updateUpdateBtn(infoEntity: MetaAppInfoEntity) {
        viewLifecycleOwner.lifecycleScope.launch {
            updateGame = needUpdate()
            if (updateGame) {
                getBtnUpdate().setCurrentTextAndIcon(
                    getString(R.string.game_detail_update_game, fileSizeText(infoEntity.fileSize)).trim(),
                    R.drawable.icon_game_detail_update
                )
                adjustButtonsLayout(if (infoEntity.isMandatoryUpdate()) 1 else 2)
            } else {
                adjustButtonsLayout(3)
            }
        }
    }

    /** 1: only the update button; 2: update and start; otherwise only the start button. */
    open fun adjustButtonsLayout(count: Int) {
        (getCardViewUpdate() ?: getBtnUpdate()).isVisible = count == 1 || count == 2
        (getCardViewDownload() ?: getBtnDownload()).isVisible = count != 1
    }

    /** The detail could not be loaded: the start button offers to load it again. */
    fun showCdnErrorUI() {
        val btn = getBtnDownload()
        btn.setState(DownloadProgressButton.STATE_CDN_ERROR)
        btn.setCurrentText(getString(R.string.game_detail_load_retry))
    }

    /**
     * The start button: an installed (or engine) game starts, a running download pauses, otherwise
     * the download starts. [categoryId] (when not 0) marks where the start came from.
     */
    fun clickStartGame(categoryId: Int = 0) {
        val infoEntity = getCurrentGameInfo()
        if (getBtnDownload().getState() == DownloadProgressButton.STATE_CDN_ERROR) {
            getGameDetailInfo(infoEntity.cdnUrl ?: "", infoEntity.id, 1, 200, 200)
            return
        }
        Pandora.instance.newEvent(EventNames.clickDownload)
            .put("gameid", infoEntity.id).put("packagename", infoEntity.packageName).send()
        val resIdBean = getResidByInfo(infoEntity).let { if (categoryId != 0) ResIdBean(it).setCategoryID(categoryId) else it }
        viewLifecycleOwner.lifecycleScope.launch {
            if (metaVerseLaunchGameInteractor.isMetaVerseGame(infoEntity)) {
                if (metaVerseLaunchGameInteractor.checkAccess(infoEntity.packageName)) {
                    startLaunchGame(infoEntity, resIdBean)
                } else {
                    // the engine is fetched first; its "available" starts the game
                    metaVerseViewModel.download(infoEntity)
                }
                return@launch
            }
            if (requireContext().gameIsInstalled(infoEntity.packageName, infoEntity.installEnvStatus)) {
                startLaunchGame(infoEntity, resIdBean)
            } else if (downloadInteractor.isDownloading(infoEntity)) {
                downloadInteractor.stopDownload(infoEntity)
            } else {
                onClickDownloadGame(infoEntity, resIdBean)
            }
        }
    }

    suspend fun onClickDownloadGame(infoEntity: MetaAppInfoEntity, resIdBean: ResIdBean = getResidByInfo(infoEntity)) {
        Pandora.instance.newEvent(EventNames.downloadStart)
            .put("gameid", infoEntity.id).put("packagename", infoEntity.packageName).send()
        getBtnDownload().setState(DownloadProgressButton.STATE_WAITING)
        // The download ad plays over the page while the game downloads, when its policy allows.
        DownloadAdController(WeakReference(requireActivity() as AppCompatActivity), viewLifecycleOwner, infoEntity, resIdBean)
        downloadInteractor.startDownload(infoEntity, extra = resIdBean)
    }

    /** The update button: installs a downloaded update, pauses a running one, or downloads it. */
    fun clickUpdateGame() {
        if (installingUpdate) return
        val infoEntity = getCurrentGameInfo()
        Pandora.instance.newEvent(EventNames.updateGameClick)
            .put("gameid", infoEntity.id).put("packagename", infoEntity.packageName).send()
        viewLifecycleOwner.lifecycleScope.launch {
            val updateFile = downloadInteractor.getUpdateFile(infoEntity)
            when {
                downloadInteractor.verifyApkFile(updateFile, infoEntity) -> installUpdate(infoEntity, updateFile)
                downloadInteractor.isDownloading(infoEntity) -> downloadInteractor.stopDownload(infoEntity)
                else -> {
                    Pandora.instance.newEvent(EventNames.updateGameStart)
                        .put("gameid", infoEntity.id).put("packagename", infoEntity.packageName).send()
                    downloadInteractor.startDownload(infoEntity, extra = getResidByInfo(infoEntity), type = 1)
                }
            }
        }
    }

    private fun installUpdate(infoEntity: MetaAppInfoEntity, file: File) {
        installingUpdate = true
        getBtnUpdate().setCurrentText(getString(R.string.archived_installing))
        if (infoEntity.isInstallSystem()) {
            installSystemApk(infoEntity, file)
            installingUpdate = false
        } else {
            downloadInteractor.installApk(infoEntity, file) { installed ->
                lifecycleScope.launch { installUpdateCoroutine(installed, infoEntity) }
            }
        }
    }

    private fun installSystemApk(infoEntity: MetaAppInfoEntity, file: File) {
        packageChangedInteractor.watchInstall(infoEntity.packageName, getResidByInfo(infoEntity))
        val context = requireContext()
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(install) }
    }

    fun startLaunchGame(infoEntity: MetaAppInfoEntity, resIdBean: ResIdBean = getResidByInfo(infoEntity)) {
        viewLifecycleOwner.lifecycleScope.launch {
            // a device the game can't run on (the launcher's check, e.g. below the system version the config asks): the interceptor dialog tells why
            val (blocked, tip) = getGameLaunch(infoEntity).getCheckResult()
            if (blocked) {
                MetaVerseLaunchGameInterceptorDialogFragment.contentMessage = tip.orEmpty()
                MetaVerseLaunchGameInterceptorDialogFragment().show(childFragmentManager)
                return@launch
            }
            updateMyGameInfoWhenLaunchGame(infoEntity)
            launchedPackageName = infoEntity.packageName
            val launched = getGameLaunch(infoEntity).reportResIdEvent(
                requireContext(), infoEntity.packageName, infoEntity.id, infoEntity.installEnvStatus, resIdBean
            )
            if (!launched) {
                launchedPackageName = null
                toast(R.string.launching_game_failed)
            }
        }
    }

    /** Room id and the like for an engine game's next start. */
    fun putGameStartParams(infoEntity: MetaAppInfoEntity, key: String, value: String) {
        metaVerseLaunchGameInteractor.putRoomIdCache(infoEntity.id.toString(), key, value)
    }

    /** The page was opened to pre-download the game: its download starts once the detail is known. */
    fun preDownloadGameIfNeed(infoEntity: MetaAppInfoEntity) {
        if (!takeArgumentFlag("preDownloadGame")) return
        startDownloadIfAbsent(infoEntity)
    }

    /** The page was opened to download an MGS game at once. */
    fun autoDownloadMgsGameIfNeed(infoEntity: MetaAppInfoEntity) {
        if (!infoEntity.isMgsGame() || !takeArgumentFlag("autoDownloadGame")) return
        startDownloadIfAbsent(infoEntity)
    }

    /** Reads a flag of the arguments once: a rebuilt view does not act on it again. */
    private fun takeArgumentFlag(key: String): Boolean {
        val flag = arguments?.getBoolean(key) ?: false
        if (flag) arguments?.putBoolean(key, false)
        return flag
    }

    private fun startDownloadIfAbsent(infoEntity: MetaAppInfoEntity) {
        if (requireContext().gameIsInstalled(infoEntity.packageName, infoEntity.installEnvStatus) ||
            downloadInteractor.isDownloading(infoEntity)
        ) return
        viewLifecycleOwner.lifecycleScope.launch { onClickDownloadGame(infoEntity) }
    }

    /** An operation slot: a post opens its article, a link its web page. */
    fun onClickOperation(operationInfo: OperationInfo) {
        Pandora.instance.newEvent(EventNames.eventGameDetailOperationClick)
            .put("gameid", getCurrentGameInfo().id).put("operationid", operationInfo.bizId ?: "").send()
        val content = operationInfo.content
        if (content.isNullOrEmpty()) return
        if (operationInfo.isArticleType()) {
            CommunityNavigator.INSTANCE.navigateToArticleDetail(this, content, getCurrentGameInfo().id, null, null, null, 4802)
        } else if (operationInfo.isWebType()) {
            WebNavigator.openWebPage(WebNavigator.instance, this, operationInfo.title, content, true, null, null, false, false, null, 0)
        }
    }

    fun onOperationShow(operationInfo: OperationInfo) {
        Pandora.instance.newEvent(EventNames.eventGameDetailOperationShow)
            .put("gameid", getCurrentGameInfo().id).put("operationid", operationInfo.bizId ?: "").send()
    }

    private fun buttonOf(type: Int) = if (type == 1) getBtnUpdate() else getBtnDownload()

    private fun lottieOf(type: Int) = if (type == 1) getLottieViewUpdate() else getLottieViewDownload()

    private fun stopLottie(type: Int) {
        lottieOf(type)?.let {
            it.cancelAnimation()
            it.isVisible = false
        }
    }

    /** [progress] is 0..1; type 1 is the update download. */
    fun dispatchDownloadProgress(infoEntity: MetaAppInfoEntity, type: Int, progress: Float) {
        if (!isBindingAvailable()) return
        // a tick that lands after the download ended (the failure's catch-up tick, a late one) leaves the end state
        if (!metaVerseLaunchGameInteractor.isMetaVerseGame(infoEntity) && !downloadInteractor.isDownloading(infoEntity)) return
        val btn = buttonOf(type)
        btn.setState(DownloadProgressButton.STATE_DOWNLOADING)
        btn.smoothToProgress(progress * 100)
        lottieOf(type)?.let {
            it.isVisible = true
            if (!it.isAnimating) it.playAnimation()
        }
    }

    fun dispatchDownloadSucceed(type: Int, infoEntity: MetaAppInfoEntity, apkFile: File) {
        if (!isBindingAvailable()) return
        stopLottie(type)
        if (type == 1) {
            installUpdate(infoEntity, apkFile)
            return
        }
        val btn = getBtnDownload()
        btn.setState(DownloadProgressButton.STATE_FINISH)
        btn.setCurrentText(getString(R.string.start_game))
        if (infoEntity.isInstallSystem()) {
            installSystemApk(infoEntity, apkFile)
        } else if (needAutoLaunchGame() && isResumed) {
            startLaunchGame(infoEntity)
        }
    }

    fun dispatchDownloadFailed(code: Long, type: Int) {
        if (!isBindingAvailable()) return
        stopLottie(type)
        val btn = buttonOf(type)
        btn.setState(DownloadProgressButton.STATE_DOWNLOAD_ERROR)
        btn.setCurrentText(getString(R.string.retry_download_game))
    }

    fun dispatchDownloadIntercept(type: Int) {
        if (!isBindingAvailable()) return
        stopLottie(type)
        val btn = buttonOf(type)
        btn.setState(DownloadProgressButton.STATE_PAUSE)
        btn.setCurrentText(getString(R.string.resume_download_game))
    }

    companion object {
        /** Size in MB truncated to one decimal ("4.7 M"); empty when unknown (0 or 1 byte). */
        fun fileSizeText(fileSize: Long): String {
            if (fileSize <= 1L) return ""
            val pow = Math.pow(10.0, 1.0)
            return BigDecimal(((fileSize.toDouble() / 1048576 * pow).toLong() / pow).toString()).toPlainString() + " M"
        }

        /** The engine's start answer (started, message): a failed start says why. */
        @JvmStatic
        fun invokeOnCreateStartGame(fragment: BaseGameDetailFragment, result: Pair<Boolean, String>) {
            if (!result.first && result.second.isNotEmpty()) {
                fragment.toast(result.second)
            }
        }

        /** The engine became available for a game whose start was clicked: start it. */
        @JvmStatic
        fun invokeInitMetaVerseStartGame(fragment: BaseGameDetailFragment, result: Pair<MetaAppInfoEntity?, Boolean>) {
            val infoEntity = result.first ?: return
            if (result.second && fragment.isResumed && infoEntity.id == fragment.getCurrentGameInfo().id) {
                fragment.startLaunchGame(infoEntity)
            }
        }

        /** The engine's download progress (0..1) on the start button. */
        @JvmStatic
        fun onGameDetailChanged(fragment: BaseGameDetailFragment, result: Pair<MetaAppInfoEntity, Float>) {
            fragment.getVerseDownloadCallback().onProgress(result.first, result.second, 0)
        }

        /** The engine's update answer (updated, message): a failed one is told and the button drawn again. */
        @JvmStatic
        fun onPairChanged(fragment: BaseGameDetailFragment, result: Pair<Boolean, String>) {
            if (!result.first) {
                if (result.second.isNotEmpty()) fragment.toast(result.second)
                fragment.updateDownloadBtn(fragment.getCurrentGameInfo())
            }
        }
    }
}
