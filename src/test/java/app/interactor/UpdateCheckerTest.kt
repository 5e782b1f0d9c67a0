package app.interactor

import apiserver.AppServices
import apiserver.DownloadRoutes.serveFile
import app.download.DownloadPaths
import com.meta.box.BuildConfig
import com.meta.box.data.model.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import android.os.Environment
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import kotlin.random.Random

/** J08: an offered update is first downloaded quietly; the dialog's info comes once the APK on disk matches its MD5. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun downloadsTheApkThenOffersTheUpdateWhenItsMd5Matches() {
        val apk = Random(3).nextBytes(50_000)
        val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
        api.server.serveFile("apk/update.apk", apk)
        val offer = UpdateInfo(title = "新版本", updateStrategy = 0, versionCode = 200, apkUrl = BuildConfig.BASE_URL + "apk/update.apk", apkMd5 = md5.uppercase())
        api.server.state.appRelease = offer
        val repository = AppServices.repository()
        DownloadPaths.newApkFile.delete()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000) // a phone with room

        val first = UpdateChecker(repository)
        AppServices.await { DownloadPaths.newApkFile.takeIf { it.isFile && it.readBytes().contentEquals(apk) } }
        assertNull(first.updateInfo.value)

        val next = UpdateChecker(repository)
        assertEquals(offer, AppServices.await { next.updateInfo.value })
    }

    @Test
    fun aCheckWithNoUpdateOfferedDownloadsNothingAndEndsQuietly() {
        api.server.state.appRelease = null // the server answers 暂无版本
        val repository = AppServices.repository()
        DownloadPaths.newApkFile.delete()
        val checker = UpdateChecker(repository)

        runBlocking { UpdateInfoCoroutine(checker)() } // what the checker runs on the app's global scope

        assertFalse(DownloadPaths.newApkFile.exists())
        assertNull(checker.updateInfo.value)
    }
}
