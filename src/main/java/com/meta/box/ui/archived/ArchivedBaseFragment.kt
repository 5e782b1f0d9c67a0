/*
 * Runs the download, update and launch flow for one game on archive screens, with shared state
 * kept in ArchiveInteractor. init registers the download callback and observers, and each
 * currentDownloadLive emission goes to onClickOpenGame, which chooses the update or download path.
 * Download progress comes back through the callback into setBtnState, which draws on the three
 * views each subclass must supply. After a successful download the game is launched, unless
 * sourceReported is set; that flag also silences the pre-download toasts and blocks launchGame.
 */
package com.meta.box.ui.archived

import app.analytics.Pandora
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.interactor.ArchiveInteractor
import app.interactor.LaunchGameInteractor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

abstract class ArchivedBaseFragment : BaseFragment() {

    val launchGameInteractor: LaunchGameInteractor by inject()

    val downloadInteractor: GameDownloaderInteractor by inject()

    val archiveInteractor: ArchiveInteractor by inject()

    /**
     * The same bean goes to startDownload as its extra and to launchGameInternal, so download and
     * launch report the same game id and category.
     */
    private fun getResIdBean(gameId: Long): ResIdBean =
        ResIdBean()
            .setGameId(gameId.toString())
            .setCategoryID(8200)

    /**
     * Registered in init through observe with viewLifecycleOwner, so callbacks are tied to the
     * view lifecycle.
     */
    private var downloadGameCallback = object : GameDownloaderInteractor.DownloadCallback {

        override fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int) {
        }

        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int) {
            if (isResumed.not()) return
            // Progress is scaled and truncated: 0.37 shows "37 %", and 0.999 gives 99, so the
            // label only switches back once 100 is reached.
            setBtnState(progress.times(100).toInt())
        }

        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int) {
            // Type 1 matches the type passed to startDownload in onUpdateGame, so update and
            // download failures get different messages.
            if (type == 1) {
                // 更新失败
                toast("更新失败: ${code}")
            } else {
                // 下载失败
                toast("下载失败: ${code}")
            }
            // Resets the button to its idle label so the user can retry.
            setBtnState(100)
        }

        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) {
            // The button reset waits until the view is resumed, but the launch below only happens
            // if the fragment is resumed right now; a download finishing in the background is not
            // launched later.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                setBtnState(100)
            }
            if (isResumed && !archiveInteractor.sourceReported) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The UGC extension comes from the item stored earlier by setDownloadingItem,
                    // the first element of currentDownload.
                    launchGame(
                        infoEntity.packageName,
                        infoEntity.id,
                        archiveInteractor.currentDownload?.first?.ugcGameExtend
                    )
                }
            }
        }
    }

    /**
     * Stays null until appInfo holds a value; loadFirstData asks the interactor to load it.
     */
    val gameInfo: MetaAppInfoEntity? get() = archiveInteractor.appInfo.value

    override fun init() {
        archiveInteractor.callback.observe(viewLifecycleOwner, downloadGameCallback)
        // Each emission is an item and position pair; it is ignored while gameInfo is still null.
        archiveInteractor.currentDownloadLive.observe(viewLifecycleOwner) {
            gameInfo?.let { info ->
                onClickOpenGame(it.first, info, it.second)
            }
        }
        archiveInteractor.updating.observe(viewLifecycleOwner) {
            // While an update is being installed the button cannot be clicked and shows the
            // installing label.
            btnBuild.isClickable = it != true
            if (it == true) setBtnState(100, true)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            setBtnState(100)
        }
    }

    override fun loadFirstData() {
        archiveInteractor.loadAppInfo()
    }

    fun onClickOpenGame(item: ArchivedMainInfo.Games?, metaEntity: MetaAppInfoEntity, position: Int) {
        // Auto download is switched back on before each open request, even if it was stopped
        // earlier.
        archiveInteractor.setAutoDownloadEnabled(true)
        // The update-or-download choice only runs while the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (archiveInteractor.needUpdate())
                onUpdateGame(metaEntity, item, position)
            else
                onDownloadGame(metaEntity, item, position)
        }
    }

    private suspend fun onDownloadGame(
        info: MetaAppInfoEntity,
        item: ArchivedMainInfo.Games?,
        position: Int,
    ) {
        val resIdBean = getResIdBean(info.id)
        // A null item means the request did not come from a list entry; a repeat request of that
        // kind stops the running download instead of only showing a toast.
        val autoDownload = item == null
        val packageName = info.packageName
        // When checkAccess succeeds for the package, no download starts and the game launches
        // right away.
        val needStartDownload = !launchGameInteractor.checkAccess(packageName)
        if (needStartDownload.not()) {
            if (isResumed.not()) return
            archiveInteractor.setDownloadingItem(item to position)
            launchGame(info.packageName, info.id, item?.ugcGameExtend)
            return
        }
        val downloading = downloadInteractor.isDownloading(info)
        if (downloading) {
            if (autoDownload) {
                archiveInteractor.setDownloadingItem(null)
                archiveInteractor.stopAutoDownload()
                archiveInteractor.interactor.stopDownload(info)
                toastWithPreDownloadCheck(R.string.archived_stoped)
            } else {
                toast(R.string.sakura_is_downloading)
            }
            return
        }
        archiveInteractor.setDownloadingItem(item to position)
        downloadInteractor.startDownload(info, extra = resIdBean)
        // The pre-download event is sent only when sourceReported is set; the download event below
        // is always sent.
        if (archiveInteractor.sourceReported) {
            Pandora.instance.newEvent(EventNames.yhFeedPredownloadStart).send()
        }
        Pandora.instance.newEvent(
            EventNames.yhGameDownload
        ).putParams(
            mapOf(
                "source" to archiveInteractor.sourceId,
                "type" to archiveInteractor.typeId,
            )
        ).send()
        toastWithPreDownloadCheck(R.string.sakura_is_downloading)
    }

    private suspend fun onUpdateGame(
        info: MetaAppInfoEntity,
        item: ArchivedMainInfo.Games?,
        position: Int,
    ) {
        val resIdBean = getResIdBean(info.id)
        val autoDownload = item == null
        val updateFile = downloadInteractor.getUpdateFile(info)
        // An update file that already passes verification is installed directly and not downloaded
        // again.
        if (downloadInteractor.verifyApkFile(updateFile, info)) {
            archiveInteractor.setDownloadingItem(item to position)
            archiveInteractor.startUpdate(downloadInteractor.getUpdateFile(info))
            return
        }
        val updating = downloadInteractor.isDownloading(info)
        if (updating) {
            if (autoDownload) {
                archiveInteractor.setDownloadingItem(null)
                archiveInteractor.stopAutoDownload()
                archiveInteractor.interactor.stopDownload(info)
                toastWithPreDownloadCheck(R.string.archived_stoped)
            } else {
                toast(R.string.sakura_is_updating)
            }
            return
        }
        archiveInteractor.setDownloadingItem(item to position)
        // type 1 marks an update download
        downloadInteractor.startDownload(info, extra = resIdBean, type = 1)
        toastWithPreDownloadCheck(R.string.sakura_is_updating)
    }

    private fun setBtnState(progress: Int, installing: Boolean = false) {
        progressBar.progress = progress
        // For example, 100 with installing set shows the installing text, 100 without it shows the
        // build label, and 42 shows "42 %".
        tvBuild.text = if (progress >= 100) {
            getString(
                if (installing) R.string.archived_installing
                else R.string.archived_start_build
            )
        } else {
            "$progress %"
        }
    }

    private suspend fun launchGame(packageName: String, id: Long, ugcGameExtend: String?) {
        // Launch is skipped entirely when sourceReported is set, matching the check in onSucceed.
        if (archiveInteractor.sourceReported) return
        toast(com.meta.box.party.R.string.game_start_launching)
        withContext(Dispatchers.IO) {
            // A null ugcGameExtend is sent as "-1".
            val success = launchGameInteractor.launchGameInternal(
                requireContext(),
                packageName,
                id,
                "VIRTUAL",
                getResIdBean(id),
                ugcGameExtend ?: "-1",
                false
            )
            // The pull event reports the result of the launch attempt; file_id is the string
            // "null" when no download item is stored.
            Pandora.instance.newEvent(
                if (success) EventNames.yhPullSuccess else EventNames.yhPullFall
            ).putParams(
                mapOf(
                    "source" to archiveInteractor.sourceId,
                    "type" to archiveInteractor.typeId,
                    "file_id" to archiveInteractor.currentDownload?.first?.id.toString()
                )
            ).send()
        }
    }

    private fun toastWithPreDownloadCheck(@StringRes id: Int) {
        // Toasts go through here only where sourceReported should silence them; other toasts in
        // this class always show.
        if (archiveInteractor.sourceReported.not()) {
            toast(id)
        }
    }

    /**
     * Subclasses supply these views: the button's clickability follows the updating state, and the
     * bar and text show progress.
     */
    abstract val btnBuild: View

    abstract val progressBar: ProgressBar

    abstract val tvBuild: TextView
}
