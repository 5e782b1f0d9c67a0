/*
 * Switches the developer environment, clears stored user info, relaunches the app's launch
 * activity in a cleared task and kills the current process.
 */
package com.meta.box.ui.developer

import android.content.Intent
import android.os.Process
import com.meta.box.data.model.DevEnvType
import kotlinx.coroutines.delay

suspend fun restartApp(
    fragment: DeveloperEnvFragment,
    envType: DevEnvType,
) {
    fragment.viewModel.changeDevEnvType(envType)
    fragment.accountInteractor.clearUserInfo()

    delay( 20)
    val i = fragment.requireActivity()
        .packageManager
        .getLaunchIntentForPackage(fragment.requireContext().packageName)
    // With no launch intent, the app is not relaunched, but the process is still killed.
    if (i != null) {
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        fragment.startActivity(i)
    }
    Process.killProcess(Process.myPid())
}
