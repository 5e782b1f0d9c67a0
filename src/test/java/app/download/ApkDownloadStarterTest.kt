package app.download

import apiserver.ApiServer
import apiserver.DownloadRoutes.serveFile
import com.meta.box.BuildConfig
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

/** J25: a game package comes from the CDN over HTTP, by ranges, into the APK file. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadStarterTest {
    private val server = ApiServer().start()

    @After
    fun stop() = server.stop()

    private fun apk(): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml")); zip.write(ByteArray(300) { it.toByte() })
            zip.putNextEntry(ZipEntry("classes.dex")); zip.write(Random(7).nextBytes(40_000))
            zip.putNextEntry(ZipEntry("assets/data.bin")); zip.write(ByteArray(20_000) { (it % 13).toByte() })
        }
    }.toByteArray()

    @Test
    fun downloadsTheWholePackageAndReportsItOnce() {
        val bytes = apk()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000) // a phone with room
        server.serveFile("apk/1001.apk", bytes)
        val target = File(Files.createTempDirectory("dl").toFile(), "game/base.apk")
        val done = CountDownLatch(1)
        var result: Any? = null
        ApkDownloadStarter().startDownload(
            target, BuildConfig.BASE_URL + "apk/1001.apk", bytes.size.toLong(), "1001_com.example.game1", 0f, 1,
            DownloaderFactory.newQueue(), true, 16 * 1024L, 2,
            {}, { result = "interrupted"; done.countDown() }, { _, _ -> },
            { file -> result = file; done.countDown() },
            { code, type, msg -> result = "failed $code $type $msg"; done.countDown() },
            {}
        )
        done.await(30, TimeUnit.SECONDS)
        assertEquals(target, result)
        assertArrayEquals(bytes, target.readBytes())
    }
}
