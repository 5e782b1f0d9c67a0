/*
 * Shows a dialog where the user downloads the game tied to a welfare offer, installs it and then
 * joins the welfare. `init` registers this fragment as the download callback for the game's id.
 * `onProgress`, `onSucceed`, `onFailed` and `onIntercept` then drive the state of the start
 * button. After a download, a system-install package gets an install watch and the system
 * installer, and `needCheckInstalled` lets `onResume` join once the user returns with the game
 * installed. Other packages join at once. Join results arrive through `welfareJoinResultLiveData`,
 * and `goBack` posts them as a fragment result before dismissing.
 */
package com.meta.box.ui.detail.welfare.dialog

import app.analytics2.AdReporter
import app.analytics2.EventNames
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentGameWelfareDownloadBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.dp
import app.util2.PreDownloadProgress
import app.ui.handlers.clickWithTrigger as setDebouncedClickListener
import app.interactor.PackageChangedInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permission2.PermissionRequest2 as PermissionRequest
import app.permission2.PermissionType
import com.meta.box.ui.detail.welfare.handleWelfareJoinResult
import app.ui.handlers.toast as showToast
import app.lifecycle.VirtualCore
import java.io.File

class GameWelfareDownloadFragment : BaseDialogFragment(), GameDownloaderInteractor.DownloadCallback {

    companion object {
        const val KEY_RESULT_BACK = "KEY_RESULT_BACK_DOWNLOAD"
        const val EXTRA_KEY_ACTIVITY_ID = "EXTRA_KEY_ACTIVITY_ID"
        const val EXTRA_KEY_JOIN_INFO = "EXTRA_KEY_JOIN_INFO"
    }

    internal val args: GameWelfareDownloadFragmentArgs by navArgs()

    /**
     * The getter builds a new ResIdBean on every read, filled from the current nav args with
     * category 5810, so callers never share or mutate one instance.
     */
    internal val resBean: ResIdBean
        get() = ResIdBean().also {
            it.categoryId = 5810
            it.gameId = args.metaAppInfoEntity.id.toString()
            it.isSpec = args.metaAppInfoEntity.getIsSpec()
            it.setReqId(args.metaAppInfoEntity.reqId)
            it.paramExtra = args.metaAppInfoEntity.packageName
        }
    val packageChangedInteractor: PackageChangedInteractor by inject()
    /**
     * Set just before the installer opens and consumed by the next `onResume`, so the installed
     * check runs once per install attempt.
     */
    private var needCheckInstalled = false

    private val viewModel by viewModel<GameWelfareDownloadViewModel>()

    override val binding: FragmentGameWelfareDownloadBinding by LifecycleViewBindingProperty {
        FragmentGameWelfareDownloadBinding.inflate(viewBindingLayoutInflater())
    }

    val downloadInteractor: GameDownloaderInteractor by inject()

    override fun init() {
        binding.tvTitle.text = args.welfareInfo.name
        args.metaAppInfoEntity.iconUrl?.let {
            Glide.with(this)
                .asDrawable()
                .load(it)
                .placeholder(binding.ivLogo.drawable)
                .into(binding.ivLogo)
        }
        binding.tvName.text = args.metaAppInfoEntity.displayName

        binding.dpnGameDetailStartGame.setDebouncedClickListener {
            clickStartGame()
        }

        binding.ivClose.setDebouncedClickListener {
            goBack()
        }

        downloadInteractor.observeById(viewLifecycleOwner, args.metaAppInfoEntity.id, null, this)

        // Every join result is handled and toasted, but the dialog closes by itself only when the
        // result carries `welfareJoinInfo`.
        viewModel.welfareJoinResultLiveData.observe(viewLifecycleOwner) {
            handleWelfareJoinResult(it)
            showToast(R.string.cd_key_welfare_get_success)
            it.welfareJoinInfo?.let { goBack() }
        }
    }

    override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, size: Int) {
        // The callback's progress is scaled by 100 before display, so 0.42 becomes 42.
        updateDownloadProgress(progress * 100, infoEntity.id)
    }

    override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, md5Changed: Int) {
        binding.dpnGameDetailStartGame.setState(3)
        binding.dpnGameDetailStartGame.setCurrentTextAndIcon(getString(R.string.download_complete))
        afterDownloadSuccess(infoEntity, apkFile)
    }

    override fun onFailed(infoEntity: MetaAppInfoEntity, reason: Long, errCode: Int) {
        binding.dpnGameDetailStartGame.setState(6)
        binding.dpnGameDetailStartGame
            .setCurrentTextAndIcon(getString(R.string.retry_download_game))
    }

    override fun onIntercept(infoEntity: MetaAppInfoEntity, reason: Int) {
        binding.dpnGameDetailStartGame.setState(2)
        binding.dpnGameDetailStartGame.setCurrentText(getString(R.string.resume_download_game))
    }

    override fun marginHorizontal(context: Context): Int {
        return 48.dp
    }

    private fun clickStartGame() {
        // If the game is already installed in its target environment, the click does nothing.
        if (requireContext().gameIsInstalled(
                args.metaAppInfoEntity.packageName,
                args.metaAppInfoEntity.installEnvStatus
            )
        ) {
            return
        }

        // The button toggles: an active download is stopped; otherwise storage permission is
        // requested, and the download starts in the view lifecycle scope only if it is granted.
        if (downloadInteractor.isDownloading(args.metaAppInfoEntity)) {
            downloadInteractor.stopDownload(args.metaAppInfoEntity)
        } else {
            PermissionRequest.Builder(requireActivity()).apply {
                addPermissionGroups(PermissionType.EXTERNAL_STORAGE)
                onGranted {
                    viewLifecycleOwner.lifecycleScope.launch {
                        startWelfareDownload()
                    }
                }
                launch()
            }
        }
    }

    private fun updateDownloadProgress(progress: Float, id: Long) {
        binding.dpnGameDetailStartGame.setState(1)
        // The shown value goes through `PreDownloadProgress` keyed by the game id, so it may
        // differ from the real progress.
        val fakeProgress = PreDownloadProgress.instance.adjustProgress(progress, id)
        binding.dpnGameDetailStartGame.resetProgress(fakeProgress)
    }

    private fun afterDownloadSuccess(entity: MetaAppInfoEntity, file: File) {
        // True only for a system-install package that the system package manager does not yet
        // know.
        val needCheckInstall =
            entity.isInstallSystem() &&
                    !requireContext().isInstalledInSystem(entity.packageName)
        if (needCheckInstall) {
            packageChangedInteractor.watchInstall(entity.packageName, resBean)
            delayInstallSystemApp(entity, file)
        } else {
            // A system-install package that is already present in the system reaches neither
            // branch, so no join happens here.
            if (!entity.isInstallSystem()) {
                joinWelfare()
            }
        }
    }

    private fun delayInstallSystemApp(entity: MetaAppInfoEntity, file: File) {
        // The flag is set before the installer opens, so the `onResume` that follows the user's
        // return performs the installed check.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            delay(100)
            needCheckInstalled = true
            installSystemApp(entity, file)
        }
    }

    private fun installSystemApp(entity: MetaAppInfoEntity, file: File) {
        // Report the install event of the downloaded package
        val params = hashMapOf<String, Any>("pkgName" to entity.packageName)
        // The analytics map is merged after `pkgName`, so a `pkgName` key in that map would
        // replace the one set above.
        params.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(resBean, false))
        AdReporter.reportEventWithDefaults(
            AdReporter.INSTANCE, EventNames.outsideDownloadInstall,
            params,
            entity.packageName,
            resBean, null, false, 48
        )

        val ctx = requireContext()
        // Takes the text after the last dot, or empty when there is none: "game.apk" gives "apk"
        // and "game" gives "". Only "apk" files open the installer; any other file is reported but
        // not installed.
        val fileSuffix = file.name.substringAfterLast('.', "")
        if (fileSuffix == "apk") {
            val install = Intent(Intent.ACTION_VIEW)
            // Before Android N a file Uri is used. From N on, a content Uri comes from the
            // FileProvider with authority "<applicationId>.fileprovider", and the read grant lets
            // the installer open it.
            val uri: Uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(
                    ctx,
                    "${ctx.applicationContext.packageName}.fileprovider",
                    file
                )
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive")
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(install)
        }
    }

    private fun Context.gameIsInstalled(
        gamePackageName: String?,
        installEnvStatus: String?
    ): Boolean {
        // Only the status "ANDROID_SYSTEM" checks the system package manager; any other status,
        // including null, asks VirtualCore. A null package name throws at `!!`, and `runCatching`
        // turns that into false.
        return if (installEnvStatus == "ANDROID_SYSTEM") {
            isInstalledInSystem(gamePackageName)
        } else {
            runCatching {
                VirtualCore.appManager.isAppInstalled(gamePackageName!!)
            }.getOrElse { false }
        }
    }

    // Whether the package is known to the system package manager
    private fun Context.isInstalledInSystem(packageName: String?): Boolean {
        // A null or empty name is treated as not installed, and a failed lookup also yields false.
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            runCatching {
                packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            }.getOrNull() != null
        } catch (e: Exception) {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before checking, so returning again without reinstalling won't
        // retry. The join happens only if the game is installed by now, and a detached fragment
        // skips the check.
        if (needCheckInstalled) {
            needCheckInstalled = false
            context?.let {
                if (it.gameIsInstalled(
                        args.metaAppInfoEntity.packageName,
                        args.metaAppInfoEntity.installEnvStatus
                    )
                ) {
                    joinWelfare()
                }
            }
        }
    }

    private fun joinWelfare() {
        viewModel.joinWelfare(args.metaAppInfoEntity, args.welfareInfo)
    }

    override fun loadFirstData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun goBack() {
        // The result bundle always carries the activity id, and carries the join info only when a
        // join result with `welfareJoinInfo` exists.
        val result = viewModel.welfareJoinResultLiveData.value
        val bundle = Bundle()
        bundle.putString(EXTRA_KEY_ACTIVITY_ID, args.welfareInfo.activityId)
        if (result != null) {
            result.welfareJoinInfo?.let {
                bundle.putParcelable(EXTRA_KEY_JOIN_INFO, it)
            }
        }
        setFragmentResult(KEY_RESULT_BACK, bundle)
        dismiss()
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Together with the two overrides below, this returns false, which leaves `goBack` as this
     * class's path to dismiss, and it always posts the result first.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun isBackPressedDismiss(): Boolean {
        return false
    }

    override fun isClickOutsideDismiss(): Boolean {
        return false
    }
}
