package home

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.NetworkModule2
import app.di.UserDataDefinition
import app.interactor.ArchiveInteractor
import app.interactor.VirtualSpaceInteractor
import app.ui.handlers.dpToPxInt
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameListApiResult
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.party.R
import com.meta.box.ui.home.GamePlayedAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J19: the home page's recently played row lists the played games with the progress of their downloads. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.lock"]) // a lock status left by an earlier test would hold the list back
class PlayedGamesTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPlayedGameShowsItsSavedDownloadProgress() {
        val played = playedRow()
        val game = AppServices.await { played.getPlayedGameLiveDataEntity().value?.singleOrNull() }
        assertEquals("com.example.game7", game.packageName)
        assertEquals(0.4f, game.loadPercent, 0f)
    }

    /** The row also lists the games the server keeps as played, after those played on this device. */
    @Test
    fun theServersPlayedGamesFollowTheLocalOnes() {
        api.server.route("GET", "player/v1/my/games") {
            api.server.ok(MyGameListApiResult(1, true, listOf(MyGameInfoEntity(gameId = -8, name = "游戏8", packageName = "com.example.game8"))))
        }
        val played = playedRow()
        val games = AppServices.await { played.getPlayedGameLiveDataEntity().value?.takeIf { it.size == 2 } }
        assertEquals(listOf("com.example.game7", "com.example.game8"), games.map { it.packageName })
    }

    /** A played game with play time stays in the row when it is deleted, its progress back to 0. */
    @Test
    fun aDeletedPlayedGameStaysWithNoProgress() {
        val played = playedRow(duration = 60_000)
        AppServices.await { played.getPlayedGameLiveDataEntity().value?.singleOrNull() }
        runBlocking { GlobalContext.get().get<GameDownloaderInteractor>().deleteGameFiles(-7, "com.example.game7") }
        val game = AppServices.await { played.getPlayedGameLiveDataEntity().value?.singleOrNull()?.takeIf { it.loadPercent == 0f } }
        assertEquals("com.example.game7", game.packageName)
    }

    /** The home row draws each played game's icon as a square of 60dp (not 0 high). */
    @Test
    fun theHomeRowDrawsEachIconSquare() {
        playedRow()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GamePlayedAdapter()
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) }
        rows.adapter = adapter
        activity.setContentView(rows)
        adapter.setList(listOf(MyPlayedGame(7, "游戏7", packageName = "com.example.game7")))
        val icon = AppServices.await { rows.getChildAt(0)?.findViewById<View>(R.id.iv) }
        assertEquals(listOf(60.dpToPxInt(), 60.dpToPxInt()), listOf(icon.width, icon.height))
    }

    private fun playedRow(duration: Long = 0): GameDownloadViewModelDelegate {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(NetworkModule2.module)
            single { GameDownloaderInteractor(app, get(), get()) }
            single { VirtualSpaceInteractor(get(), get()) }
            single { UserDataDefinition.INSTANCE.invoke(this, it) as ArchiveInteractor }
        })
        runBlocking {
            GlobalContext.get().get<AppDatabase>().metaMyGameDao()
                .insertGame(MyGameInfoEntity(gameId = -7, name = "游戏7", packageName = "com.example.game7", updateTime = 1, duration = duration))
        }
        GlobalContext.get().get<GameDownloaderInteractor>().saveProgress("com.example.game7", 0.4f)

        val played = GameDownloadViewModelDelegate(GlobalContext.get().get())
        played.getPlayedGameLiveDataEntity().observeForever {}
        played.getPlayedGames(0)
        return played
    }
}
