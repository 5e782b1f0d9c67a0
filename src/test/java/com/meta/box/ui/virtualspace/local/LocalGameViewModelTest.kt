package com.meta.box.ui.virtualspace.local

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import apiserver.AppServices
import apiserver.AppServices.await
import com.meta.box.data.base.LoadType
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J33: the device's own apps that the server knows as games, less system apps and games already in my games, are offered for import. */
@RunWith(RobolectricTestRunner::class)
class LocalGameViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    private fun install(name: String, flags: Int = 0) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        })

    @Test
    fun offersKnownUserAppsNotYetInMyGames() {
        install("com.example.game1")
        install("com.example.game2")
        install("com.other.app")
        install("com.example.game3", ApplicationInfo.FLAG_SYSTEM)
        val koin = AppServices.start()
        val dao = koin.get<AppDatabase>().metaMyGameDao()
        runBlocking { dao.insertGame(MyGameInfoEntity(gameId = 1002, name = "游戏2", packageName = "com.example.game2")) }

        val model = LocalGameViewModel(koin.get(), dao)
        model.getLocalApkInfo(isNetworkScan = true)
        val offered = await { model.listApk.value?.takeIf { it.first == LoadType.Refresh } }
        assertEquals(listOf("com.example.game1"), offered.second.map { it.packageName })
    }
}
