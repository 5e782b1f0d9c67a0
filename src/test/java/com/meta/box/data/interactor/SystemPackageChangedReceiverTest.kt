package com.meta.box.data.interactor

import android.content.Intent
import android.net.Uri
import android.os.Looper
import apiserver.AppServices.await
import apiserver.startAppKoin
import app.interactor.PackageChangedInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J35: the system's package broadcasts reach the app: its listeners hear them, and a removed game of my games starts over at no progress. */
@RunWith(RobolectricTestRunner::class)
class SystemPackageChangedReceiverTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun removalReachesListenersAndResetsTheGame() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { PackageChangedInteractor(app) }
            single { GameDownloaderInteractor(app, get(), get()) }
        })
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        val pkg = "com.example.game1"
        runBlocking {
            db.metaAppDao().insertAppInfo(MetaAppInfoEntity(id = 1001, packageName = pkg, installEnvStatus = "ANDROID_SYSTEM"))
            db.metaMyGameDao().insertGame(MyGameInfoEntity(gameId = 1001, name = "游戏1", packageName = pkg, loadPercent = 1f))
        }
        val downloader = koin.get<GameDownloaderInteractor>()
        downloader.saveProgress(pkg, 1f)
        val heard = mutableListOf<Pair<String, String>>()
        koin.get<PackageChangedInteractor>().lifecycleCallbackHolder.value.add { action, name -> heard += action to name }

        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg"))
        // The manifest hands the system's removals to the receiver, which the system then calls.
        val receiver = app.packageManager.queryBroadcastReceivers(removed, 0).single().activityInfo.name
        (Class.forName(receiver).newInstance() as SystemPackageChangedReceiver).onReceive(app, removed)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Intent.ACTION_PACKAGE_REMOVED to pkg), heard)
        await { runBlocking { db.metaMyGameDao().findGameById(1001) }?.takeIf { it.loadPercent == 0f } }
        assertEquals(0f, downloader.getSavedProgress(pkg))
    }
}
