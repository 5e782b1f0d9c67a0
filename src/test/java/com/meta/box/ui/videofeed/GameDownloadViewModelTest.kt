package com.meta.box.ui.videofeed

import android.os.Environment
import apiserver.AppServices
import apiserver.AppServices.await
import apiserver.DownloadRoutes.serveFile
import com.meta.box.BuildConfig
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

/** J23: a game downloaded from the video feed ends finished, its success goes to the first page that takes it (not the feed's fallback), with the source it was started from. */
@RunWith(RobolectricTestRunner::class)
class GameDownloadViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun downloadSuccessGoesToFirstTakerWithItsSource() {
        val apk = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip -> zip.putNextEntry(java.util.zip.ZipEntry("classes.dex")); zip.write(ByteArray(20_000) { (it % 5).toByte() }) }
        }.toByteArray()
        api.server.serveFile("apk/1002.apk", apk)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val koin = AppServices.start()
        val downloader = GameDownloaderInteractor(RuntimeEnvironment.getApplication(), koin.get(), koin.get())
        downloader.resetProgress("com.example.game2") // the stores outlive one test
        val vm = GameDownloadViewModel(koin.get(), downloader, koin.get())
        val game = MetaAppInfoEntity(id = 1002, packageName = "com.example.game2", fileSize = apk.size.toLong(),
            apkUrl = BuildConfig.BASE_URL + "apk/1002.apk", installEnvStatus = MetaAppInfoEntity.INSTALL_ENV_SYSTEM, centralDirectorySHA1 = "c2")
        val taken = mutableListOf<String>()
        vm.addGameDownloadSuccessHandler(object : AppInfoHandler { override fun handle(invoke: MetaAppInfoEntity) = false.also { taken += "other video" } })
        vm.addGameDownloadSuccessHandler(object : AppInfoHandler { override fun handle(invoke: MetaAppInfoEntity) = (invoke.id == 1002L).also { taken += "its video" } })
        vm.setFallbackGameDownloadSuccessHandler(object : AppInfoHandler { override fun handle(invoke: MetaAppInfoEntity) = true.also { taken += "feed" } })

        runBlocking { vm.download(game, ResIdBean().apply { categoryId = 5600; gameId = "1002" }) }
        await { taken.takeIf { it.size == 2 } } // a late progress tick may still follow the success
        assertEquals(listOf("other video", "its video"), taken)
        assertEquals(5600, vm.getDownloadResId(game.packageName)!!.categoryId)
    }
}
