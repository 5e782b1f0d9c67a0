package app.interactor

import apiserver.AppServices
import apiserver.startAppKoin
import app.kv.DataStores
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J33: the update check lists the server's versions of virtual-space games; an ignored update stays hidden at that version. */
@RunWith(RobolectricTestRunner::class)
class VirtualSpaceInteractorTest {
    @get:Rule val api = AppServices.Server()

    @Test
    fun updatesAreListedAndAnIgnoredOneStaysHidden() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { GameDownloaderInteractor(app, get(), get()) } })
        GlobalContext.get().get<DataStores>().getVirtualSpaceKV().mmkv.removeValueForKey("KEY_VS_IGNORE_GAMES")
        val db = GlobalContext.get().get<AppDatabase>()
        db.metaMyGameDao().insertGame(MyGameInfoEntity(gameId = -1, name = "游戏3", packageName = "com.example.game3"))
        db.metaMyGameDao().insertGame(MyGameInfoEntity(gameId = -2, name = "游戏4", packageName = "com.example.game4"))

        val interactor = VirtualSpaceInteractor(db, GlobalContext.get().get())
        interactor.getCanUpdateGames(app)
        val updates = interactor.gameUpdatesLive.value!!.second
        assertEquals(listOf("com.example.game3", "com.example.game4"), updates.map { it.gamePackageName }.sorted())
        assertEquals(-1L, updates.first { it.gamePackageName == "com.example.game3" }.gameIdOld)

        interactor.ignoreGameUpdate(updates.first { it.gamePackageName == "com.example.game4" })
        val again = VirtualSpaceInteractor(db, GlobalContext.get().get()).apply { getCanUpdateGames(app) }
        assertEquals(listOf("com.example.game3"), again.gameUpdatesLive.value!!.second.map { it.gamePackageName })
    }
}
