/*
 * Writes one old app row into the current tables, app info first and then a my-games record
 * carrying the old stats; readStringOrEmpty turns null cursor text into empty strings.
 */
package app.util2

import android.database.Cursor
import app.data.local.MetaAppDao
import app.data.local.MyGameDao
import app.data.local.exists
import com.meta.box.data.model.toMyGameInfo
import com.meta.box.data.model.game.MetaAppInfoEntity

/**
 * Helpers for moving rows of the old database into the current one.
 */
object AppInfoMerger {
    fun readStringOrEmpty(cursor: Cursor, columnIndex: Int): String {
        return if (cursor.isNull(columnIndex)) {
            ""
        } else {
            cursor.getString(columnIndex)
        }
    }

    suspend fun saveMergedApp(
        dao: MyGameDao,
        metaAppDao: MetaAppDao,
        app: MetaAppInfoEntity,
        localUpdateTime: Long,
        playCount: Long,
        totalPlayTimeMillis: Long
    ) {
        if (app.id <= 0) return
        if (!metaAppDao.exists(app.id)) {
            metaAppDao.insertAppInfo(app)
        }
        // An existing my-games row is kept unchanged, so running the merge twice adds no
        // duplicate.
        if (dao.exists(app.id)) return
        dao.insertGame(
            app.toMyGameInfo().apply {
                this.updateTime = localUpdateTime
                this.playGameCount = playCount
                // Milliseconds become whole seconds, truncated: 90500 stores 90.
                this.duration = totalPlayTimeMillis / 1000
            }
        )
    }
}
