package com.meta.box.data.local

import android.app.Application
import app.di.DatabaseFactory
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.UpdateMyGameInfoDuration
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun openDatabase(): AppDatabase {
        val app: Application = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { app }; single(definition = DatabaseFactory) }) }
        return GlobalContext.get().get()
    }

    @Test
    fun myGamesArePagedByOffsetAndOnlyPlayedOnesCount() = runBlocking {
        val dao = openDatabase().metaMyGameDao()
        assertNull(dao.findMinGameId())
        for (id in 1L..3L) {
            dao.insertGame(MyGameInfoEntity(gameId = id, name = "g$id", packageName = "p.$id", updateTime = id * 10))
        }
        dao.updateDuration(UpdateMyGameInfoDuration(2, 600))
        // LIMIT index,size: offset 1, one row -> the second most recently updated game
        assertEquals(listOf(2L), dao.findRecentGames(1, 1).map { it.gameId })
        assertEquals(1, dao.countPlayedGames())
        assertEquals("g2", dao.findGameByPackageName("p.2")?.name)
        assertEquals(3L, dao.findMaxGameId())
    }

    @Test
    fun appInfoRoundTripsThroughTheGivenDao() = runBlocking {
        val dao = openDatabase().metaAppDao()
        dao.insertAppInfo(MetaAppInfoEntity(id = 7, packageName = "a.b", displayName = "游戏", imageUrls = listOf("u1", "u2"), installEnvStatus = "ANDROID_SYSTEM"))
        val found = dao.findAndroidAppByPackage("a.b", "ANDROID_SYSTEM")
        assertEquals(listOf("u1", "u2"), found?.imageUrls)
        assertEquals("游戏", found?.displayName)
    }
}
