/*
 * Shows a progress dialog, runs the APK installer for the given URI, then dismisses the dialog and
 * hands the result to the fragment.
 */
package com.meta.box.ui.developer

import android.app.ProgressDialog
import android.net.Uri
import app.torvivan.ApkEngineInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun openExternal(
    fragment: MetaVerseFragment,
    uri: Uri,
    dialog: ProgressDialog,
) {
    // Dialog calls are switched to the main thread because the caller may be on another
    // dispatcher.
    withContext(Dispatchers.Main) {
        dialog.show()
    }
    @Suppress("UNCHECKED_CAST")
    val result = coroutineScope(ApkEngineInstaller(fragment.requireContext(), uri, null) as suspend CoroutineScope.() -> Pair<Boolean, String>)
    withContext(Dispatchers.Main) {
        dialog.dismiss()
        fragment.showCompleteDialog(result)
    }
}
