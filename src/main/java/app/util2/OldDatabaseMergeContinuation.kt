/*
 * Reads every row of an old app table from a cursor and rebuilds each row as a MetaAppInfoEntity,
 * inside one Room transaction on the AppDatabase taken from the global Koin container. Column
 * indexes are looked up once before the loop. Each row's text is then read through
 * AppInfoMerger.readStringOrEmpty and passed, with its play statistics, to
 * AppInfoMerger.saveMergedApp. The cursor is consumed from its current position with moveToNext
 * and is not closed here.
 */
package app.util2

import android.database.Cursor
import androidx.room.withTransaction
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.game.MetaAppInfoEntity

/**
 * Copies the rows of an old app table into the current database.
 */
suspend fun mergeOldDatabase(cursor: Cursor) {
    // Fails with an IllegalStateException if Koin was never started, before the cursor is even
    // checked.
    val koin = org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
    val db = koin.get<Any>(AppDatabase::class, null, null) as AppDatabase
    // An empty cursor returns before any column lookup, so a table missing columns only throws
    // when it has rows.
    if (cursor.count <= 0) return

    // Each lookup throws IllegalArgumentException if the column is absent, which aborts the merge
    // before the transaction opens.
    val idIndex = cursor.getColumnIndexOrThrow("gid")
    val appNameIndex = cursor.getColumnIndexOrThrow("appName")
    val displayNameIndex = cursor.getColumnIndexOrThrow("displayName")
    val packageIndex = cursor.getColumnIndexOrThrow("packageName")
    val apkUrlIndex = cursor.getColumnIndexOrThrow("apkUrl")
    val normalizedApkUrlIndex = cursor.getColumnIndexOrThrow("na")
    val cdnUrlIndex = cursor.getColumnIndexOrThrow("cdnUrl")
    val versionCodeIndex = cursor.getColumnIndexOrThrow("appVersionCode")
    val versionNameIndex = cursor.getColumnIndexOrThrow("appVersionName")
    val fileSizeIndex = cursor.getColumnIndexOrThrow("fileSize")
    val iconUrlIndex = cursor.getColumnIndexOrThrow("iconUrl")
    val briefIntroIndex = cursor.getColumnIndexOrThrow("briefIntro")
    val descriptionIndex = cursor.getColumnIndexOrThrow("description")
    val imageUrlsIndex = cursor.getColumnIndexOrThrow("imageUrls")
    val appDownCountIndex = cursor.getColumnIndexOrThrow("appDownCount")
    val installEnvStatusIndex = cursor.getColumnIndexOrThrow("installEnvStatus")
    val playCountIndex = cursor.getColumnIndexOrThrow("playCount")
    val totalPlayTimeIndex = cursor.getColumnIndexOrThrow("totalPlayTime")
    val updateTimestampIndex = cursor.getColumnIndexOrThrow("updateTimestamp")

    // All inserts share one transaction, so an exception on any row rolls back the rows already
    // written.
    db.withTransaction {
        while (cursor.moveToNext()) {
            val packageName = AppInfoMerger.readStringOrEmpty(cursor, packageIndex)
            // Rows with a null or empty package name are skipped entirely.
            if (packageName.isEmpty()) continue

            val id = cursor.getLong(idIndex)
            val appName = AppInfoMerger.readStringOrEmpty(cursor, appNameIndex)
            val displayName = AppInfoMerger.readStringOrEmpty(cursor, displayNameIndex)
            val apkUrl = AppInfoMerger.readStringOrEmpty(cursor, apkUrlIndex)
            val normalizedApkUrl = AppInfoMerger.readStringOrEmpty(cursor, normalizedApkUrlIndex)
            AppInfoMerger.readStringOrEmpty(cursor, cdnUrlIndex)
            val versionCode = cursor.getLong(versionCodeIndex)
            val versionName = AppInfoMerger.readStringOrEmpty(cursor, versionNameIndex)
            val fileSize = cursor.getLong(fileSizeIndex)
            val iconUrl = AppInfoMerger.readStringOrEmpty(cursor, iconUrlIndex)
            val briefIntro = AppInfoMerger.readStringOrEmpty(cursor, briefIntroIndex)
            val description = AppInfoMerger.readStringOrEmpty(cursor, descriptionIndex)
            val imageUrlsText = AppInfoMerger.readStringOrEmpty(cursor, imageUrlsIndex)
            // Non-empty text is split on commas, so "a,b" gives ["a", "b"]; empty or null text
            // gives a null list rather than an empty one.
            val imageUrls = imageUrlsText.takeIf(String::isNotEmpty)?.split(",")
            val downloadCount = cursor.getLong(appDownCountIndex)
            val installEnvStatus = AppInfoMerger.readStringOrEmpty(cursor, installEnvStatusIndex)
            val playCount = cursor.getLong(playCountIndex)
            val totalPlayTime = cursor.getLong(totalPlayTimeIndex)
            val updateTimestamp = cursor.getLong(updateTimestampIndex)

            val myGameDao = db.metaMyGameDao()
            val metaAppDao = db.metaAppDao()
            val entity = MetaAppInfoEntity(
                id,
                packageName,
                appName,
                displayName,
                iconUrl,
                versionName,
                versionCode,
                fileSize,
                installEnvStatus = installEnvStatus,
                appDownCount = downloadCount,
                briefIntro = briefIntro,
                apkUrl = apkUrl,
                na = normalizedApkUrl,
                imageUrls = imageUrls,
                description = description
            )
            // The row's updateTimestamp, playCount and totalPlayTime go to saveMergedApp rather
            // than into the entity.
            AppInfoMerger.saveMergedApp(myGameDao, metaAppDao, entity, updateTimestamp, playCount, totalPlayTime)
        }
    }
}
