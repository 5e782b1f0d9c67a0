/*
 * Looks up the app record for an uninstalled package, all inside one Room transaction. If that app
 * has a my-game row, it resets the package's download progress and sets the stored load percent to
 * zero.
 */
package app.interactor

import androidx.room.withTransaction
import app.data.local.exists
import app.data.local.findAndroidAppByPackage
import timber.log.Timber
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.UpdateMyGameInfoLoadPercent
import org.koin.core.context.GlobalContext

suspend fun dellUninstalled(packageName: String) {
    val database = GlobalContext.get().get<AppDatabase>()
    database.withTransaction {
        // An unknown package ends the transaction without changes.
        val metaApp = database.metaAppDao().findAndroidAppByPackage(packageName) ?: return@withTransaction
        val myGameDao = database.metaMyGameDao()
        if(myGameDao.exists(metaApp.id)) {
            GlobalContext.get().get<GameDownloaderInteractor>().resetProgress(packageName)
            myGameDao.updateLoadPercent(
                UpdateMyGameInfoLoadPercent(
                    metaApp.id,
                    0f
                )
            )
            Timber.d("handlePackageChanged uninstall app:%s", metaApp.displayName)
        }
    }
}
