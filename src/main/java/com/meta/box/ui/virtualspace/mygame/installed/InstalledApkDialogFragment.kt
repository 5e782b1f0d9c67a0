package com.meta.box.ui.virtualspace.mygame.installed

import app.ui.handlers.setClickListenerDefault
import com.meta.box.databinding.DialogFragmentInstalledApkBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty

/** Tells that the picked games are now in the virtual space; closed by its button or the close icon. */
class InstalledApkDialogFragment : BaseDialogFragment() {
    override val binding: DialogFragmentInstalledApkBinding by LifecycleViewBindingProperty {
        DialogFragmentInstalledApkBinding.inflate(viewBindingLayoutInflater())
    }

    override fun init() {
        binding.tvTitle.text = "导入成功"
        binding.tvDesc.text = "游戏已导入虚拟空间"
        binding.tvDesc1.text = "可在「已安装」中找到并打开"
        binding.tvIKnown.text = "我知道了"
        binding.tvIKnown.setClickListenerDefault { dismissAllowingStateLoss() }
        binding.ivClose.setClickListenerDefault { dismissAllowingStateLoss() }
    }

    override fun loadFirstData() {
    }
}
