@file:JvmName("PackageCleanupLauncher")

package com.meta.box.data.interactor

import app.interactor.DeleteInstalledApkCoroutine
import app.interactor.dellUninstalled
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** After the system installed [packageName], reports it and deletes its downloaded APK, off the main thread. */
fun launchDeleteInstalledApk(packageName: String, resIdBean: ResIdBean?): Job =
    GlobalScope.launch(Dispatchers.IO) { DeleteInstalledApkCoroutine(packageName, resIdBean)() }

/** After the system removed [packageName], resets its download progress in my games, off the main thread. */
fun launchDeleteUninstalled(packageName: String): Job =
    GlobalScope.launch(Dispatchers.IO) { dellUninstalled(packageName) }
