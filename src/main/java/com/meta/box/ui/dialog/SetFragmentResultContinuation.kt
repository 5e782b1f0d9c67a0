/*
 * Reads the integer result code from a bundle sent back by SimpleSelectTxtDialogFragment, after a
 * short suspend, and handles it. For code 3 it first passes the selected text to the builder's
 * onItemSelect callback. For each of the codes 0 to 3 it then clears both the stored result and
 * the listener under the request key. It must be called from a coroutine.
 */
package com.meta.box.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Handles one result bundle from SimpleSelectTxtDialogFragment, then unregisters its result and
 * listener on the fragment manager that holds them.
 */
class SetFragmentResultContinuation(
    private val bundle: Bundle,
    private val builder: SimpleSelectTxtDialogFragment.Builder,
    private val manager: FragmentManager,
) {

    suspend operator fun invoke() {
        // Suspends for 10 ms before reading the bundle, so the handling runs after the caller's
        // current work has had a chance to continue.
        delay(10)
        // Result codes: 0 left, 1 right, 2 dismiss (default), 3 item selected
        when (bundle.getInt("SimpleSelectTxtDialogFragment_Result_Key", 2)) {
            0 -> {
                Timber.Forest.d("LEFT")
                manager.apply {
                    clearFragmentResult("SimpleSelectTxtDialogFragment_Request_Key_Result")
                    clearFragmentResultListener("SimpleSelectTxtDialogFragment_Request_Key_Result")
                }
            }
            1 -> {
                Timber.Forest.d("RIGHT")
                manager.apply {
                    clearFragmentResult("SimpleSelectTxtDialogFragment_Request_Key_Result")
                    clearFragmentResultListener("SimpleSelectTxtDialogFragment_Request_Key_Result")
                }
            }
            2 -> {
                Timber.Forest.d("DISMISS")
                manager.apply {
                    clearFragmentResult("SimpleSelectTxtDialogFragment_Request_Key_Result")
                    clearFragmentResultListener("SimpleSelectTxtDialogFragment_Request_Key_Result")
                }
            }
            3 -> {
                Timber.Forest.d("SELECT_TXT")
                // Nothing is called when onItemSelect is null. A missing text key gives "", so the
                // callback never receives null from here. The callback runs before the listener is
                // cleared.
                builder.onItemSelect?.invoke(bundle.getString("SimpleSelectTxtDialogFragment_Result_SELECT_TXT",""))
                manager.apply {
                    clearFragmentResult("SimpleSelectTxtDialogFragment_Request_Key_Result")
                    clearFragmentResultListener("SimpleSelectTxtDialogFragment_Request_Key_Result")
                }
            }
        }
    }
}
