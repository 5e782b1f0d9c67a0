/*
 * Copies a template's project folder into the local project directory on the IO dispatcher, then
 * refreshes the fragment's view model and shows a toast chosen by whether the copy returned a
 * result. An analytics event follows for either outcome. Because copy suspends, it must be called
 * from a coroutine.
 */
package com.meta.box.ui.editor.local

import app.analytics.Pandora
import com.meta.box.data.model.editor.EditorTemplate
import app.download.DownloadPaths
import app.analytics2.EventNames
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.editor.copyProjectFiles
import app.ui.handlers.toast

class CopyTemplateFile(
    private val template: EditorTemplate,
    private val fragment: EditorLocalFragment,
) {
    suspend fun copy() {
        val src = File(template.path)
        val helper = fragment.editorGameLaunchHelper
        // The destination keeps the source folder's name, so copying the same template again
        // targets the same path.
        val dst = File(DownloadPaths.localProjectDir, src.name)
        val result = withContext(Dispatchers.IO) {
            copyProjectFiles(src, dst, helper)
        }
        // A null result from copyProjectFiles counts as failure, and only success triggers a list
        // refresh.
        if (result != null) {
            fragment.viewModel.refresh()
            fragment.toast("复制成功")
        } else {
            fragment.toast("复制失败")
        }

        // Report the copy click with the template's identifiers
        val params = arrayOf(
            "gameid" to template.gid.orEmpty(),
            "fileid" to template.fileId.orEmpty(),
            "status" to (template.auditStatus ?: "1"),
            "ugcid" to template.id.orEmpty(),
        )
        Pandora.instance.newEvent(EventNames.ugcMyBulidItemCopyClick)
            .apply {
                params.forEach {
                    this.putParam(it.first, it.second)
                }
            }.send()
    }
}
