/*
 * Validates a template and starts it through the fragment's editorGameLaunchHelper.
 */
package com.meta.box.ui.editor

import app.editor.StartTemplateGameAction
import com.meta.box.data.model.editor.EditorTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorBuildTabFragment.launchTemplate(
    template: EditorTemplate?,
) {
    template ?: return
    val helper = editorGameLaunchHelper
    // This is sent before validation, so each non-null template gets a check callback, and each
    // failed check below ends with onLaunchEnd and false.
    helper.callBackOnCheck(null, null, null)
    val gid = template.gid
    if (gid.isNullOrEmpty() || template.fileUrl == null) {
        helper.onLaunchEnd(null, null, null, "模板信息错误", false)
        return
    }
    val gameIdentity = template.gameIdentity
    if (gameIdentity.isNullOrEmpty()) {
        helper.onLaunchEnd(null, null, null, "模板信息错误", false)
        return
    }
    // The caller suspends until the start action finishes on the IO dispatcher.
    withContext(Dispatchers.IO) {
        StartTemplateGameAction(helper, template).run()
    }
}
