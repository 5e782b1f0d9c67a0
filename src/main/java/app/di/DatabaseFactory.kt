/*
 * Builds the app's Room database for Koin injection. It takes the Application from the Koin scope,
 * names the database file, registers the schema migrations and allows destructive fallback.
 */
package app.di

import androidx.room.Room
import androidx.room.migration.Migration
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.local.migrations.MetaAppDatabase_Migration_1_2
import com.meta.box.data.local.migrations.MetaAppDatabase_Migration_2_3
import com.meta.box.data.local.migrations.MetaAppDatabase_Migration_3_4
import com.meta.box.data.local.migrations.MetaAppDatabase_Migration_4_5
import com.meta.box.data.local.migrations.MetaAppDatabase_Migration_5_6
import com.meta.box.data.local.migrations.MetaAppDatabase_Migration_6_7
import com.meta.box.data.local.migrations.MetaAppDatabase_Migration_7_8
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.app.Application

/**
 * Implementing this function type lets the object itself be passed as a Koin definition. The
 * params argument is never read.
 */
object DatabaseFactory : (Scope, ParametersHolder) -> AppDatabase {

    override operator fun invoke(scope: Scope, params: ParametersHolder): AppDatabase {
        // Room chains the registered migrations to reach the current schema. When no chain covers
        // the installed version, or on a downgrade, Room drops and recreates the tables and the
        // stored data is lost.
        return Room.databaseBuilder(
                scope.get<Application>(), // applicationContext
                AppDatabase::class.java, "eds.database"
            ).fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
            .addMigrations(
                *arrayOf<Migration>(
                    MetaAppDatabase_Migration_1_2(),
                    MetaAppDatabase_Migration_2_3(),
                    MetaAppDatabase_Migration_3_4(),
                    MetaAppDatabase_Migration_4_5(),
                    MetaAppDatabase_Migration_5_6(),
                    MetaAppDatabase_Migration_6_7(),
                    MetaAppDatabase_Migration_7_8()
                )
            )
            .build()
    }
}
