/*
 * Opens the legacy Room database named meta_app_db at most once and caches it in the shared
 * DatabaseInitCallback.db field, so later runs reuse that instance. It then reads every row of
 * table_meta_app_info inside a transaction and hands the cursor to mergeOldDatabase. The builder
 * chains single-step migrations from version 1 up to 17. When no migration path exists, or on a
 * downgrade, it drops and recreates the database instead of failing.
 */
package app.startup2

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.room.withTransaction
import app.analytics.DatabaseInitCallback
import app.startup.StartupProject
import app.util2.mergeOldDatabase
import com.meta.dblegacy.LegacyDatabase
import com.meta.dblegacy.migartion.MetaDatabase_Migration_10_11
import com.meta.dblegacy.migartion.MetaDatabase_Migration_11_12
import com.meta.dblegacy.migartion.MetaDatabase_Migration_12_13
import com.meta.dblegacy.migartion.MetaDatabase_Migration_13_14
import com.meta.dblegacy.migartion.MetaDatabase_Migration_14_15
import com.meta.dblegacy.migartion.MetaDatabase_Migration_15_16
import com.meta.dblegacy.migartion.MetaDatabase_Migration_16_17
import com.meta.dblegacy.migartion.MetaDatabase_Migration_1_2
import com.meta.dblegacy.migartion.MetaDatabase_Migration_2_3
import com.meta.dblegacy.migartion.MetaDatabase_Migration_3_4
import com.meta.dblegacy.migartion.MetaDatabase_Migration_4_5
import com.meta.dblegacy.migartion.MetaDatabase_Migration_5_6
import com.meta.dblegacy.migartion.MetaDatabase_Migration_6_7
import com.meta.dblegacy.migartion.MetaDatabase_Migration_7_8
import com.meta.dblegacy.migartion.MetaDatabase_Migration_8_9
import com.meta.dblegacy.migartion.MetaDatabase_Migration_9_10

class MergeOldDatabaseJob(private val host: StartupProject) {
    suspend fun run() {
        val application = this.host.application
        // The database is built only when the shared field is null, so repeated runs keep one Room
        // instance instead of opening the file again.
        if (DatabaseInitCallback.db == null) {
            val databaseBuilder = Room.databaseBuilder(
                application,
                LegacyDatabase::class.java,
                "meta_app_db",
            )
            // With these two fallbacks, a missing migration path or a downgrade wipes the tables
            // instead of throwing, so no old rows are left to merge.
            databaseBuilder.fallbackToDestructiveMigration()
            databaseBuilder.fallbackToDestructiveMigrationOnDowngrade()
            // Each migration moves the schema up one version, so a file at version 3 runs 3→4,
            // then 4→5, and so on through 16→17.
            databaseBuilder.addMigrations(
                *ArrayList<Migration>().also {
                    it.add(MetaDatabase_Migration_1_2())
                    it.add(MetaDatabase_Migration_2_3())
                    it.add(MetaDatabase_Migration_3_4())
                    it.add(MetaDatabase_Migration_4_5())
                    it.add(MetaDatabase_Migration_5_6())
                    it.add(MetaDatabase_Migration_6_7())
                    it.add(MetaDatabase_Migration_7_8())
                    it.add(MetaDatabase_Migration_8_9())
                    it.add(MetaDatabase_Migration_9_10())
                    it.add(MetaDatabase_Migration_10_11())
                    it.add(MetaDatabase_Migration_11_12())
                    it.add(MetaDatabase_Migration_12_13())
                    it.add(MetaDatabase_Migration_13_14())
                    it.add(MetaDatabase_Migration_14_15())
                    it.add(MetaDatabase_Migration_15_16())
                    it.add(MetaDatabase_Migration_16_17())
                }.toTypedArray()
            )
            DatabaseInitCallback.db = databaseBuilder.build()
        }
        // The field is nullable, so it is read back and checked. The throw fires only if it is
        // still null at this point.
        val db = DatabaseInitCallback.db
            ?: throw UninitializedPropertyAccessException("lateinit property db has not been initialized")
        // withTransaction suspends and runs the block inside one Room transaction on this
        // database.
        db.withTransaction {
            // use closes the cursor even if mergeOldDatabase throws.
            db.query("SELECT * FROM table_meta_app_info", null).use { mergeOldDatabase(it) }
        }
    }
}
