package com.meta.box.ui.developer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import apiserver.AppServices
import apiserver.rootGraphAt
import com.meta.box.party.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The developer MetaVerse page replaces the local engine from a picked engine APK: the APK is copied
 * into the cache and, with no readable current engine version, the page tells the version failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.developer"])
class MetaVerseFragmentTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun replacingTheLocalEngineCopiesThePickedApkAndTellsTheResult() {
        AppServices.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val apk = File(app.cacheDir, "picked.apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("lib/armeabi-v7a/libengine.so")); it.write(byteArrayOf(1, 2, 3)); it.closeEntry() }
        // the current engine points at a version directory that holds no version file
        File(app.applicationInfo.dataDir, "meta.verse.core").apply { mkdirs(); File(this, "current.version").writeText("100") }

        val done = replaceWith(apk)
        assertEquals("获取版本信息失败", shadowOf(done).message.toString())
        assertArrayEquals(apk.readBytes(), File(app.cacheDir, "mw/engine.apk").readBytes())
    }

    private fun replaceWith(apk: File): AlertDialog {
        val page = rootGraphAt(R.id.devMetaVerse).childFragmentManager.primaryNavigationFragment as MetaVerseFragment
        page.binding.btnReplaceLocalEngine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shadowOf(page.requireActivity())
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(apk)))
        return AppServices.await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !is ProgressDialog && it.isShowing } as AlertDialog? }
    }

    /** J27: the engine's files named by the current version are copied into a new version, which the update pointer names. */
    @Test
    fun anEngineWhoseFilesTheCurrentVersionNamesIsInstalled() {
        AppServices.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val apk = File(app.cacheDir, "picked.apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("lib/armeabi-v7a/libengine.so")); it.write(byteArrayOf(1, 2, 3)); it.closeEntry() }
        val core = File(app.applicationInfo.dataDir, "meta.verse.core").apply { deleteRecursively(); mkdirs(); File(this, "current.version").writeText("100") }
        File(core, "100").apply { mkdirs() }.resolve("version")
            .writeText("""{"version":"1","abi":"armeabi-v7a","plugins":[{"files":[{"b":"libengine.so","a":1}]}],"versionCode":1}""")

        val done = replaceWith(apk)
        assertEquals("引擎替换成功", shadowOf(done).title.toString())
        val installed = File(core, File(core, "update.1.version").readText())
        assertArrayEquals(byteArrayOf(1, 2, 3), File(installed, "libengine.so").readBytes())
    }
}
