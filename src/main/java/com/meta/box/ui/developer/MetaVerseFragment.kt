package com.meta.box.ui.developer

import android.app.AlertDialog
import android.app.ProgressDialog
import androidx.lifecycle.lifecycleScope
import com.meta.box.databinding.FragmentDeveloperMetaVerseBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The developer list's MetaVerse page: replaces the local engine with one picked from an engine
 * APK (app/torvivan/ApkEngineInstaller) and tells the result.
 */
class MetaVerseFragment : BaseFragment() {

    override val binding: FragmentDeveloperMetaVerseBinding by LifecycleViewBindingProperty {
        FragmentDeveloperMetaVerseBinding.inflate(layoutInflater)
    }

    // Observed from construction: the launcher registers its pickers at ON_CREATE.
    private val fileLauncher = OpenFileLauncher(this).also { lifecycle.addObserver(it) }

    override fun getFragmentName(): String = "开发者MetaVerse"

    override fun init() {
        binding.btnReplaceLocalEngine.setOnClickListener {
            fileLauncher.selectAPK { uri ->
                val dialog = ProgressDialog(requireContext()).apply { setMessage("正在替换本地引擎") }
                lifecycleScope.launch(Dispatchers.IO) { openExternal(this@MetaVerseFragment, uri, dialog) }
            }
        }
    }

    override fun loadFirstData() {}

    fun showCompleteDialog(result: Pair<Boolean, String>) {
        AlertDialog.Builder(requireContext())
            .setTitle(if (result.first) "引擎替换成功" else "引擎替换失败")
            .setMessage(result.second)
            .setPositiveButton("确定", null)
            .show()
    }
}
