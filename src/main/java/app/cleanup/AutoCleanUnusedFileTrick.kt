/*
 * Waits ten seconds, checks the remote auto-clean toggle and, only when it is on, takes the
 * downloader interactor and the database from Koin and passes them with the context to the
 * unused-file cleaner. Log lines mark each exit path.
 */
package app.cleanup

import android.content.Context
import app.bridge.UnusedAppCleaner
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext

object AutoCleanUnusedFileTrick {
    suspend fun run(context: Context) {
        timber.log.Timber.Forest.d("trick delay")
        // 10 * 1000L is 10,000 ms, and the toggle is read only after this wait.
        delay(10 * 1000L)
        if (!PandoraToggle.isOpenAutoCleanFile()) {
            timber.log.Timber.Forest.d("trick end with not open")
            return
        }
        timber.log.Timber.Forest.d("trick start")
        val gameDownloaderInteractor =
            GlobalContext.get().get<GameDownloaderInteractor>()

        val metaAppDatabase =
            GlobalContext.get().get<AppDatabase>()

        UnusedAppCleaner.deleteUnusedFiles(
            context,
            gameDownloaderInteractor,
            metaAppDatabase
        )
        timber.log.Timber.Forest.d("trick end")
    }
}
