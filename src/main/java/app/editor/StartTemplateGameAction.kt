/*
 * Prepares a template and launches it. downloadIfNeeded passes the downloaded file, or null, to a
 * callback that starts a Main coroutine in the fragment's view lifecycle scope, so the work is
 * cancelled with the view. A missing download or failed copy ends via onLaunchEnd; otherwise
 * launchGame gets the gid, the copied path and the package name.
 */
package app.editor

import androidx.lifecycle.lifecycleScope
import app.download.DownloadPaths
import com.meta.box.data.model.editor.EditorTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 下载模板后复制工程文件并启动。
 */
internal class StartTemplateGameAction(
    private val helper: EditorGameLaunchHelper,
    private val template: EditorTemplate,
) {
    suspend fun run() {
        helper.downloadIfNeeded(template) { file ->
            helper.fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                if (file == null) {
                    helper.onLaunchEnd(null, null, null, "下载模板失败", false)
                    return@launch
                }
                val destFile = withContext(Dispatchers.IO) {
                    val destDir = DownloadPaths.localProjectDir
                    withContext(Dispatchers.IO) {
                        // The copy target is a path named after the downloaded file inside
                        // localProjectDir.
                        copyProjectFiles(file, File(destDir, file.name), helper)
                    }
                }
                if (destFile == null) {
                    helper.onLaunchEnd(null, null, null, "复制模板失败", false)
                    return@launch
                }
                helper.launchGame(template.gid, destFile.path, template.packageName.orEmpty())
            }
        }
    }
}
