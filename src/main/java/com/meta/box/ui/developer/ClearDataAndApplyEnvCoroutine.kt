/*
 * Switches the developer environment, opens this app's system details settings screen, then kills
 * the current process.
 */
package com.meta.box.ui.developer

import android.os.Process
import com.meta.box.data.model.DevEnvType
import app.util2.PermissionIntents
import kotlinx.coroutines.delay

suspend fun clearDataAndApplyEnv(
    fragment: DeveloperEnvFragment,
    envType: DevEnvType,
) {
    fragment.viewModel.changeDevEnvType(envType, true)
    delay(30)
    PermissionIntents.openAppDetailsSettings(fragment.requireContext())
    delay( 100)
    // Runs last, so the settings screen has already been launched when the process ends.
    Process.killProcess(Process.myPid())
}
