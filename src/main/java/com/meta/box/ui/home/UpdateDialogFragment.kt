/*
 * Shows the app-update dialog described by an `UpdateInfo` passed in the fragment arguments. It
 * lists the release notes and sends analytics events with the info's event map for showing,
 * installing, ignoring and closing. When `updateStrategy` is 1 the update is forced: the dialog
 * cannot be cancelled, and its second button finishes the host activity. Tapping install hands the
 * downloaded package file to the system installer. On EMUI devices running Android O or later, a
 * short delayed check may also send the user to the unknown-sources settings screen.
 */
package com.meta.box.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.meta.box.data.model.UpdateInfo
import com.meta.box.databinding.DialogUpdateBinding
import com.meta.box.databinding.ItemUpdateBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.util2.DeviceUtils2 as DeviceUtils
import app.download.DownloadPaths
import app.analytics2.EventNames
import app.ui.handlers.setClickListenerDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateDialogFragment : BaseDialogFragment() {
    
    companion object{
        var isShowedUpdate = false
        /**
         * Attaches the dialog to the given fragment's child fragment manager under the tag
         * "update", with the info stored in its arguments.
         */
        fun show(fragment: Fragment, info:UpdateInfo) {
            UpdateDialogFragment().apply {
                arguments = UpdateDialogFragmentArgs(info).toBundle()
            }.show(fragment.childFragmentManager,"update")
        }
    }
    
    override val binding by LifecycleViewBindingProperty { DialogUpdateBinding.inflate(viewBindingLayoutInflater()) }
    
    override fun init() {
        val info = UpdateDialogFragmentArgs.fromBundle(requireArguments()).updateInfo
        val eventParams = info.updateEventMap
        // A null strategy counts as not forced, just like any value other than 1.
        val isForce = info.updateStrategy?.let { it == 1 } ?: false
        dialog?.setCanceledOnTouchOutside(isForce.not())
        dialog?.setCancelable(isForce.not())
        // Because a forced dialog is not cancelable, this close event is only sent for an optional
        // update dismissed by back or by tapping outside.
        dialog?.setOnCancelListener {
            Pandora.instance.newEvent(EventNames.updateDialogClickClose)
                .putParams(eventParams)
                .send()
        }
        binding.tvTitle.text = info.title
        binding.tvOut.text = if(isForce) "退出App" else "取消更新"
        
        binding.tvOut.setOnClickListener {
            Pandora.instance.newEvent(if(isForce) EventNames.updateDialogClickDismiss else EventNames.updateDialogClickIgnore)
                .putParams(eventParams)
                .send()
            dismissAllowingStateLoss()
            if (isForce) activity?.finish()
        }

        // The dialog is not dismissed here, so it is still showing when the user returns from the
        // installer.
        binding.tvUpdate.setClickListenerDefault {
            Pandora.instance.newEvent(EventNames.updateDialogClickInstall)
                .putParams(eventParams)
                .send()
            val context = requireContext()
            val file = DownloadPaths.newApkFile
            // Hand the downloaded package to the system installer, only if it is an apk
            if (file.name.substringAfterLast('.', "") == "apk") {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri.fromFile(file)
                } else {
                    // From Android N on, file URIs cannot be shared with other apps, so the file
                    // goes through FileProvider. The authority must match a provider declared as
                    // the package name plus ".fileprovider".
                    FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", file)
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                // Without the read grant, the installer cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            if (DeviceUtils.detectRomType() == DeviceUtils.RomType.EMUI && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                compatEmui()
            }
        }
        (info.updateDescription ?: "").split("\n").forEach {
            binding.llUpdateInfo.addView(ItemUpdateBinding.inflate(layoutInflater).apply {
                tvContent.text = it
            }.root)
        }
        val url =
            "https://cdn.example/1622792897567_312.png"
        Glide.with(this)
            .asGif()
            .load(url)
            .into(binding.ivRocket)
        Pandora.instance.newEvent(EventNames.updateDialogShow)
            .putParams(eventParams)
            .send()
    }
    
    
    @RequiresApi(Build.VERSION_CODES.O)
    fun compatEmui() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        delay(200)
        // If the installer has already come to the front, the fragment is no longer resumed and
        // nothing happens. Otherwise, when the app may not install packages, the user is sent to
        // the screen to allow that.
        if (isResumed && !requireContext().packageManager.canRequestPackageInstalls()) {
            val intent = Intent()
            val uri: Uri = Uri.parse("package:" + requireContext().packageName)
            intent.data = uri
            intent.action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
            startActivity(intent)
        }
    }
    
    override fun loadFirstData() {
    }
}
