package app.interactor

import android.os.Environment
import apiserver.AppServices
import apiserver.startAppKoin
import app.kv.DataStores
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** J34: with little storage left, the space check deletes the files of the downloaded games the server names and notes when it ran. */
@RunWith(RobolectricTestRunner::class)
class SpaceManagementInteractorTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun lowSpaceDeletesTheGamesTheServerNames() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { GameDownloaderInteractor(app, get(), get()) } })
        val koin = GlobalContext.get()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 50, 50)
        val db = koin.get<AppDatabase>()
        db.metaMyGameDao().insertGame(MyGameInfoEntity(gameId = 5, name = "g5", packageName = "p.five", loadPercent = 1f))
        db.metaAppDao().insertAppInfo(MetaAppInfoEntity(id = 5, packageName = "p.five"))
        val dir = koin.get<GameDownloaderInteractor>().getCandidateFiles("p.five").first()
        File(dir, "base.apk").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(100))
        val store = koin.get<DataStores>().getPlayedGameStore().apply { setLastSpaceManagementTimestamp(0) }

        SpaceManagementInteractor(koin.get(), db, koin.get()).cleanSpace(app)

        assertFalse(dir.exists())
        assertTrue(store.getLastSpaceManagementTimestamp() > 0)
    }
}
