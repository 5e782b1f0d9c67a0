package com.meta.box.ui.virtualspace.mygame.installed

import com.meta.box.databinding.DialogFragmentInstallingApkBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty

/** Shown while the installed page's picked apks are copied into the virtual space; it cannot be dismissed by the user. */
class InstallingApkDialogFragment : BaseDialogFragment() {
    override val binding: DialogFragmentInstallingApkBinding by LifecycleViewBindingProperty {
        DialogFragmentInstallingApkBinding.inflate(viewBindingLayoutInflater())
    }

    override fun init() {
        isCancelable = false
        binding.tvMessage.text = "正在导入游戏，请稍候…"
    }

    override fun isBackPressedDismiss() = false

    override fun isClickOutsideDismiss() = false

    override fun loadFirstData() {
    }
}
