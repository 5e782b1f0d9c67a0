/*
 * Asks the fragment's view model to cancel logoff and handles the Boolean outcome, showing a toast
 * and, only on success, navigating back up.
 */
package com.meta.box.ui.logoff

import androidx.navigation.fragment.findNavController
import com.meta.box.party.R
import app.ui.handlers.toast as showToast

internal class CancelLogoffCoroutine(private val fragment: LogoffTimeCountFragment) {

    suspend fun run() {
        fragment.viewModel.cancelLogoff(CancelLogoffResultCallback(fragment))
    }

    class CancelLogoffResultCallback(private val fragment: LogoffTimeCountFragment) : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            // A false result returns early, so the fragment stays on screen after the failure
            // toast.
            if (!result) {
                fragment.showToast(R.string.cancel_logoff_failed)
                return
            }
            fragment.showToast(R.string.cancel_logoff)
            fragment.findNavController().navigateUp()
        }
    }
}
