package com.meta.box.ui.developer

import android.app.ProgressDialog
import android.net.Uri
import app.torvivan.ApkEngineInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openExternal(
    fragment: MetaVerseFragment,
    uri: Uri,
    dialog: ProgressDialog,
) {
    withContext(Dispatchers.Main) {
        dialog.show()
    }
    // Install runs on the caller's dispatcher; only the dialog calls switch to the main thread.
    val result = ApkEngineInstaller.install(fragment.requireContext(), uri)
    withContext(Dispatchers.Main) {
        dialog.dismiss()
        fragment.showCompleteDialog(result)
    }
}
