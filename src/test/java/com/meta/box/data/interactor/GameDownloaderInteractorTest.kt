package com.meta.box.data.interactor

import android.os.Environment
import android.os.Looper
import apiserver.ApiServer
import apiserver.AppServices
import apiserver.DownloadRoutes.serveFile
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import app.kv.DataStores
import api.MetaApiService
import com.meta.box.BuildConfig
import com.meta.box.data.model.game.MetaAppInfoEntity
import core.client.MetaCore
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J25: the interactor downloads a system-installed game from the CDN and tells its observers. */
@RunWith(RobolectricTestRunner::class)
class GameDownloaderInteractorTest {
    private val server = ApiServer().start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun systemGameDownloadsToItsInstallFile() {
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip -> zip.putNextEntry(ZipEntry("classes.dex")); zip.write(ByteArray(30_000) { (it % 7).toByte() }) }
        }.toByteArray()
        server.serveFile("apk/1001.apk", bytes)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val app = RuntimeEnvironment.getApplication()
        val koin = AppServices.start()
        val interactor = GameDownloaderInteractor(app, koin.get<DataStores>(), koin.get<MetaApiService>())
        val game = MetaAppInfoEntity(id = 1001, packageName = "com.example.game1", fileSize = bytes.size.toLong(),
            apkUrl = BuildConfig.BASE_URL + "apk/1001.apk", installEnvStatus = MetaAppInfoEntity.INSTALL_ENV_SYSTEM, centralDirectorySHA1 = "c1")
        interactor.resetProgress(game.packageName) // the stores outlive one test
        var done: File? = null
        interactor.addDownloadCallback(object : GameDownloaderInteractor.EmptyDownloadCallback() {
            override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) { done = apkFile }
        })
        kotlinx.coroutines.runBlocking { interactor.startDownload(game, extra = null) }
        val until = System.currentTimeMillis() + 30_000
        while (done == null && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(interactor.getInstallFile(game), done)
        // (the saved progress is not checked: ticks come on a pool thread and may land after the success)
        assertArrayEquals(bytes, done!!.readBytes())
    }

    @Test
    fun virtualGameDownloadsIntoTheContainerAndIsInstalled() {
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("classes.dex")); zip.write(ByteArray(30_000) { (it % 5).toByte() })
                // a signed package: the signature block of a signed jar on the test class path
                zip.putNextEntry(ZipEntry("META-INF/CERT.RSA")); zip.write(javaClass.classLoader!!.getResource("META-INF/BCRSA204.RSA")!!.readBytes())
            }
        }.toByteArray()
        server.serveFile("apk/2001.apk", bytes)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val app = RuntimeEnvironment.getApplication()
        val koin = AppServices.start()
        val interactor = GameDownloaderInteractor(app, koin.get<DataStores>(), koin.get<MetaApiService>())
        // the container is up, as VirtualCore.init leaves it
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        val game = MetaAppInfoEntity(id = 2001, packageName = "com.example.game2", fileSize = bytes.size.toLong(), apkUrl = BuildConfig.BASE_URL + "apk/2001.apk")
        interactor.resetProgress(game.packageName)
        var done: Any? = null
        interactor.addDownloadCallback(object : GameDownloaderInteractor.EmptyDownloadCallback() {
            override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) { done = apkFile }
            override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, type: Int) { done = "failed $code" }
        })
        kotlinx.coroutines.runBlocking { interactor.startDownload(game, extra = null) }
        val until = System.currentTimeMillis() + 30_000
        while (done == null && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(File(interactor.downloadDir, "com.example.game2"), (done as File).parentFile)
        assertArrayEquals(bytes, (done as File).readBytes())
        assertTrue(MetaCore.get().isAppInstalled("com.example.game2"))
    }
}
