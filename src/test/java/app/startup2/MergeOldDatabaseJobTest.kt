package app.startup2

import android.database.sqlite.SQLiteDatabase
import app.cleanup.ProcessKind
import app.di.DatabaseFactory
import app.startup.StartupProject
import cg.ProjectManager
import com.meta.box.data.local.AppDatabase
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

/** The start-up merge: an old database file (here version 16, without the na column) is migrated and its apps copied. */
@RunWith(RobolectricTestRunner::class)
class MergeOldDatabaseJobTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun oldAppsAndPlayRecordsReachTheAppDatabase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("meta_app_db").apply { parentFile?.mkdirs() }, null).use { old ->
            old.execSQL("CREATE TABLE `table_meta_app_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `packageName` TEXT, `appName` TEXT, `imageUrls` TEXT, `playCount` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL)")
            val insert = "INSERT INTO `table_meta_app_info` (gid, packageName, appName, imageUrls, playCount, totalPlayTime, updateTimestamp) VALUES (?, ?, ?, ?, ?, ?, ?)"
            old.execSQL(insert, arrayOf<Any?>(11, "com.old.game", "旧游戏", "a,b", 4, 125_999, 1_600_000_000_000))
            old.execSQL(insert, arrayOf<Any?>(12, null, "无包名", null, 1, 1_000, 1))
            old.version = 16
        }
        startKoin { modules(module { single { app }; single(definition = DatabaseFactory) }) }
        val project = StartupProject("onCreate")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }

        MergeOldDatabaseJob(project).run()

        val db = GlobalContext.get().get<AppDatabase>()
        val merged = db.metaAppDao().findAppById(11)!!
        assertEquals("旧游戏", merged.appName)
        assertEquals(listOf("a", "b"), merged.imageUrls)
        val game = db.metaMyGameDao().findGameById(11)!!
        assertEquals(listOf(4L, 125L, 1_600_000_000_000L), listOf(game.playGameCount, game.duration, game.updateTime))
        // a row without a package is left behind
        assertNull(db.metaAppDao().findAppById(12))
    }
}
