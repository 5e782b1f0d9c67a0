/*
 * Runs a developer settings screen: a list of developer items fed by the view model's item flow,
 * optionally hidden behind a password field until the view model reports a check result. Item
 * clicks are dispatched by item subtype to handlers that open selection dialogs, navigate, toggle
 * boolean configs, switch the global environment or pick a local APK. The APK picker is registered
 * in onCreate. Its result copies the chosen file into the download directory, renames it from its
 * parsed name and version, and hands it to the game downloader, whose callbacks show toasts.
 */
package com.meta.box.ui.developer

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.download.DownloadPaths
import app.interactor.AccountInteractor
import app.lifecycle.VirtualCore
import logging.Logger2.AppLog
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import app.ui.handlers.toast as showToast
import app.util2.PackageUtils.getApkInfo as getApkInfoSuspend
import app.ui.handlers.setVisibleAnimatedDefault
import com.meta.analytics.preivew.EventPreview
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.interactor.GameDownloaderInteractor.EmptyDownloadCallback
import com.meta.box.data.model.ActionItem
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.BooleanSelectConfigItem
import com.meta.box.data.model.DevEnvType
import com.meta.box.data.model.DevItemType
import com.meta.box.data.model.DeveloperItem
import com.meta.box.data.model.GroupItem
import com.meta.box.data.model.JumpItem
import com.meta.box.data.model.SelectEnvItem
import com.meta.box.data.model.SingleSelectConfigItem
import com.meta.box.data.model.SpaceItem
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentDeveloperEnvBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.developer.adapter.DevEnvAdapter
import com.meta.box.ui.developer.viewmodel.DeveloperEnvViewModel
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.dialog.SimpleSelectTxtDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.FileOutputStream

class DeveloperEnvFragment : BaseFragment() {

    override fun getFragmentName(): String = ""

    /**
     * The binding is inflated through LifecycleViewBindingProperty using the fragment's
     * view-binding inflater, so it is tied to the fragment's lifecycle rather than held as a plain
     * field.
     */
    override val binding: FragmentDeveloperEnvBinding by LifecycleViewBindingProperty {
        FragmentDeveloperEnvBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Resolved from the Koin global context on first access instead of through a delegate bound to
     * this fragment.
     */
    val accountInteractor: AccountInteractor by lazy { GlobalContext.get().get<AccountInteractor>() }

    val viewModel: DeveloperEnvViewModel by viewModel()

    private val adapter: DevEnvAdapter by lazy { DevEnvAdapter() }

    /**
     * Assigned in onCreate because AndroidX requires registerForActivityResult to be called before
     * the fragment is started; launching it before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadApkLauncher: ActivityResultLauncher<String>

    override fun loadFirstData() {}

    override fun init() {
        binding.titleBar.setOnBackClickedListener {
            findNavController().navigateUp()
        }

        binding.recyclerView.adapter = adapter

        // All three collectors run in the view lifecycle scope, so they are cancelled when the
        // view is destroyed and never touch a binding whose view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsUiState.collect {
                adapter.setList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.devEnvUisState.collect {
                // Each emitted environment produces one toast carrying that environment's name.
                showToast("选择了当前环境：${it.name}")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passwordResult.collect {
                // passwordResult is a Triple: when first is true, third is shown as a message and
                // the lock field stays; otherwise the list is revealed, the lock field hidden and
                // the keyboard dismissed.
                if (it.first) {
                    showToast(it.third)
                } else {
                    binding.recyclerView.setVisibleAnimatedDefault()
                    binding.etDevLock.setVisibleAnimatedDefault(false)
                    hideKeyboard(binding.etDevLock)
                }
            }
        }

        // Only when the view model asks for a password is the text watcher attached; otherwise the
        // list is shown and the lock field hidden straight away.
        if (viewModel.isNeedPassword()) {
            binding.etDevLock.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The trimmed text is sent to checkPassword after every edit, so the check
                    // runs on each keystroke rather than on a submit action.
                    val pw = s?.trim().toString()
                    viewModel.checkPassword(pw)
                }
            })
            viewLifecycleOwner.lifecycleScope.launch {
                // The focus and keyboard request are deferred by 300 ms after init instead of
                // being made immediately.
                delay(300)
                showKeyboard(binding.etDevLock)
            }
        } else {
            binding.recyclerView.setVisibleAnimatedDefault()
            binding.etDevLock.setVisibleAnimatedDefault(false)
        }

        // The clicked row is cast to DeveloperItem and routed by subtype; GroupItem and SpaceItem
        // rows do nothing on click.
        adapter.setOnItemClickListener { ada, _, pos ->
            val item = ada.data[pos] as DeveloperItem
            when (item) {
                is SelectEnvItem -> {
                    onClickEnvItem(item)
                }
                is JumpItem -> {
                    onClickJumpItem(item)
                }
                is SingleSelectConfigItem -> {
                    onClickSingleSelectItem(item)
                }
                is BooleanSelectConfigItem -> {
                    onClickBooleanSelectItem(item)
                }
                is ActionItem -> {
                    onClickActionItem(item)
                }
                is GroupItem -> {
                }
                is SpaceItem -> {
                }
            }
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard for the window that owns the view, with no extra flags.
        imm.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    private fun showKeyboard(view: View) {
        // Focus is requested first so the field is the view the input method attaches to;
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    private fun onClickActionItem(item: ActionItem) {
        // Only action type 1 is handled: it opens the system content picker filtered to the APK
        // MIME type, and the picked file is handled by the callback registered in onCreate. Other
        // types do nothing.
        when (item.type) {
            1 -> {
                loadApkLauncher.launch("application/vnd.android.package-archive")
            }
        }
    }

    private fun onClickBooleanSelectItem(item: BooleanSelectConfigItem) {
        // Disabled items only show a toast and keep their value.
        if (!item.enable) {
            showToast("当前环境不能修改")
            return
        }
        // Type 2 goes through showEvent, which needs the overlay permission; every other type is
        // set directly to the negation of isTrue.
        if (item.type == 2) {
            showEvent(item, !item.isTrue)
        } else {
            viewModel.updateBooleanItem(item, !item.isTrue)
        }
    }

    private fun onClickSingleSelectItem(item: SingleSelectConfigItem) {
        // The dialog preselects the item's current text, and the chosen text is passed back to the
        // view model unchanged.
        SimpleSelectTxtDialogFragment.Builder(this).apply {
            items(item.selectItems)
            title(item.name)
            selectTxt(item.curSelectTxt)
            callback {
                viewModel.updateSingleSelectConfigItem(item, it)
            }
        }.navigate()
    }

    private fun onClickJumpItem(item: JumpItem) {
        // A positive navId navigates to that destination; zero or negative falls back to
        // clickAction, and nothing happens when that is null.
        if (item.navId > 0) {
            findNavController().navigate(item.navId)
        } else {
            item.clickAction?.invoke(this)
        }
    }

    private fun onClickEnvItem(item: SelectEnvItem) {
        // Only ChangedGlobalEnv items can be switched here; every other type just shows a toast.
        when (item.devItemType) {
            DevItemType.ChangedGlobalEnv -> {
                SimpleSelectTxtDialogFragment.Builder(this).apply {
                    // The dialog lists the selectMap values, and the picked text is parsed with
                    // DevEnvType.valueOf inside runCatching. Any text that is not exactly an enum
                    // constant name, for example one differing only in letter case, yields null,
                    // and no confirmation dialog appears.
                    items(item.selectMap.map { it.value })
                    title(item.name)
                    selectTxt(item.curEnvType.name)
                    leftBtn(false)
                    rightBtn(false)
                    callback { result ->
                        runCatching {
                            DevEnvType.valueOf(result)
                        }.getOrNull()?.let { envType: DevEnvType ->
                            SimpleDialogFragment.Builder(this@DeveloperEnvFragment).apply {
                                // The confirmation dialog is titled with the environment name; the
                                // left button runs ClearDataAndApplyEnv and the right button runs
                                // LaunchEnvClear, both built for this fragment and the chosen
                                // environment.
                                setTitle("${envType.name}?")
                                setContent("")
                                setLeftBtn("")
                                setRightBtn("")
                                @Suppress("UNCHECKED_CAST")
                                setOnLeftClick(ClearDataAndApplyEnv(this@DeveloperEnvFragment, envType) as () -> Unit)
                                @Suppress("UNCHECKED_CAST")
                                setOnRightClick(LaunchEnvClear(this@DeveloperEnvFragment, envType) as () -> Unit)
                            }.navigate2()
                        }
                    }
                }.navigate()
            }
            else -> {
                showToast("不支持单独切换")
            }
        }
    }

    fun clearDataAndApplyEnv(env: DevEnvType) {
        // Requests the external storage permission group. Only when it is granted does it start a
        // coroutine in the view lifecycle scope that calls the two-argument clearDataAndApplyEnv
        // with this fragment and the environment; on denial only a toast is shown.
        PermissionRequest2.Builder(requireActivity()).apply {
            addPermissionGroups(PermissionType.EXTERNAL_STORAGE)
            requestSource("")
            rationaleEnabled = true
            onGranted {
                viewLifecycleOwner.lifecycleScope.launch {
                    clearDataAndApplyEnv(this@DeveloperEnvFragment, env)
                }
            }
            onDenied {
                showToast("需要外部存储权限")
            }
        }.launch()
    }

    private fun showEvent(item: BooleanSelectConfigItem, value: Boolean) {
        // Turning the preview on first asks for the floating window permission. If granted, it
        // stores true and opens the preview; if refused, it stores the opposite value (false) and
        // shows a toast.
        if (value) {
            EventPreview.requestPermission(requireActivity()) {
                if (it) {
                    viewModel.updateBooleanItem(item, value)
                    requireContext().let { c ->
                        EventPreview.open(c)
                    }
                } else {
                    viewModel.updateBooleanItem(item, !value)
                    Toast.makeText(
                        requireContext(),
                        "没有浮窗权限，无法开启埋点显示",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        } else {
            // close() is not accessible, so it is invoked reflectively
            kotlin.runCatching {
                // Any failure in the reflective lookup or call is swallowed by runCatching, so the
                // item is still stored as false afterwards.
                val ins = EventPreview::class.java.getDeclaredField("INSTANCE")
                val f = ins.get(null)
                val close = EventPreview::class.java.getDeclaredMethod("close")
                close.isAccessible = true
                close.invoke(f)
            }
            viewModel.updateBooleanItem(item, value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the launcher exists before the fragment starts, which
        // registerForActivityResult requires.
        loadApkLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                AppLog.log("loadSdcardApk, uri:$uri")
                // GetContent delivers a null Uri when the picker is cancelled, and then nothing is
                // copied.
                if (uri == null) {
                    showToast("")
                    return@registerForActivityResult
                }
                // Copying and parsing run on the IO dispatcher; each toast switches back to Main
                // because toasts must be shown on the UI thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    val inputStream = requireContext().contentResolver.openInputStream(uri)
                    if (inputStream == null) {
                        withContext(Dispatchers.Main) {
                            showToast("获取文件失败")
                        }

                        return@launch
                    }
                    // The temporary copy always uses the same fixed path, so any earlier temp file
                    // is deleted before the new one is written.
                    val tempFile = File(DownloadPaths.instance.getPrimaryDownloadDir(), "local/temp1.apk")
                    if (tempFile.parentFile.exists().not()) {
                        tempFile.parentFile.mkdirs()
                    }
                    if (tempFile.exists()) {
                        tempFile.delete()
                    }
                    // Nested use blocks close both the input and output streams, even if the copy
                    // throws.
                    inputStream.use { FileOutputStream(tempFile).use { outputStream -> it.copyTo(outputStream) } }
                    val apkInfo: ApkInfo? = getApkInfoSuspend(
                        requireContext(),
                        tempFile
                    )
                    // A file that cannot be parsed as an APK stops the flow after a toast, leaving
                    // the temp file in place.
                    if (apkInfo == null) {
                        withContext(Dispatchers.Main) {
                            showToast("")
                        }
                        return@launch
                    }
                    AppLog.log("loadSdcardApk, apkInfo:$apkInfo")
                    // The name is built from the parsed app name and version in the same
                    // directory. For example, appName "Demo" and versionName "1.2" give
                    // "Demo-1.2.apk". If the rename fails, the coroutine ends without a message.
                    val destFile = File(tempFile.parent, "${apkInfo.appName}-${apkInfo.versionName}.apk")
                    if (!tempFile.renameTo(destFile)) return@launch
                    apkInfo.localPath = destFile.absolutePath
                    AppLog.log("loadSdcardApk \n$destFile, \n$tempFile")
                    val appInfo = viewModel.generateMetaAppInfo(apkInfo)
                    val ready = VirtualCore.isInstalled(appInfo.packageName)
                    // When the package is already installed in VirtualCore, it is uninstalled and
                    // the coroutine returns, so this pick starts no download.
                    if (ready) {
                        VirtualCore.uninstall(appInfo.packageName, false)
                        return@launch
                    }
                    appInfo.diskApkPath = destFile.absolutePath
                    val downloadInteractor: GameDownloaderInteractor = GlobalContext.get().get()
                    // The download observer is registered on the main thread, with this fragment
                    // as owner, before startDownload is called.
                    withContext(Dispatchers.Main) {
                        downloadInteractor.observeById(
                            this@DeveloperEnvFragment,
                            appInfo.id,
                            appInfo.packageName,
                            object : EmptyDownloadCallback() {
                                override fun onFailed(
                                    infoEntity: MetaAppInfoEntity,
                                    id: Long,
                                    progress: Int
                                ) {
                                    showToast("${infoEntity.displayName}")
                                }

                                override fun onSucceed(
                                    infoEntity: MetaAppInfoEntity,
                                    apkFile: File,
                                    progress: Int
                                ) {
                                    // The base callback runs first, then a toast shows the game's
                                    // display name.
                                    super.onSucceed(infoEntity, apkFile, progress)
                                    showToast("${infoEntity.displayName}")
                                }
                            }
                        )
                    }
                    // Called from the IO coroutine; the download entry carries diskApkPath
                    // pointing at the renamed local file.
                    downloadInteractor.startDownload(appInfo, extra = null)
                }
            }
    }
}
